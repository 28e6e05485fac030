/*
 * Back-press handler registered with BaseActivity. It moves the main WebView one step back in its
 * history, and when no history is left it finishes the activity.
 */
package unnamed;

import com.garvinix.emr.MainActivity;

/**
 * Back goes back in the WebView's history, else leaves the activity.
 */
public final class BackPressCallback {
   public final MainActivity activity;
   public boolean enabled = true;

   public BackPressCallback(MainActivity activity) {
      this.activity = activity;
   }

   public final void handleOnBackPressed() {
      if (this.activity.webView.canGoBack()) {
         this.activity.webView.goBack();
      } else {
         this.activity.finish();
      }
   }
}
