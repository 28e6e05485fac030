/*
 * Event value telling whether the soft keyboard became visible or hidden.
 */
package unnamed;

public final class KeyboardEvent {
   public final boolean visible;

   public KeyboardEvent(boolean visible) {
      this.visible = visible;
   }
}
