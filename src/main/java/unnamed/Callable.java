/*
 * A task that yields a value and may throw any checked exception.
 */
package unnamed;

public interface Callable {
   Object call() throws Exception;
}
