/*
 * List helpers that always return a new ArrayList and leave the input untouched; for example,
 * distinct of [a, b, a] gives [a, b].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListUtils {
   /**
    * The items without repeats, in first-seen order.
    */
   public static List distinct(Collection items) {
      return new ArrayList(new LinkedHashSet(items));
   }

   public static List copyOf(Collection items) {
      return new ArrayList(items);
   }
}
