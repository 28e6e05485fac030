/*
 * Annotation holding a required numeric tag and an encoding that defaults to DEFAULT.
 */
package unnamed;

public @interface IntEncoded {
   IntEncoding intEncoding() default IntEncoding.DEFAULT;

   int tag();
}
