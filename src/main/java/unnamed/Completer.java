/*
 * Acts either as a ResultCallback whose behaviour depends on the mode, or as a plain holder of a
 * notification title and body read from a push payload bundle. The title and body stay null in the
 * callback modes.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

/**
 * Mode 0 passes a page message on to its callback; mode 27 counts its latch down when a task
 * completes; mode 1 is a push notification payload (gcm.n.title, gcm.n.body).
 */
public final class Completer implements ResultCallback {
   public final byte mode;
   public final Object target;
   public final String title;
   public final String body;

   public Completer(ResultCallback callback, byte mode) {
      this(mode, callback, null, null);
   }

   public Completer(CountDownLatch latch, byte mode) {
      this(mode, latch, null, null);
   }

   public Completer(Bundle payload) {
      // A missing key leaves the title or body null.
      this((byte)1, null, payload.getString("gcm.n.title"), payload.getString("gcm.n.body"));
   }

   private Completer(byte mode, Object target, String title, String body) {
      this.mode = mode;
      this.target = target;
      this.title = title;
      this.body = body;
   }

   /**
    * Whether the message carries a notification payload (gcm.n.e is "1").
    */
   public static boolean hasPayload(Bundle extras) {
      // Any other value, or a missing key, reads as false; calling equals on the literal avoids a
      // null check.
      return "1".equals(extras.getString("gcm.n.e"));
   }

   @Override
   public final void onResult(Object result) {
      switch (this.mode) {
         case 0:
            ((ResultCallback)this.target).onResult(result);
            break;
         case 27:
            ((CountDownLatch)this.target).countDown();
            break;
         // Other modes, including the payload mode, ignore results.
         default:
      }
   }
}
