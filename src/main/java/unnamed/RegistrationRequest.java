/*
 * Immutable value that fixes a request's id, what code, data bundle and mode byte at construction.
 */
package unnamed;

import android.os.Bundle;

public final class RegistrationRequest {
   public final int id;
   public final int what;
   public final Bundle data;
   public final byte mode;

   public RegistrationRequest(int id, int what, Bundle data, byte mode) {
      this.id = id;
      this.what = what;
      this.data = data;
      this.mode = mode;
   }
}
