/*
 * Holds a queue of entries and a completed flag; complete sets the flag while holding the object's
 * lock.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A task that is completed once; holder keeps its pending entries.
 */
public final class SyncTask {
   public final ArrayDeque holder = new ArrayDeque();
   public boolean completed;

   public final synchronized void complete(long delayMillis) {
      this.completed = true;
   }
}
