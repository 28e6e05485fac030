package unnamed;

public final class SdkFlags {
   public static final int flags = 0;
}
