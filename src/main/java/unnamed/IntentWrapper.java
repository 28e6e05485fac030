/*
 * Wraps an Intent in a final field so it can be passed around as one value.
 */
package unnamed;

import android.content.Intent;

public final class IntentWrapper {
   public final Intent intent;

   public IntentWrapper(Intent intent) {
      this.intent = intent;
   }
}
