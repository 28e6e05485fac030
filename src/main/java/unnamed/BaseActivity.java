/*
 * Supplies lifecycle plumbing to its subclass. Listeners registered before onCreate run after the
 * restored bundle is already in the registry. Launchers take their request code from their list
 * position, and incoming activity or permission results are routed back to that launcher. Back
 * presses go to the most recently added enabled callback before the default behaviour, and
 * multi-window changes go to a single listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Activity base with a saved-state registry, context-available listeners, result launchers
 * (answers matched by request code), back callbacks and a multi-window listener.
 */
public class BaseActivity extends Activity {
   public final SavedStateController savedStateController = new SavedStateController();
   public final ArrayList contextListeners = new ArrayList();
   public final ArrayList launchers = new ArrayList();
   public final ArrayList backCallbacks = new ArrayList();
   public ActivityCallback multiWindowListener;

   public final void addOnContextAvailableListener(ContextAvailableListener listener) {
      this.contextListeners.add(listener);
   }

   /**
    * The launcher's request code is its place in the list.
    */
   public final ActivityLauncher registerResultLauncher(ResultCallback callback, ResultContract contract) {
      // Codes count up from 0 in registration order, so the third launcher gets 2; launchers are
      // only ever added, so a code keeps pointing at the same launcher.
      ActivityLauncher launcher = new ActivityLauncher(this, this.launchers.size(), contract, callback);
      this.launchers.add(launcher);
      return launcher;
   }

   /**
    * The activity dispatches its own back presses.
    */
   public final BaseActivity getOnBackPressedDispatcher() {
      return this;
   }

   public final void addCallback(BaseActivity owner, BackPressCallback callback) {
      this.backCallbacks.add(callback);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Stored before the listeners run, because they read the restored state.
      this.savedStateController.registry.restored = savedInstanceState;
      for (Object listener : this.contextListeners) {
         ((ContextAvailableListener)listener).onContextAvailable(this);
      }
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Runs after super, so the registry writes into the same bundle the platform has filled.
      this.savedStateController.registry.performSave(outState);
   }

   @Override
   public void onBackPressed() {
      // Walks from the newest callback backwards. The first enabled one consumes the press, and
      // only when none is enabled does the default handling run.
      for (int i = this.backCallbacks.size() - 1; i >= 0; i--) {
         BackPressCallback callback = (BackPressCallback)this.backCallbacks.get(i);
         if (callback.enabled) {
            callback.handleOnBackPressed();
            return;
         }
      }
      super.onBackPressed();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Codes at or beyond the list size belong to requests not started through a launcher and are
      // left to super.
      if (requestCode < this.launchers.size()) {
         ((ActivityLauncher)this.launchers.get(requestCode)).deliver(0, null, permissions, grantResults);
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode < this.launchers.size()) {
         ((ActivityLauncher)this.launchers.get(requestCode)).deliver(resultCode, data, null, null);
      }
   }

   @Override
   public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
      super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
      if (this.multiWindowListener != null) {
         this.multiWindowListener.onResult(isInMultiWindowMode);
      }
   }

   public static final class SavedStateController {
      public final SavedStateRegistryHolder registry = new SavedStateRegistryHolder();
   }
}
