package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a copied list of callbacks; only mode 1 calls onComplete on each.
 */
public final class CallbackRunner implements Runnable {
   public final ArrayList callbacks;
   public final byte mode;

   public CallbackRunner(List list, int mode, Throwable throwable) {
      Preconditions.checkNotNull(list, "initCallbacks cannot be null");
      // Copying the list means later changes to the caller's list don't change which callbacks
      // run.
      this.callbacks = new ArrayList(list);
      this.mode = (byte)mode;
   }

   public final void run() {
      ArrayList list = this.callbacks;
      int size = list.size();
      int i;
      if (this.mode != 1) {
         for(i = 0; i < size; ++i) {
            // In this mode the entries are only cast; no callback is invoked.
            Callback callback = (Callback)list.get(i);
         }

      } else {
         for(i = 0; i < size; ++i) {
            Callback callback = (Callback)list.get(i);
            callback.onComplete();
         }

      }
   }
}
