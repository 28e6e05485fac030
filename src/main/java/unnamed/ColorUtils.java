/*
 * Resolves a color resource id to its ARGB value, using the context's theme.
 */
package unnamed;

import android.content.Context;

public final class ColorUtils {
   public static int resolveColor(Context context, int id) {
      return context.getColor(id);
   }
}
