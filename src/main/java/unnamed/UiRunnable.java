package unnamed;

import com.garvinix.emr.MainActivity;

/**
 * Keeps the screen on (FLAG_KEEP_SCREEN_ON, 128) while a call is active.
 */
public final class UiRunnable implements Runnable {
   public final boolean inCall;
   public final MainActivity activity;

   public UiRunnable(boolean inCall, MainActivity activity) {
      this.inCall = inCall;
      this.activity = activity;
   }

   public final void run() {
      this.activity.inCall = this.inCall;
      if (this.inCall) {
         this.activity.getWindow().addFlags(128);
      } else {
         this.activity.getWindow().clearFlags(128);
      }
   }
}
