package com.garvinix.emr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String HOME = "https://clinic-portal.example/telehealth-app/";

    static ActivityController<MainActivity> start(String link) {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static String loaded(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void startsAndLoadsHomeInHardenedWebView() {
        MainActivity activity = start(null).get();
        assertEquals(HOME, loaded(activity));
        WebSettings settings = activity.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertFalse(settings.getAllowFileAccess());
        assertTrue(settings.getUserAgentString().endsWith(" GTMDApp/1.3.0"));
    }
}
