/*
 * One class serves two actions chosen by mode, usable either as a Runnable or as a click listener.
 * Mode 0 makes the activity's offline view visible; any other mode calls reloadOrLoadHome. onClick
 * runs the same action, so one instance can be posted to a handler or set on a button.
 */
package unnamed;

import android.view.View;

import com.garvinix.emr.MainActivity;

/**
 * Mode 0 shows the offline view; mode 1 (the Retry button) reloads the page or loads home.
 */
public final class RetryClickListener implements View.OnClickListener, Runnable {
   public final MainActivity activity;
   public final byte mode;

   public RetryClickListener(MainActivity activity, byte mode) {
      this.activity = activity;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      this.run();
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.activity.offlineView.setVisibility(View.VISIBLE);
            break;
         // Mode 1 and every other value land here.
         default:
            this.activity.reloadOrLoadHome();
      }
   }
}
