/*
 * Saved-state provider bound to the activity; each save returns a fresh empty Bundle, so its slot
 * restores to nothing.
 */
package unnamed;

import android.os.Bundle;

import com.garvinix.emr.MainActivity;

/**
 * The "androidx:appcompat" slot: the activity keeps nothing of its own in it.
 */
public final class SavedStateProvider {
   public final MainActivity activity;

   public SavedStateProvider(MainActivity activity) {
      this.activity = activity;
   }

   public final Bundle saveState() {
      return new Bundle();
   }
}
