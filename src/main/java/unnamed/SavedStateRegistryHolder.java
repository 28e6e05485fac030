/*
 * Registry from key to provider. performSave writes each registered provider's bundle into the
 * outgoing state. After a restore, the caller sets restored so that each key can be taken out once
 * through consumeRestoredStateForKey.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves each provider's bundle under its key and hands the restored ones back once.
 */
public final class SavedStateRegistryHolder {
   /**
    * Bundles are written in registration order; registering an existing key again replaces its
    * provider.
    */
   public final LinkedHashMap providers = new LinkedHashMap();
   public Bundle restored;

   public final void registerProvider(String key, SavedStateProvider provider) {
      this.providers.put(key, provider);
   }

   public final Bundle consumeRestoredStateForKey(String key) {
      // restored is null when no state came back, for example on a fresh start.
      if (this.restored == null) {
         return null;
      }
      Bundle state = this.restored.getBundle(key);
      // Removing the entry makes a second call for the same key return null.
      this.restored.remove(key);
      return state;
   }

   public final void performSave(Bundle outState) {
      for (Object entry : this.providers.entrySet()) {
         Map.Entry e = (Map.Entry)entry;
         outState.putBundle((String)e.getKey(), ((SavedStateProvider)e.getValue()).saveState());
      }
   }
}
