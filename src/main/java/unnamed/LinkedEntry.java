/*
 * Map entry with a fixed key and value plus public next and prev links for chaining entries; the
 * links can change, but the entry's value cannot be replaced through setValue.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
   public final Object key;
   public LinkedEntry next;
   public LinkedEntry prev;
   public final Object value;

   public LinkedEntry(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   /**
    * Equal when it is the same instance or another LinkedEntry with equal key and value; key and
    * value must be non-null, as equals and hashCode call methods on them.
    */
   public final boolean equals(Object other) {
      boolean result;
      if (other != this) {
         label34: {
            if (other instanceof LinkedEntry) {
               LinkedEntry entry = (LinkedEntry)other;
               if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
                  break label34;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   public final int hashCode() {
      return this.key.hashCode() ^ this.value.hashCode();
   }

   public final Object setValue(Object value) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   public final String toString() {
      return this.key + "=" + this.value;
   }
}
