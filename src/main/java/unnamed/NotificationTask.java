/*
 * Bundles what posting a notification needs: the package it belongs to, the notification id and
 * the built Notification.
 */
package unnamed;

import android.app.Notification;

public final class NotificationTask {
   public final String packageName;
   public final int id;
   public final Notification notification;

   public NotificationTask(String packageName, int id, Notification notification) {
      this.packageName = packageName;
      this.id = id;
      this.notification = notification;
   }
}
