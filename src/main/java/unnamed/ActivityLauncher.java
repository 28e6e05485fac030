/*
 * Pairs a request code with the contract that starts a request and parses its answer, and with the
 * callback that takes the parsed value. BaseActivity finds the launcher by its request code and
 * calls deliver.
 */
package unnamed;

import android.content.Intent;

/**
 * Starts its contract under its request code and hands the parsed answer to the callback.
 */
public final class ActivityLauncher {
   public final BaseActivity activity;
   public final int requestCode;
   public final ResultContract contract;
   public final ResultCallback callback;

   public ActivityLauncher(BaseActivity activity, int requestCode, ResultContract contract, ResultCallback callback) {
      this.activity = activity;
      this.requestCode = requestCode;
      this.contract = contract;
      this.callback = callback;
   }

   public final void launch(Object input) {
      this.contract.launch(this.activity, this.requestCode, input);
   }

   /**
    * Activity results pass null permissions and grants; permission answers pass result code 0 and
    * null data.
    */
   public final void deliver(int resultCode, Intent data, String[] permissions, int[] grantResults) {
      this.callback.onResult(this.contract.parseResult(resultCode, data, permissions, grantResults));
   }
}
