/*
 * Immutable event carrying whether the status bar should be visible.
 */
package unnamed;

public final class StatusBarEvent {
   public final boolean visible;

   public StatusBarEvent(boolean visible) {
      this.visible = visible;
   }
}
