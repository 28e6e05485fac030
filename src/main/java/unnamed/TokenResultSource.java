/*
 * Owns one PendingResult that a token fetch completes and listeners then read.
 */
package unnamed;

public final class TokenResultSource {
   public final PendingResult task = new PendingResult();
}
