package unnamed;

/**
 * A system bar's style; the default is a transparent bar.
 */
public final class SystemBarStyle {
   public final int color = 0;
}
