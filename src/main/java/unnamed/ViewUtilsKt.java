/*
 * Null-safe equality in which two nulls are equal, plus the exception for reading a lateinit
 * property before it is assigned.
 */
package unnamed;

public final class ViewUtilsKt {
   public static boolean areEqual(Object first, Object second) {
      // For example, areEqual(null, null) is true and areEqual(null, "a") is false.
      return first == null ? second == null : first.equals(second);
   }

   public static void throwUninitialized(String name) {
      throw new RuntimeFailure("lateinit property " + name + " has not been initialized");
   }
}
