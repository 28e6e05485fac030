/*
 * Holds an executor that adds no thread switch or queueing of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Executors {
   // Runs each command at once on the calling thread.
   public static final Executor DIRECT_EXECUTOR = Runnable::run;
}
