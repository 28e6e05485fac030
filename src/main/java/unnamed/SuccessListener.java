/*
 * Adapter from a finished PendingResult to a ResultCallback: it forwards task.result to the
 * wrapped callback only when failure is null, and a failed task produces no call.
 */
package unnamed;

/**
 * Listens on a PendingResult; mode 4 passes a successful result on to the callback.
 */
public final class SuccessListener implements ResultCallback {
   public final ResultCallback callback;
   public final byte mode;

   public SuccessListener(ResultCallback callback, byte mode) {
      this.callback = callback;
      this.mode = mode;
   }

   @Override
   public final void onResult(Object value) {
      // The value must be a PendingResult, or the cast throws ClassCastException.
      PendingResult task = (PendingResult)value;
      if (task.failure == null) {
         this.callback.onResult(task.result);
      }
   }
}
