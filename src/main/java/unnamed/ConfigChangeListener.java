/*
 * Routes one kind of value, fixed by mode, to a ViewHost, and does nothing while the host is not
 * attached. Mode 0 takes a Configuration and turns fullscreen off, mode 1 an Integer, mode 2 a
 * KeyboardEvent, and any other mode a StatusBarEvent, copying its visible flag across.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigChangeListener implements Consumer {
   public final byte mode;
   public final ViewHost target;

   public ConfigChangeListener(ViewHost target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * The value must be of the type for this mode, otherwise the cast throws ClassCastException.
    */
   public final void accept(Object value) {
      byte mode = this.mode;
      ViewHost target = this.target;
      boolean visible;
      KeyboardEvent keyboardEvent;
      StatusBarEvent statusBarEvent;
      switch(mode) {
      case 0:
         Configuration configuration = (Configuration)value;
         if (target.isAttached()) {
            target.setFullscreen(false);
         }
         break;
      case 1:
         Integer level = (Integer)value;
         // Bottom alignment is switched off only for the level 80; every other level is ignored.
         if (target.isAttached() && level.intValue() == 80) {
            target.setBottomAligned(false);
         }
         break;
      case 2:
         keyboardEvent = (KeyboardEvent)value;
         if (target.isAttached()) {
            visible = keyboardEvent.visible;
            target.setKeyboardVisible(visible);
         }
         break;
      default:
         statusBarEvent = (StatusBarEvent)value;
         if (target.isAttached()) {
            visible = statusBarEvent.visible;
            target.setStatusBarVisible(visible);
         }
      }

   }
}
