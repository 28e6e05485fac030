package unnamed;

import java.util.ArrayList;

public final class ListFactory {
   /**
    * An empty list with room for as many elements as the items hold; the caller fills it.
    */
   public static ArrayList toArrayList(Iterable items) {
      int size = 0;
      for (Object item : items) {
         size++;
      }
      return new ArrayList(size);
   }
}
