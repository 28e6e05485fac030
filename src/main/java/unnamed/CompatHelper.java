/*
 * Constructors choose the payload and mode, and build() returns the same object. The activity
 * methods cast first, so they only work on an instance made from an activity. Subclasses override
 * setupEdgeToEdge for newer APIs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Mode 7 builds a Custom Tabs intent (first: the Intent, second: start options or null). Mode 0
 * sets an activity (first) up to draw edge to edge. Mode 1 holds a push notification's title
 * (first) and body (second).
 */
public class CompatHelper {
   public final byte mode;
   public final Object first;
   public final Object second;

   public CompatHelper(byte mode) {
      this.mode = mode;
      // The byte constructor builds this intent whatever mode it is given; only the stored mode
      // differs.
      Intent intent = new Intent("android.intent.action.VIEW");
      Bundle session = new Bundle();
      // A null session binder still marks the intent as a Custom Tabs one.
      session.putBinder("android.support.customtabs.extra.SESSION", null);
      intent.putExtras(session);
      this.first = intent;
      this.second = null;
   }

   public CompatHelper(Activity activity) {
      this.mode = 0;
      this.first = activity;
      this.second = null;
   }

   public CompatHelper(Completer notification) {
      this.mode = 1;
      this.first = notification.title;
      this.second = notification.body;
   }

   /**
    * Returns this same instance; nothing is copied.
    */
   public final CompatHelper build() {
      return this;
   }

   /**
    * Lets the window draw behind the system bars.
    */
   public void setupEdgeToEdge() {
      ((Activity)this.first).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
   }

   /**
    * Casts first to BaseActivity, so the instance must have been built from one. Only one listener
    * is kept, so a second call replaces the first.
    */
   public final void addMultiWindowListener(ActivityCallback listener) {
      ((BaseActivity)this.first).multiWindowListener = listener;
   }
}
