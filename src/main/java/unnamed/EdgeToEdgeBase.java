/*
 * Base of a chain of per-API subclasses that override one or both methods to add newer window
 * settings.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Transparent system bars with light or dark icons; the cutout area is left alone before SDK 28.
 */
public class EdgeToEdgeBase {
   public void applySystemBars(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
      window.setStatusBarColor(statusBarStyle.color);
      window.setNavigationBarColor(navigationBarStyle.color);
      // Both light-icon flags are cleared first, so switching from a light bar to a dark one drops
      // the old flag while the other visibility flags are kept.
      int flags = view.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      // Dark bars take light icons, light bars dark icons.
      if (!statusBarIsDark) {
         flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      if (!navigationBarIsDark) {
         flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      }
      view.setSystemUiVisibility(flags);
   }

   public void adjustCutoutMode(Window window) {
   }
}
