/*
 * One class serves both as a result callback and as an insets listener. Its role depends only on
 * where it is attached, since neither method reads the mode.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Mode 23 takes the notification permission answer (the system keeps it, nothing to do); 24 and
 * 25 pad the popup container or the root view by the system bar insets.
 */
public final class InsetsListener implements ResultCallback, View.OnApplyWindowInsetsListener {
   public final byte mode;

   public InsetsListener(byte mode) {
      this.mode = mode;
   }

   @Override
   public final void onResult(Object result) {
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      // Returning the insets unconsumed lets child views still see them.
      view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
      return insets;
   }
}
