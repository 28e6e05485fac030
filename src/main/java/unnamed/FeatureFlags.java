package unnamed;

public final class FeatureFlags {
   public static final int flag = 0;
}
