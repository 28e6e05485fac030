/*
 * One-method callback; implementors such as SuccessListener receive the result as a plain Object
 * and cast it themselves.
 */
package unnamed;

/**
 * Receives a result that arrives later: an activity or permission answer, a task, a web message.
 */
public interface ResultCallback {
   void onResult(Object result);
}
