/*
 * Holds a received push's extras; getData wraps them in a new DataMap on every call, and parsed
 * stays null until other code assigns it.
 */
package unnamed;

import android.os.Bundle;

/**
 * A received push: its raw extras and, once read, its notification payload.
 */
public final class PushMessage {
   public final Bundle rawExtras;
   public CompatHelper parsed;

   public PushMessage(Bundle rawExtras) {
      this.rawExtras = rawExtras;
   }

   public final DataMap getData() {
      return new DataMap(this.rawExtras);
   }
}
