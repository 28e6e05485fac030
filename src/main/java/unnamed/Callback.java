/*
 * Completion callback with a success signal and a failure that carries its cause.
 */
package unnamed;

public interface Callback {
   void onComplete();

   void onFailed(Throwable throwable);
}
