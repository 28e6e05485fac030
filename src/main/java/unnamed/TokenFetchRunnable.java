/*
 * Fetches the push token with a blocking call and records the outcome in the source's
 * PendingResult: the token on success, or the thrown exception as the failure.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Mode 6 gets the push token and completes the source with it, or with the failure.
 */
public final class TokenFetchRunnable implements Runnable {
   public final FirebaseMessaging messaging;
   public final TokenResultSource source;
   public final byte mode;

   public TokenFetchRunnable(FirebaseMessaging messaging, TokenResultSource source, byte mode) {
      this.messaging = messaging;
      this.source = source;
      this.mode = mode;
   }

   public final void run() {
      String token;
      try {
         // blockingGetToken waits until the token is available, so this Runnable belongs on a
         // background thread.
         token = this.messaging.blockingGetToken();
      } catch (Exception e) {
         // Returning here keeps the task from being completed a second time with a null token.
         this.source.task.complete(null, e);
         return;
      }
      this.source.task.complete(token, null);
   }
}
