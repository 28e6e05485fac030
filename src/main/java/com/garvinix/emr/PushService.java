/*
 * Receives Firebase Cloud Messaging events. A new token goes to PushCompanion.registerToken, and
 * each incoming message becomes a notification unless notifications are switched off. Title and
 * body come from the notification payload when present, otherwise from the data keys "title" and
 * "body", with the app name and an empty string as last fallbacks. The data key "type" picks the
 * channel, priority and category, and is passed to MainActivity through the tap intent.
 */
package com.garvinix.emr;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.DataMap;
import unnamed.NotificationTask;
import unnamed.SideChannelWorker;
import unnamed.NotificationHelper;
import unnamed.PushCompanion;
import unnamed.ExpandedTextStyle;
import unnamed.Completer;
import unnamed.NotificationCompatBuilder;
import unnamed.PushMessage;
import unnamed.CompatHelper;

/**
 * FCM receiver: stores new tokens and shows incoming pushes as notifications.
 */
public final class PushService extends FirebaseMessagingService {

    /**
     * Channel used when the push type is exactly "consult".
     */
    public static final String CHANNEL_CALLS = "consult_calls";

    public static final String PREFS = "gtmd_push";

    @Override
    public void onNewToken(String token) {
        token.getClass();
        PushCompanion.registerToken(this, token);
    }

    @Override
    public void onMessageReceived(PushMessage message) {
        message.getClass();
        // Channels are ensured before anything is posted, so a push that arrives before the app
        // was ever opened still has its channel.
        PushCompanion.ensureChannels(this);
        boolean enabled = PushCompanion.notificationsEnabled(this);
        if (!enabled) {
            return;
        }
        DataMap data = (DataMap) message.getData();
        String defaultType = "general";
        // A missing type falls back to "general", the same string as CHANNEL_GENERAL.
        String type = (String) data.getOrDefault("type", null);
        if (type == null) {
            type = defaultType;
        }
        Bundle rawNotification = message.rawExtras;
        CompatHelper notifParsed = message.parsed;
        // The notification payload is parsed once and cached in message.parsed. The body lookup
        // below then reuses the cached result instead of parsing again.
        if (notifParsed == null) {
            Bundle payloadCheck = rawNotification;
            boolean hasPayload = Completer.hasPayload(payloadCheck);
            if (hasPayload) {
                CompatHelper newParsed = new CompatHelper(new Completer(payloadCheck));
                message.parsed = newParsed;
            }
        }
        CompatHelper activeParsed = message.parsed;
        String title = null;
        if (activeParsed != null) {
            Object titleCandidate = activeParsed.first;
            if (titleCandidate != null) {
                title = (String) titleCandidate;
            }
        }
        if (title == null) {
            DataMap fallbackData = (DataMap) message.getData();
            title = (String) fallbackData.getOrDefault("title", null);
            if (title == null) {
                title = this.getString(R.string.app_name);
                title.getClass();
            }
        }
        Bundle rawNotification2 = message.rawExtras;
        CompatHelper bodyParsed = message.parsed;
        if (bodyParsed == null) {
            Bundle payloadCheck2 = rawNotification2;
            boolean hasPayload2 = Completer.hasPayload(payloadCheck2);
            if (hasPayload2) {
                CompatHelper newParsed2 = new CompatHelper(new Completer(payloadCheck2));
                message.parsed = newParsed2;
            }
        }
        CompatHelper activeParsed2 = message.parsed;
        String body = null;
        if (activeParsed2 != null) {
            Object bodyCandidate = activeParsed2.second;
            if (bodyCandidate != null) {
                body = (String) bodyCandidate;
            }
        }
        if (body == null) {
            DataMap fallbackData2 = (DataMap) message.getData();
            body = (String) fallbackData2.getOrDefault("body", null);
            if (body == null) {
                body = "";
            }
        }
        // The comparison is exact and case-sensitive. Any other type, including "Consult", gets
        // the general channel.
        boolean isConsult = type.equals("consult");
        Intent open = new Intent(this, MainActivity.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP removes
        // activities above an existing MainActivity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra(EXTRA_PUSH_TYPE, type);
        // request code derived from the push type
        int reqId = type.hashCode();
        // Each type gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of an
        // earlier one of the same type.
        PendingIntent pi = PendingIntent.getActivity(this, reqId, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = isConsult ? CHANNEL_CALLS : CHANNEL_GENERAL;
        NotificationCompatBuilder nb = new NotificationCompatBuilder(this, channelId);
        nb.notificationData.icon = R.drawable.ic_stat_notify;
        CharSequence htmlTitle = NotificationCompatBuilder.formatHtml(title);
        nb.contentTitle = htmlTitle;
        CharSequence htmlBody = NotificationCompatBuilder.formatHtml(body);
        nb.contentText = htmlBody;
        ExpandedTextStyle bigText = new ExpandedTextStyle();
        CharSequence htmlBody2 = NotificationCompatBuilder.formatHtml(body);
        bigText.bigText = htmlBody2;
        nb.setStyle(bigText);
        nb.setAutoCancel(true);
        nb.contentIntent = pi;
        // Consult pushes get high priority and the call category, and all others get default
        // priority and the message category.
        if (isConsult) {
            nb.priority = Notification.PRIORITY_HIGH;
            nb.category = "call";
        } else {
            nb.priority = Notification.PRIORITY_DEFAULT;
            nb.category = "msg";
        }
        Notification notif = nb.build();
        notif.getClass();
        NotificationHelper manager = new NotificationHelper(this);
        long millis = System.currentTimeMillis();
        // The remainder always fits a non-negative int. Two pushes posted in the same millisecond
        // share an id, and the later one replaces the earlier.
        int id = (int) (millis % Integer.MAX_VALUE);
        Bundle extras = notif.extras;
        // When the built notification asks for the side channel, it is queued to a shared worker
        // created lazily under the lock, and any posted copy with that id is cancelled. Otherwise
        // it is posted directly.
        if (extras != null) {
            String sideKey = "android.support.useSideChannel";
            boolean useSide = extras.getBoolean(sideKey);
            if (useSide) {
                String pkgName = this.getPackageName();
                NotificationTask task = new NotificationTask(pkgName, id, notif);
                synchronized (NotificationHelper.sLock) {
                    SideChannelWorker sideChannel = NotificationHelper.sSideChannel;
                    if (sideChannel == null) {
                        SideChannelWorker freshSideChannel = new SideChannelWorker(this.getApplicationContext());
                        sideChannel = freshSideChannel;
                        NotificationHelper.sSideChannel = freshSideChannel;
                    }
                    android.os.Handler sideHandler = sideChannel.handler;
                    android.os.Message sideMsg = sideHandler.obtainMessage(0, task);
                    sideMsg.sendToTarget();
                }
                NotificationManager nm = manager.notificationManager;
                nm.cancel(null, id);
            } else {
                NotificationManager nm2 = manager.notificationManager;
                nm2.notify(null, id, notif);
            }
        } else {
            NotificationManager nmNull = manager.notificationManager;
            nmNull.notify(null, id, notif);
        }
    }

    public static final String CHANNEL_GENERAL = "general";

    public static final String KEY_TOKEN = "fcm_token";

    // Intent extra carrying the push type into MainActivity when tapped.
    public static final String EXTRA_PUSH_TYPE = "push_type";

    /**
     * Shared static holder whose methods are used here and by MainActivity.
     */
    public static final PushCompanion Companion = new PushCompanion();
}
