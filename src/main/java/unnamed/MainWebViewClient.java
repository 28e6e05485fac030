/*
 * Keeps the main WebView's load state on the activity. hadLoadError is reset when a page starts,
 * set by a main-frame error and checked when the page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvinix.emr.MainActivity;

/**
 * Routes every navigation through handleExternalUrl, shows the offline view on a main-frame load
 * error and shows the WebView once a page finished without one.
 */
public final class MainWebViewClient extends WebViewClient {
   public final MainActivity activity;

   public MainWebViewClient(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // True means the activity took the URL and the WebView does not load it; false lets the
      // WebView navigate.
      return this.activity.handleExternalUrl(request.getUrl());
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      this.activity.hadLoadError = false;
   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      // Failed subresources such as images do not count, so a page with one broken image still
      // becomes visible.
      if (request.isForMainFrame()) {
         this.activity.hadLoadError = true;
         this.activity.offlineView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      if (!this.activity.hadLoadError) {
         // Only a clean load raises the alpha to 1, so an error page stays hidden behind the
         // offline view.
         view.setAlpha(1.0F);
      }
   }
}
