/*
 * Listeners added before complete wait in a list and are dispatched by complete; listeners added
 * afterwards are dispatched at once. Each listener receives this object rather than the bare
 * result, and reads the result or failure from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A result that completes later. Each listener gets this task on its executor once it is done.
 */
public final class PendingResult {
   public Object result;
   public Exception failure;
   public boolean done;
   private final ArrayList listeners = new ArrayList();

   public final PendingResult addOnCompleteListener(Executor executor, ResultCallback listener) {
      synchronized (this) {
         // The done check and the add share one lock, so a concurrent complete can never miss a
         // queued listener.
         if (!this.done) {
            this.listeners.add(new Object[]{executor, listener});
            return this;
         }
      }
      executor.execute(new Dispatcher(listener, this, (byte)5, this.failure != null));
      return this;
   }

   /**
    * The listener itself (SuccessListener) passes on only a successful result.
    */
   public final PendingResult addOnSuccessListener(Executor executor, ResultCallback listener) {
      return this.addOnCompleteListener(executor, listener);
   }

   public final void complete(Object result, Exception failure) {
      ArrayList pending;
      synchronized (this) {
         if (this.done) {
            // A second complete is rejected, so each listener fires once.
            throw new IllegalStateException("Task is already complete");
         }
         this.result = result;
         this.failure = failure;
         this.done = true;
         // Copied and cleared under the lock, then dispatched outside it, so no executor runs
         // while the lock is held.
         pending = new ArrayList(this.listeners);
         this.listeners.clear();
      }
      for (Object entry : pending) {
         Object[] pair = (Object[])entry;
         ((Executor)pair[0]).execute(new Dispatcher((ResultCallback)pair[1], this, (byte)5, failure != null));
      }
   }
}
