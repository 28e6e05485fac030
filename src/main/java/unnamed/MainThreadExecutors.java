/*
 * Shares one main-looper handler, created when the class loads, for all posts.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
   // Posts each command to the main (UI) thread.
   public static final Executor mainThread = new Handler(Looper.getMainLooper())::post;
}
