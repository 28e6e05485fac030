/*
 * Text helpers: split on several delimiters while keeping empty parts, trim whitespace from any
 * CharSequence, and indexOf with optional case folding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class StringUtils {
   /**
    * Splits at every delimiter, keeping empty parts.
    */
   public static List split(CharSequence text, String[] delimiters) {
      String s = text.toString();
      ArrayList parts = new ArrayList();
      int start = 0;
      // i runs up to s.length() inclusive. At each position the delimiters are tried in array
      // order and the first match wins: with ["a","ab"] on "xaby", "a" matches at 1 and the result
      // is ["x","by"].
      for (int i = 0; i <= s.length(); ) {
         String found = null;
         for (String d : delimiters) {
            // Empty delimiters are skipped, because an empty string would match at every position
            // without moving i forward.
            if (!d.isEmpty() && s.startsWith(d, i)) {
               found = d;
               break;
            }
         }
         if (found != null) {
            parts.add(s.substring(start, i));
            i += found.length();
            start = i;
         } else {
            i++;
         }
      }
      // The text after the last delimiter is always added, so "a,,b" split on "," gives
      // ["a","","b"] and empty text gives [""].
      parts.add(s.substring(start));
      return parts;
   }

   /**
    * Drops leading and trailing whitespace.
    */
   public static CharSequence trim(CharSequence text) {
      int start = 0;
      int end = text.length();
      while (start < end && Character.isWhitespace(text.charAt(start))) {
         start++;
      }
      // end stops at start, so text that is all whitespace gives an empty sequence.
      while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
         end--;
      }
      return text.subSequence(start, end);
   }

   public static int indexOf(String text, String sub, int from, boolean ignoreCase) {
      if (ignoreCase) {
         // Locale.ROOT makes the case folding independent of the device language.
         return text.toLowerCase(Locale.ROOT).indexOf(sub.toLowerCase(Locale.ROOT), from);
      }
      return text.indexOf(sub, from);
   }
}
