// Stand-in for the notification side channel to a paired device, which this machine lacks:
// its handler takes the messages and drops them.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SideChannelWorker {
   public final Handler handler;

   public SideChannelWorker(Context context) {
      this.handler = new Handler(Looper.getMainLooper());
   }
}
