/*
 * Navigation filter for the popup WebView held in a dialog. Web pages load inside the popup, and
 * every other scheme is left to the main activity.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvinix.emr.MainActivity;

/**
 * http(s) links stay in the popup; other schemes go through handleExternalUrl.
 */
public final class PopupWebViewClient extends WebViewClient {
   public final Dialog dialog;
   public final MainActivity activity;

   public PopupWebViewClient(Dialog dialog, MainActivity activity) {
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Uri url = request.getUrl();
      String scheme = url.getScheme();
      // The scheme match ignores case, so HTTPS links also stay in the popup; a null scheme falls
      // through to handleExternalUrl.
      if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
         return false;
      }
      return this.activity.handleExternalUrl(url);
   }
}
