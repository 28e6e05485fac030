/*
 * Wraps a Java Class as a KClassProvider; equals and hashCode use only the wrapped class, so two
 * holders of the same class are interchangeable as map keys.
 */
package unnamed;

public final class KClassHolder implements KClassProvider {
   public final Class type;

   public KClassHolder(Class type) {
      this.type = type;
   }

   public boolean equals(Object other) {
      boolean result;
      if (other instanceof KClassHolder && this.type.equals(((KClassHolder)other).type)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Class getJClass() {
      return this.type;
   }

   public int hashCode() {
      return this.type.hashCode();
   }

   public String toString() {
      return this.type + " (Kotlin reflection is not available)";
   }
}
