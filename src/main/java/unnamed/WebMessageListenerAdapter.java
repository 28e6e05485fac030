/*
 * Serves as the InvocationHandler behind a web message listener. For onPostMessage it wraps the
 * message handler and the reply handler as boundary proxies, then hands the Completer a Pair of
 * the message data and a MessagePortWrapper around the reply proxy. Every other call gets an empty
 * String array.
 */
package unnamed;

import android.util.Pair;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

/**
 * The provider calls this listener for each page message; the message text and its reply port go
 * to the Completer.
 */
public final class WebMessageListenerAdapter implements InvocationHandler {
   public final Completer completer;

   public WebMessageListenerAdapter(Completer completer) {
      this.completer = completer;
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      if (method.getName().equals("onPostMessage")) {
         // args[1] is the message handler and args[4] the reply handler in the provider's
         // onPostMessage argument order; the other arguments are not read.
         WebMessageBoundaryInterface message = (WebMessageBoundaryInterface)ProxyUtils.createProxy(WebMessageBoundaryInterface.class, args[1]);
         JsReplyProxyBoundaryInterface reply = (JsReplyProxyBoundaryInterface)ProxyUtils.createProxy(JsReplyProxyBoundaryInterface.class, args[4]);
         this.completer.onResult(new Pair(message.getData(), new MessagePortWrapper(reply)));
         // onPostMessage returns void, so null is the return value.
         return null;
      }
      // getSupportedFeatures: the listener has no optional features.
      return new String[0];
   }
}
