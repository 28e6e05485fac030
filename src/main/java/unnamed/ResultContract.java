/*
 * Pairs how a request is launched with how its answer is parsed, both chosen by the mode byte.
 * launch hands the request code to the activity, and parseResult later turns what came back into
 * the answer shape for that mode. The same mode must drive both calls, because each casts its
 * input or reads its arguments according to mode.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;

/**
 * Mode 0 requests several permissions (answer: Map permission -> Boolean), 1 one permission
 * (answer: Boolean), 2 starts an activity for a result (answer: result code and data).
 */
public final class ResultContract {
   public final byte mode;

   public ResultContract(byte mode) {
      this.mode = mode;
   }

   public final void launch(Activity activity, int requestCode, Object input) {
      switch (this.mode) {
         case 0:
            activity.requestPermissions((String[])input, requestCode);
            break;
         case 1:
            activity.requestPermissions(new String[]{(String)input}, requestCode);
            break;
         // Any mode other than 0 or 1 is treated as an activity launch, so input must then be an
         // Intent.
         default:
            activity.startActivityForResult((Intent)input, requestCode);
      }
   }

   public final Object parseResult(int resultCode, Intent data, String[] permissions, int[] grantResults) {
      switch (this.mode) {
         case 0:
            // LinkedHashMap keeps the answers in the order the permissions were requested.
            LinkedHashMap granted = new LinkedHashMap();
            // Stopping at the shorter array avoids an index error when the two lengths differ;
            // names [CAMERA, RECORD_AUDIO] with results [0, -1] give {CAMERA=true,
            // RECORD_AUDIO=false}.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
               granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            return granted;
         case 1:
            // An empty result array, which the system delivers when the request is cancelled,
            // counts as denied.
            return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
         default:
            return new Instrumentation.ActivityResult(resultCode, data);
      }
   }
}
