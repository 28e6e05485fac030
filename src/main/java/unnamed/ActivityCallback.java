/*
 * Routes one kind of asynchronous answer into the MainActivity, chosen by the mode byte given at
 * construction. Page messages arrive as a pair of JSON text and the port they came through. The
 * port is stored on the activity before parsing, so replies such as the stored push token go back
 * to that sender. File chooser answers become a Uri array for the WebView's waiting callback, and
 * then the activity's chooser fields are cleared so the next chooser starts fresh. The other modes
 * grant a waiting media request, reapply window insets or register a push token string.
 */
package unnamed;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;

import com.garvinix.emr.MainActivity;
import com.garvinix.emr.PushService;
import com.garvinix.emr.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 the page's GTMDApp messages, 1 the file chooser's answer, 2 the media permission answer,
 * 3 multi-window changes, 4 the push token.
 */
public final class ActivityCallback implements ResultCallback {
   public final MainActivity activity;
   public final byte mode;

   public ActivityCallback(MainActivity activity, byte mode) {
      this.activity = activity;
      this.mode = mode;
   }

   @Override
   public final void onResult(Object result) {
      MainActivity activity = this.activity;
      switch (this.mode) {
         case 0:
            Pair message = (Pair)result;
            // The port is saved even when the text turns out not to be JSON, so it always refers
            // to the sender of the latest message.
            activity.messagePort = (MessagePortWrapper)message.second;
            try {
               JSONObject json = new JSONObject((String)message.first);
               String type = json.optString("type");
               if (type.equals("call")) {
                  activity.runOnUiThread(new UiRunnable(json.optBoolean("active"), activity));
               } else if (type.equals("notifications")) {
                  String permission = "android.permission.POST_NOTIFICATIONS";
                  // Before API 33 notifications need no runtime permission, so nothing is asked
                  // there; the request is also skipped when the permission is already granted.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionUtils.checkSelf(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                     activity.notificationPermissionLauncher.launch(permission);
                  }
               } else if (type.equals("token")) {
                  String token = activity.getSharedPreferences(PushService.PREFS, Context.MODE_PRIVATE).getString(PushService.KEY_TOKEN, null);
                  // When no token has been stored yet, the page gets no reply.
                  if (token != null) {
                     activity.messagePort.replyProxy.postMessage(new JSONObject().put("type", "token").put("token", token).toString());
                  }
               }
            } catch (JSONException e) {
               // Not a JSON message: ignored.
            }
            break;
         case 1:
            ValueCallback callback = activity.filePathCallback;
            Instrumentation.ActivityResult answer = (Instrumentation.ActivityResult)result;
            Intent data = answer.getResultData();
            // Stays null when the chooser is cancelled; the WebView reads null as no selection.
            Uri[] picked = null;
            if (answer.getResultCode() == Activity.RESULT_OK) {
               // Several picks arrive as ClipData and a single pick as the data Uri. A camera shot
               // may arrive with no data at all, which leaves only the file behind cameraPhotoUri;
               // a zero-length file means the camera saved nothing.
               ClipData clip = data == null ? null : data.getClipData();
               if (clip != null) {
                  picked = new Uri[clip.getItemCount()];
                  for (int i = 0; i < picked.length; i++) {
                     picked[i] = clip.getItemAt(i).getUri();
                  }
               } else if (data != null && data.getData() != null) {
                  picked = new Uri[]{data.getData()};
               } else if (activity.cameraPhotoFile != null && activity.cameraPhotoFile.length() > 0) {
                  picked = new Uri[]{activity.cameraPhotoUri};
               }
            }
            // The callback is answered once and then dropped together with the camera fields, so a
            // later result cannot reach a stale callback.
            callback.onReceiveValue(picked);
            activity.filePathCallback = null;
            activity.cameraPhotoFile = null;
            activity.cameraPhotoUri = null;
            break;
         case 2:
            PermissionRequest pending = activity.pendingPermissionRequest;
            // A null field means nothing is waiting, as after an earlier grant.
            if (pending != null) {
               activity.grantMediaPermissions(pending);
               activity.pendingPermissionRequest = null;
            }
            break;
         case 3:
            activity.findViewById(R.id.root).requestApplyInsets();
            break;
         default:
            // Any mode other than 0 to 3 treats the result as the token string.
            PushCompanion.registerToken(activity, (String)result);
      }
   }
}
