// Stand-in for the Play services message channel, which this machine lacks: every request
// fails at once.
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class RegistrationStore {
   private static RegistrationStore instance;
   public int nextId;

   public static synchronized RegistrationStore getInstance(Context context) {
      if (instance == null) {
         instance = new RegistrationStore();
      }
      return instance;
   }

   public final PendingResult enqueue(RegistrationRequest request) {
      PendingResult task = new PendingResult();
      task.complete(null, new IOException("Play services are not available"));
      return task;
   }
}
