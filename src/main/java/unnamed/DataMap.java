/*
 * Copies the string extras of a push intent into a map, leaving out the transport's own keys.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * A push's data keys: the extras less google.*, gcm.*, from, message_type and collapse_key.
 */
public final class DataMap extends HashMap {
   public DataMap(Bundle extras) {
      for (String key : extras.keySet()) {
         Object value = extras.get(key);
         // Values that are not strings are skipped, so a key holding, say, an int never appears in
         // the map.
         if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
               && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
            this.put(key, value);
         }
      }
   }
}
