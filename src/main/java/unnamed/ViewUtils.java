/*
 * Static helper that installs an InsetsListener as the view's window-insets listener, replacing
 * any earlier one.
 */
package unnamed;

import android.view.View;

public final class ViewUtils {
   public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
      view.setOnApplyWindowInsetsListener(listener);
   }
}
