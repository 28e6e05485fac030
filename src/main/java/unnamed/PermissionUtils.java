/*
 * Static permission helpers; checkSelf asks the context about the current process id and uid.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

public final class PermissionUtils {
   /**
    * 0 (granted) when this process holds the permission, else -1.
    */
   public static int checkSelf(Context context, String permission) {
      return context.checkPermission(permission, Process.myPid(), Process.myUid());
   }

   /**
    * Without Play services there is no delivery receipt to send for the message intent.
    */
   public static void acknowledge(Intent intent) {
   }
}
