/*
 * Supplies the Java Class object of the implementing type.
 */
package unnamed;

public interface KClassProvider {
   Class getJClass();
}
