// Stand-in for the push SDK's default app handle: one handle per process.
package unnamed;

public final class DefaultAppProvider {
   private static final DefaultAppProvider DEFAULT = new DefaultAppProvider();

   public static DefaultAppProvider getDefault() {
      return DEFAULT;
   }
}
