/*
 * Style value whose color is fully transparent for every instance.
 */
package unnamed;

import android.graphics.Color;

/**
 * A system bar's style; the default is a transparent bar.
 */
public final class SystemBarStyle {
   public final int color = Color.TRANSPARENT;
}
