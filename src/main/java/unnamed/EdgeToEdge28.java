/*
 * From API 28 lets the window extend into display cutouts on the short edges, overriding the base
 * class's empty method.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdge28 extends EdgeToEdgeBase {
   @Override
   public void adjustCutoutMode(Window window) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      window.setAttributes(attributes);
   }
}
