/*
 * Makes the window draw behind the system bars by turning off decor fitting, instead of using the
 * older visibility flags.
 */
package unnamed;

import android.app.Activity;

public final class Api31CompatHelper extends CompatHelper {
   public Api31CompatHelper(Activity activity) {
      super(activity);
   }

   @Override
   public final void setupEdgeToEdge() {
      ((Activity)this.first).getWindow().setDecorFitsSystemWindows(false);
   }
}
