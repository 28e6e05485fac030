/*
 * Runnable that carries a value to its callback so that an executor decides which thread delivers
 * it; run passes only the value, whatever the mode or failed flag.
 */
package unnamed;

/**
 * Hands a value to a callback; mode 5 is a finished task or a computed result.
 */
public final class Dispatcher implements Runnable {
   public final ResultCallback target;
   public final Object value;
   public final byte mode;
   public final boolean failed;

   public Dispatcher(ResultCallback target, Object value, byte mode, boolean failed) {
      this.target = target;
      this.value = value;
      this.mode = mode;
      this.failed = failed;
   }

   public final void run() {
      this.target.onResult(this.value);
   }
}
