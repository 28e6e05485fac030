/*
 * Chrome client for a popup WebView held in a dialog. Permission requests are wrapped in a
 * PermissionGrantRunnable and run on the UI thread, so the main activity decides them.
 */
package unnamed;

import android.app.Dialog;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garvinix.emr.MainActivity;

/**
 * window.close() dismisses the popup; camera and microphone requests go to the activity.
 */
public final class PopupChromeClient extends WebChromeClient {
   public final Dialog dialog;
   public final MainActivity activity;

   public PopupChromeClient(Dialog dialog, MainActivity activity) {
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final void onCloseWindow(WebView window) {
      // Dismissing the dialog also fires its dismiss listeners.
      this.dialog.dismiss();
   }

   @Override
   public final void onPermissionRequest(PermissionRequest request) {
      this.activity.runOnUiThread(new PermissionGrantRunnable(this.activity, request, (byte)0));
   }
}
