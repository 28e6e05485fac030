/*
 * Null check for a required value: it returns the value unchanged, so a caller can check and
 * assign in one expression.
 */
package unnamed;

public final class Preconditions {
   /**
    * Returns the value, or throws a NullPointerException with the message when it is null.
    */
   public static Object checkNotNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
      return value;
   }
}
