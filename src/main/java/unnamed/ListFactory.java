package unnamed;

import java.util.ArrayList;

public final class ListFactory {
   public static ArrayList toArrayList(Iterable items) {
      ArrayList list = new ArrayList();
      for (Object item : items) {
         list.add(item);
      }
      return list;
   }
}
