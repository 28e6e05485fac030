/*
 * Forwards a PopupWindow dismissal to its PopupOwner by calling onDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final PopupOwner host;

   public PopupDismissListener(PopupOwner host) {
      this.host = host;
   }

   @Override
   public final void onDismiss() {
      this.host.onDismissed();
   }
}
