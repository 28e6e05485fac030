/*
 * Enum with a single constant, DEFAULT, as the only encoding choice.
 */
package unnamed;

public enum IntEncoding {
   DEFAULT
}
