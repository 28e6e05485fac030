/*
 * Unchecked exception taking a message and optionally a cause, both passed to RuntimeException.
 */
package unnamed;

public final class RuntimeFailure extends RuntimeException {
   public RuntimeFailure(String message) {
      super(message);
   }

   public RuntimeFailure(String message, Throwable cause) {
      super(message, cause);
   }
}
