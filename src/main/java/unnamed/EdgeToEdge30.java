/*
 * From API 30 uses the cutout mode that always extends into cutouts on every edge, replacing the
 * short-edges mode of the API 28 class.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class EdgeToEdge30 extends EdgeToEdge29 {
   @Override
   public void adjustCutoutMode(Window window) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
      window.setAttributes(attributes);
   }
}
