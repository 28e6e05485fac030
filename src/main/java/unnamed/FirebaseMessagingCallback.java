/*
 * Callback tied to a FirebaseMessaging instance that either finishes a pending sync task or
 * acknowledges a delivered intent and then has the instance ensure a token.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Handles a result by mode. Mode 0 expects a SyncTask, and any other mode expects an IntentWrapper,
 * which may be null.
 */
public final class FirebaseMessagingCallback implements ResultCallback {
   public final byte mode;
   public final FirebaseMessaging messaging;

   public FirebaseMessagingCallback(FirebaseMessaging messaging, byte mode) {
      this.mode = mode;
      this.messaging = messaging;
   }

   @Override
   public final void onResult(Object result) {
      byte mode = this.mode;
      FirebaseMessaging messaging = this.messaging;
      switch(mode) {
      case 0:
         SyncTask task = (SyncTask)result;
         // Acts only with auto-init enabled and something in the task's holder; completed is read
         // under the task's lock, and complete(0L) runs only when it was false.
         if (messaging.autoInit.isEnabled() && task.holder.peek() != null) {
            boolean completed;
            synchronized(task) {
               completed = task.completed;
            }

            if (!completed) {
               task.complete(0L);
            }
         }
         break;
      default:
         IntentWrapper wrapper = (IntentWrapper)result;
         if (wrapper != null) {
            PermissionUtils.acknowledge(wrapper.intent);
            messaging.ensureTokenIfAutoInit();
         }
      }

   }
}
