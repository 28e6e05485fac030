/*
 * Holds the long text that NotificationCompatBuilder passes to a big-text style.
 */
package unnamed;

/**
 * Big text style: the whole text shows when the notification is expanded.
 */
public final class ExpandedTextStyle {
   public CharSequence bigText;
}
