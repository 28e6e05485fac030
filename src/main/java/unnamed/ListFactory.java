/*
 * Returns a new, empty ArrayList on each call, so callers never share one.
 */
package unnamed;

import java.util.ArrayList;

public final class ListFactory {
   /**
    * An empty list; the caller copies it and fills the copy.
    */
   public static ArrayList toArrayList(Iterable items) {
      return new ArrayList();
   }
}
