/*
 * Robolectric tests that drive PushService with the intent actions the push stub dispatches on,
 * then read back the stored token and the notifications on the shadow NotificationManager. push
 * turns key/value pairs into the message Bundle, runs the service once and returns every
 * notification posted so far in the test, so a test that pushes twice must clear the manager in
 * between.
 */
package com.garvinix.emr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DefaultAppProvider;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    final Context app = RuntimeEnvironment.getApplication();
    final NotificationManager manager = app.getSystemService(NotificationManager.class);

    String token() {
        // Mode 0 is MODE_PRIVATE; the result is null until a token has been stored.
        return app.getSharedPreferences("gtmd_push", 0).getString("fcm_token", null);
    }

    List<Notification> push(String... keyValues) {
        Bundle extras = new Bundle();
        // Arguments alternate key, value; an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) extras.putString(keyValues[i], keyValues[i + 1]);
        // The stub's onStartCommand handles the message before returning, so the notifications are
        // already posted on the next line.
        Robolectric.buildService(PushService.class, new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(extras)).create().startCommand(0, 1);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void tokenIsStoredFromTheActivityStartAndOnNewToken() {
        MainActivityTest.start(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The stub hands out one token per instance, so the stored value must equal that same
        // instance's token.
        assertEquals(FirebaseMessaging.getInstance(DefaultAppProvider.getDefault()).blockingGetToken(), token());
        Robolectric.buildService(PushService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-2")).create().startCommand(0, 1);
        assertEquals("t-2", token());
    }

    @Test
    public void consultPushRingsOnTheCallsChannelAndOpensTheApp() {
        // gcm.n.e set to 1 makes the gcm.n.* fields the shown texts, so the title is Dr. Lee
        // rather than the data title.
        Notification n = push("gcm.n.e", "1", "gcm.n.title", "Dr. Lee", "gcm.n.body", "<b>Join</b> now", "type", "consult", "title", "data title").get(0);
        assertEquals("consult_calls", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("consult_calls").getImportance());
        assertEquals("Dr. Lee", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The markup in the body is stripped before it reaches the big text.
        assertEquals("Join now", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Notification.CATEGORY_CALL, n.category);
        assertEquals(1, n.priority);
        assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags & Notification.FLAG_AUTO_CANCEL);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("consult", open.getStringExtra("push_type"));
    }

    @Test
    public void dataOnlyPushGoesToGeneralWithDataOrDefaultText() {
        // With no gcm.n.e key the data fields title and body are shown, and the missing type gives
        // push_type general.
        Notification n = push("title", "Lab results", "body", "Ready", "google.message_id", "m1").get(0);
        assertEquals("general", n.getChannelId());
        assertEquals("Lab results", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("general", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("push_type"));
        manager.cancelAll();
        // A gcm.n.e of 0 leaves gcm.n.title unused; with no data title or body, the title falls
        // back to the app name and the text is empty.
        n = push("gcm.n.e", "0", "gcm.n.title", "ignored").get(0);
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void disabledNotificationsPostNothing() {
        shadowOf(manager).setNotificationsEnabled(false);
        assertTrue(push("title", "Hi", "type", "consult").isEmpty());
    }
}
