/*
 * Creates an empty ArrayList presized to the given capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionFactory {
   public static ArrayList newList(int capacity) {
      return new ArrayList(capacity);
   }
}
