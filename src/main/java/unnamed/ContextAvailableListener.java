/*
 * Runs from BaseActivity.onCreate after the restored bundle is stored, so the appcompat entry is
 * read from saved state before super.onCreate runs.
 */
package unnamed;

import android.content.Context;

import com.garvinix.emr.MainActivity;

/**
 * Consumes the restored "androidx:appcompat" bundle before the activity is created.
 */
public final class ContextAvailableListener {
   public final MainActivity activity;

   public ContextAvailableListener(MainActivity activity) {
      this.activity = activity;
   }

   public final void onContextAvailable(Context context) {
      this.activity.savedStateController.registry.consumeRestoredStateForKey("androidx:appcompat");
   }
}
