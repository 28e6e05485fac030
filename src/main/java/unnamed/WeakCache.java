package unnamed;

import java.util.WeakHashMap;

public final class WeakCache {
   public static final WeakHashMap map = new WeakHashMap();
}
