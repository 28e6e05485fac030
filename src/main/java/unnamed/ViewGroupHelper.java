/*
 * Static pass-through reporting whether a ViewGroup clips its children to its padding.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
   public static boolean isClipToPadding(ViewGroup group) {
      return group.getClipToPadding();
   }
}
