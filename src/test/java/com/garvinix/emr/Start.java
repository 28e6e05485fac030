/*
 * Prints a snapshot of one start instead of asserting anything: the URL the WebView last loaded,
 * whether each of the three views is shown and its alpha, and that PushService came up.
 */
package com.garvinix.emr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: starts MainActivity (with -Dlink=URL as a VIEW intent) and PushService, and
 * prints what loaded and shows. Run: mvn -q test -Dtest=Start [-Dlink=URL]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        String link = System.getProperty("link");
        // Without a link the activity starts as a plain launch; with one, as a VIEW of the parsed
        // URI.
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        for (int id : new int[]{R.id.webview, R.id.progress, R.id.offline}) {
            // Each id must be in the activity's layout, or the view is null and the next line
            // throws.
            View view = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", alpha " + view.getAlpha());
        }
        PushService service = Robolectric.setupService(PushService.class);
        System.out.println("push service started: " + service.getClass().getName());
    }
}
