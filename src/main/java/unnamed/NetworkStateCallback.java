/*
 * Connectivity callbacks arrive off the UI thread. Both paths therefore set flags on the activity
 * and post a RetryClickListener to the UI thread to do the view work.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.garvinix.emr.MainActivity;

/**
 * A lost network shows the offline view; a network after being offline (or after a load error)
 * reloads.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final MainActivity activity;

   public NetworkStateCallback(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLost(Network network) {
      this.activity.isOffline = true;
      this.activity.runOnUiThread(new RetryClickListener(this.activity, (byte)0));
   }

   @Override
   public final void onAvailable(Network network) {
      // A network coming up while the page loaded fine is ignored, so a page that is working is
      // not reloaded.
      if (this.activity.isOffline || this.activity.hadLoadError) {
         this.activity.isOffline = false;
         this.activity.runOnUiThread(new RetryClickListener(this.activity, (byte)1));
      }
   }
}
