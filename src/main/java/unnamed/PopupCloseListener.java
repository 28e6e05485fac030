/*
 * Ties the popup WebView's lifetime to its dialog: once the dialog is dismissed, the WebView is
 * destroyed and cannot be used again.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * Destroys the popup WebView when its dialog is dismissed.
 */
public final class PopupCloseListener implements DialogInterface.OnDismissListener {
   public final WebView view;

   public PopupCloseListener(WebView view) {
      this.view = view;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.view.destroy();
   }
}
