package unnamed;

import android.app.NotificationManager;

/**
 * Static pass-throughs for the notification enabled state and importance.
 */
public abstract class NotificationHelper {
   public static boolean areNotificationsEnabled(NotificationManager manager) {
      return manager.areNotificationsEnabled();
   }

   public static int getImportance(NotificationManager manager) {
      return manager.getImportance();
   }
}
