/*
 * Any click on the view it is attached to dismisses the held dialog, which also fires that
 * dialog's dismiss listeners.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Mode 0: the popup's Close button dismisses its dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final byte mode;

   public DismissClickListener(Dialog dialog, byte mode) {
      this.dialog = dialog;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
