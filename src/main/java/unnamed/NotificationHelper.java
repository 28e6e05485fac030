package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification manager, the side channel lock and static pass-throughs for the notification
 * enabled state and importance.
 */
public class NotificationHelper {
   public static final Object sLock = new Object();
   public static SideChannelWorker sSideChannel;
   public final NotificationManager notificationManager;

   public NotificationHelper(Context context) {
      this.notificationManager = context.getSystemService(NotificationManager.class);
   }

   public static boolean areNotificationsEnabled(NotificationManager manager) {
      return manager.areNotificationsEnabled();
   }

   public static int getImportance(NotificationManager manager) {
      return manager.getImportance();
   }
}
