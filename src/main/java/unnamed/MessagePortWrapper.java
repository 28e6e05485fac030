/*
 * Holds the reply proxy of the frame that sent a page message, so ActivityCallback can answer that
 * same frame.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * The port a page message came from; replies go back through it.
 */
public final class MessagePortWrapper {
   public final JsReplyProxyBoundaryInterface replyProxy;

   public MessagePortWrapper(JsReplyProxyBoundaryInterface replyProxy) {
      this.replyProxy = replyProxy;
   }
}
