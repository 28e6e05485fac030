/*
 * Single-method callback signalling that something was dismissed.
 */
package unnamed;

public interface PopupOwner {
   void onDismissed();
}
