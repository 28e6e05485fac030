/*
 * print() is called on a WebView background thread, so it posts the PrintBridge runnable to the UI
 * thread, where view work is allowed.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The popup page's GTMDAndroid object: print() prints the popup on the UI thread.
 */
public final class JsBridge {
   public final PrintBridge bridge;

   public JsBridge(PrintBridge bridge) {
      this.bridge = bridge;
   }

   @JavascriptInterface
   public final void print() {
      this.bridge.activity.runOnUiThread(this.bridge);
   }
}
