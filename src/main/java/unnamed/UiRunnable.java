/*
 * Applies a call state to the activity: it records the state in inCall and sets or clears the
 * window's keep-screen-on flag to match. It touches the window, so it must run on the UI thread.
 */
package unnamed;

import android.view.WindowManager;

import com.garvinix.emr.MainActivity;

/**
 * Keeps the screen on while a call is active.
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
         this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      } else {
         this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }
   }
}
