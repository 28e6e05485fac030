/*
 * As a Runnable, it notifies callbacks in list order on whatever thread calls run, and the outcome
 * is fixed at construction, so running it twice notifies every callback twice.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a copied list of callbacks: mode 1 calls onComplete on each, any other mode onFailed with
 * the throwable.
 */
public final class CallbackRunner implements Runnable {
   public final ArrayList callbacks;
   public final byte mode;
   public final Throwable throwable;

   public CallbackRunner(List list, int mode, Throwable throwable) {
      Preconditions.checkNotNull(list, "initCallbacks cannot be null");
      this.callbacks = new ArrayList(list);
      // The int mode is narrowed to a byte, so only its low eight bits count: 257 becomes 1 and
      // runs onComplete.
      this.mode = (byte)mode;
      this.throwable = throwable;
   }

   public final void run() {
      ArrayList list = this.callbacks;
      int size = list.size();
      int i;
      if (this.mode != 1) {
         for(i = 0; i < size; ++i) {
            Callback callback = (Callback)list.get(i);
            callback.onFailed(this.throwable);
         }

      } else {
         for(i = 0; i < size; ++i) {
            Callback callback = (Callback)list.get(i);
            callback.onComplete();
         }

      }
   }
}
