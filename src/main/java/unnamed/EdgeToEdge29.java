/*
 * Adds an API 29 step to the API 28 setup: once the bars are colored, the system is told not to
 * force a contrast scrim over them.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdge29 extends EdgeToEdge28 {
   @Override
   public void applySystemBars(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
      super.applySystemBars(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
      // Keeps the system from tinting the transparent bars.
      window.setStatusBarContrastEnforced(false);
      window.setNavigationBarContrastEnforced(false);
   }
}
