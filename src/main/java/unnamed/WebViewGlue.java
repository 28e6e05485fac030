/*
 * Loads the provider's support-library glue once, on first use of instance. It finds the glue
 * class through the WebView class loader, asks it for a factory handler and wraps that as a proxy.
 * It then wraps the factory's converter and caches the feature list. WebFeatureSupport reads
 * features, and WebViewProviderHolder uses factory.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The WebView provider's support-library factory, loaded from the WebView package's class loader
 * (the app's own when the platform gives none), with its converter and supported features.
 */
public final class WebViewGlue {
   public static final WebViewGlue instance = new WebViewGlue();
   public final WebViewProviderFactoryBoundaryInterface factory;
   public final WebkitToCompatConverterBoundaryInterface converter;
   public final String[] features;

   private WebViewGlue() {
      // getWebViewClassLoader returns the loader that holds the current WebView provider's
      // classes.
      ClassLoader loader = WebView.getWebViewClassLoader();
      if (loader == null) {
         loader = WebViewGlue.class.getClassLoader();
      }
      try {
         // Passing false leaves the class uninitialized here; its static initialization runs when
         // the method below is invoked.
         Class glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader);
         // createWebViewProviderFactory is static, so null is passed as the receiver.
         InvocationHandler handler = (InvocationHandler)glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
         this.factory = (WebViewProviderFactoryBoundaryInterface)ProxyUtils.createProxy(WebViewProviderFactoryBoundaryInterface.class, handler);
      } catch (ReflectiveOperationException e) {
         throw new RuntimeFailure("WebView support library glue is not available", e);
      }
      this.converter = (WebkitToCompatConverterBoundaryInterface)ProxyUtils.createProxy(WebkitToCompatConverterBoundaryInterface.class, this.factory.getWebkitToCompatConverter());
      // Read once here, so the list stays as the provider reported it when the glue was first
      // loaded.
      this.features = this.factory.getSupportedFeatures();
   }
}
