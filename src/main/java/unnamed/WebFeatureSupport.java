/*
 * Named feature flags checked against the WebView provider's own feature list. isSupported looks
 * its name up in WebViewGlue.instance.features, so the first check loads the glue and fails if the
 * glue cannot be loaded.
 */
package unnamed;

import java.util.Arrays;

/**
 * A support-library feature that the WebView provider may report.
 */
public final class WebFeatureSupport {
   public static final WebFeatureSupport algorithmicDarkening = new WebFeatureSupport("ALGORITHMIC_DARKENING");
   public static final WebFeatureSupport webMessageListener = new WebFeatureSupport("WEB_MESSAGE_LISTENER");
   public final String feature;

   public WebFeatureSupport(String feature) {
      this.feature = feature;
   }

   public static boolean isFeatureSupported(String feature) {
      // This is a linear search on every call, and the name must equal one of the provider's
      // feature strings exactly.
      return Arrays.asList(WebViewGlue.instance.features).contains(feature);
   }

   public final boolean isSupported() {
      return isFeatureSupported(this.feature);
   }
}
