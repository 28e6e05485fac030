// Stand-in for the WebView provider's support-library glue (on a phone it comes from the WebView
// package). It reports ALGORITHMIC_DARKENING and WEB_MESSAGE_LISTENER, takes the settings call, and
// keeps each WebView's message listener so a run can post a page message and read the replies.
package org.chromium.support_lib_glue;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class SupportLibReflectionUtil implements InvocationHandler {
   // What the app posted back to the page, oldest first.
   public static final ArrayList replies = new ArrayList();
   // WebView -> the addWebMessageListener arguments (name, origins, listener).
   public static final WeakHashMap listeners = new WeakHashMap();
   public final String kind;
   public final Object target;

   public SupportLibReflectionUtil(String kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public static InvocationHandler createWebViewProviderFactory() {
      return new SupportLibReflectionUtil("factory", null);
   }

   // Posts a page message to the WebView's listener, from the given origin.
   public static void postMessage(WebView view, String origin, String data) {
      Object[] added = (Object[])listeners.get(view);
      BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageListenerBoundaryInterface.class, (InvocationHandler)added[2])
         .onPostMessage(view, new SupportLibReflectionUtil("message", data), Uri.parse(origin), true, new SupportLibReflectionUtil("reply", null));
   }

   @Override
   public Object invoke(Object proxy, Method method, Object[] args) {
      switch (this.kind + "." + method.getName()) {
         case "factory.getSupportedFeatures":
            // A fixed list; the real glue reports what the installed WebView supports.
            return new String[]{"ALGORITHMIC_DARKENING", "WEB_MESSAGE_LISTENER"};
         case "factory.getWebkitToCompatConverter":
            return new SupportLibReflectionUtil("converter", null);
         case "factory.createWebView":
            return new SupportLibReflectionUtil("webview", args[0]);
         case "converter.convertSettings":
            return new SupportLibReflectionUtil("settings", args[0]);
         // Accepted and ignored; the real glue applies the setting to the WebView.
         case "settings.setAlgorithmicDarkeningAllowed":
            return null;
         case "webview.addWebMessageListener":
            listeners.put(this.target, args);
            return null;
         case "message.getData":
            return this.target;
         case "message.getSupportedFeatures":
            return new String[0];
         case "reply.postMessage":
            replies.add(args[0]);
            return null;
         default:
            throw new UnsupportedOperationException(method.getName());
      }
   }
}
