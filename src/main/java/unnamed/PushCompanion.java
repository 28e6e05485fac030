/*
 * Static helpers for the push service: they create its two notification channels, report whether
 * the user allows notifications, and store the push token in the push preference file.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.garvinix.emr.PushService;

/**
 * PushService's companion: notification channels, the enabled check and the stored token.
 */
public final class PushCompanion {
   /**
    * The calls channel gets high importance and the general one default importance; creating a
    * channel whose id already exists only updates its name, so this can run on every start.
    */
   public static void ensureChannels(Context context) {
      NotificationManager manager = context.getSystemService(NotificationManager.class);
      manager.createNotificationChannel(new NotificationChannel(PushService.CHANNEL_CALLS, "Consult calls", NotificationManager.IMPORTANCE_HIGH));
      manager.createNotificationChannel(new NotificationChannel(PushService.CHANNEL_GENERAL, "General", NotificationManager.IMPORTANCE_DEFAULT));
   }

   public static boolean notificationsEnabled(Context context) {
      return NotificationHelper.areNotificationsEnabled(new NotificationHelper(context).notificationManager);
   }

   public static void registerToken(Context context, String token) {
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // read right after this call already sees the new token.
      context.getSharedPreferences(PushService.PREFS, Context.MODE_PRIVATE).edit().putString(PushService.KEY_TOKEN, token).apply();
   }
}
