/*
 * Wraps an activity and a WebView as a Runnable whose run prints that WebView through
 * MainActivity.printPage, so the print can be queued and run later.
 */
package unnamed;

import android.webkit.WebView;

import com.garvinix.emr.MainActivity;

public final class PrintBridge implements Runnable {
   public final MainActivity activity;
   public final WebView view;

   public PrintBridge(MainActivity activity, WebView view) {
      this.activity = activity;
      this.view = view;
   }

   public final void run() {
      this.activity.printPage(this.view);
   }
}
