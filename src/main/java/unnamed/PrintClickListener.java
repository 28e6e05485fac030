/*
 * Click listener that prints its fixed WebView through MainActivity.printPage; the clicked button
 * is ignored, so any button can carry it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.garvinix.emr.MainActivity;

public final class PrintClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final WebView view;

   public PrintClickListener(MainActivity activity, WebView view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void onClick(View button) {
      this.activity.printPage(this.view);
   }
}
