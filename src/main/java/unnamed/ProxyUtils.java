/*
 * Turns a provider-side InvocationHandler into a proxy of the requested support-library boundary
 * interface, so Java calls on that interface reach the WebView provider.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ProxyUtils {
   /**
    * The boundary interface backed by the provider's handler.
    */
   public static Object createProxy(Class type, Object handler) {
      // The cast throws ClassCastException when handler is not an InvocationHandler.
      return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, (InvocationHandler)handler);
   }
}
