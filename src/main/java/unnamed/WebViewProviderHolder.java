/*
 * Gives the support-library provider object for a WebView: the glue factory creates the
 * provider-side handler for that view, and that handler is wrapped as a
 * WebViewProviderBoundaryInterface. Each call builds a new proxy.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
   public static final WebViewProviderHolder instance = new WebViewProviderHolder();

   /**
    * The provider's support-library side of the given WebView.
    */
   public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
      return (WebViewProviderBoundaryInterface)ProxyUtils.createProxy(WebViewProviderBoundaryInterface.class, WebViewGlue.instance.factory.createWebView(webView));
   }
}
