/*
 * Factory for a PendingResult that is already completed with the given result and no failure.
 */
package unnamed;

public final class TaskUtils {
   public static PendingResult completedTask(Object result) {
      PendingResult task = new PendingResult();
      task.complete(result, null);
      return task;
   }
}
