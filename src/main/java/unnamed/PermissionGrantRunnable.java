/*
 * Posted through runOnUiThread by PopupChromeClient, so the activity's handlePermissionRequest
 * runs on the UI thread; run calls it whatever the mode.
 */
package unnamed;

import android.webkit.PermissionRequest;

import com.garvinix.emr.MainActivity;

/**
 * Mode 0 hands a page's permission request to the activity.
 */
public final class PermissionGrantRunnable implements Runnable {
   public final MainActivity activity;
   public final PermissionRequest request;
   public final byte mode;

   public PermissionGrantRunnable(MainActivity activity, PermissionRequest request, byte mode) {
      this.activity = activity;
      this.request = request;
      this.mode = mode;
   }

   public final void run() {
      this.activity.handlePermissionRequest(this.request);
   }
}
