/*
 * Collects notification fields through public fields and setters; build then copies them into a
 * platform Notification.Builder on the given channel.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.text.Html;

public final class NotificationCompatBuilder {
   public final Context context;
   public final String channelId;
   /**
    * Only its icon field is read, and it becomes the small icon.
    */
   public final Notification notificationData = new Notification();
   public CharSequence contentTitle;
   public CharSequence contentText;
   public PendingIntent contentIntent;
   public int priority;
   public String category;
   public ExpandedTextStyle style;
   public boolean autoCancel;

   public NotificationCompatBuilder(Context context, String channelId) {
      this.context = context;
      this.channelId = channelId;
   }

   public static CharSequence formatHtml(String text) {
      // Legacy mode separates block elements with blank lines, so two paragraphs become two blocks
      // of text with an empty line between them.
      return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
   }

   public final void setStyle(ExpandedTextStyle style) {
      this.style = style;
   }

   public final void setAutoCancel(boolean autoCancel) {
      this.autoCancel = autoCancel;
   }

   public final Notification build() {
      // Priority only matters below API 26; from API 26 on, the channel's importance decides.
      Notification.Builder builder = new Notification.Builder(this.context, this.channelId)
         .setSmallIcon(this.notificationData.icon)
         .setContentTitle(this.contentTitle)
         .setContentText(this.contentText)
         .setContentIntent(this.contentIntent)
         .setPriority(this.priority)
         .setCategory(this.category)
         .setAutoCancel(this.autoCancel);
      // With no style set, the plain content text is shown alone.
      if (this.style != null) {
         builder.setStyle(new Notification.BigTextStyle().bigText(this.style.bigText));
      }
      return builder.build();
   }
}
