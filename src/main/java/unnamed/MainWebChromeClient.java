/*
 * Serves a WebView's browser-side events for MainActivity: new windows, permission requests, load
 * progress and file uploads. A new window becomes a dialog holding its own WebView under a close
 * and print toolbar. File choosing keeps one pending ValueCallback on the activity, builds a
 * content picker from the page's accepted types, may add a camera capture whose file and URI are
 * stored on the activity, and launches through the activity's fileChooserLauncher.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.os.Parcelable;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garvinix.emr.MainActivity;
import com.garvinix.emr.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainWebChromeClient extends WebChromeClient {
   public final MainActivity activity;

   public MainWebChromeClient(MainActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
      // Each call builds a new dialog and WebView; the popup gets the activity's configureSettings
      // treatment and accepts third-party cookies.
      Dialog dialog = new Dialog(this.activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
      WebView popupView = new WebView(this.activity);
      MainActivity.configureSettings(popupView.getSettings());
      CookieManager.getInstance().setAcceptThirdPartyCookies(popupView, true);
      LinearLayout toolbar = new LinearLayout(this.activity);
      toolbar.setOrientation(LinearLayout.HORIZONTAL);
      toolbar.setGravity(Gravity.CENTER_VERTICAL);
      toolbar.setBackgroundColor(ColorUtils.resolveColor(this.activity, R.color.brand_dark));
      toolbar.setPadding(this.activity.dpToPx(8), this.activity.dpToPx(6), this.activity.dpToPx(8), this.activity.dpToPx(6));
      Button closeButton = new Button(this.activity);
      closeButton.setText(this.activity.getString(R.string.close));
      // The close button is bound to the dialog through DismissClickListener, and the print button
      // to the popup WebView through PrintClickListener.
      closeButton.setOnClickListener(new DismissClickListener(dialog, (byte)0));
      TextView title = new TextView(this.activity);
      title.setText(this.activity.getString(R.string.app_name));
      title.setTextColor(Color.WHITE);
      title.setTextSize(16.0F);
      // Width 0 with weight 1 lets the title fill the space between the close and print buttons;
      // the popup WebView below uses height 0 with weight 1 the same way.
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
      titleParams.setMarginStart(this.activity.dpToPx(8));
      title.setLayoutParams(titleParams);
      Button printButton = new Button(this.activity);
      printButton.setText(this.activity.getString(R.string.print));
      printButton.setOnClickListener(new PrintClickListener(this.activity, popupView));
      toolbar.addView(closeButton);
      toolbar.addView(title);
      toolbar.addView(printButton);
      LinearLayout container = new LinearLayout(this.activity);
      container.setOrientation(LinearLayout.VERTICAL);
      container.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      container.addView(popupView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
      InsetsListener insetsListener = new InsetsListener((byte)24);
      ViewUtils.setOnApplyWindowInsetsListener(container, insetsListener);
      // The bridge and both clients are attached before the WebView is handed back, so the popup's
      // first page already has them.
      popupView.addJavascriptInterface(new JsBridge(new PrintBridge(this.activity, popupView)), "GTMDAndroid");
      popupView.setWebChromeClient(new PopupChromeClient(dialog, this.activity));
      popupView.setWebViewClient(new PopupWebViewClient(dialog, this.activity));
      dialog.setContentView(container);
      // Any dismissal of the dialog, not only the close button, runs PopupCloseListener on the
      // popup WebView.
      dialog.setOnDismissListener(new PopupCloseListener(popupView));
      Window window = dialog.getWindow();
      if (window != null) {
         // Keeps the popup out of screenshots and recordings.
         window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      }

      dialog.show();
      // The transport must carry the new WebView before sendToTarget so the opener's new window
      // binds to it; returning true tells WebView a window was created.
      WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
      transport.setWebView(popupView);
      resultMsg.sendToTarget();
      return true;
   }

   @Override
   public final void onPermissionRequest(PermissionRequest request) {
      MainActivity activity = this.activity;
      // The request is handed to PermissionGrantRunnable and run on the activity's UI thread.
      activity.runOnUiThread(new PermissionGrantRunnable(activity, request, (byte)0));
   }

   @Override
   public final void onProgressChanged(WebView view, int newProgress) {
      ProgressBar progressBar = this.activity.progressBar;
      // Progress runs from 0 to 100: at 45 the bar shows 45 and stays visible, and at 100 it is
      // hidden.
      progressBar.setProgress(newProgress);
      progressBar = this.activity.progressBar;
      int visibility;
      // Shown while loading, gone once progress reaches 100.
      if (newProgress < 100) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      progressBar.setVisibility(visibility);
   }

   @Override
   public final boolean onShowFileChooser(WebView webView, ValueCallback callback, FileChooserParams params) {
      // An earlier callback still stored is answered with null first, so that page's request
      // finishes empty before the new callback replaces it.
      ValueCallback previousCallback = this.activity.filePathCallback;
      if (previousCallback != null) {
         previousCallback.onReceiveValue(null);
      }

      this.activity.filePathCallback = callback;
      String[] acceptTypes = params.getAcceptTypes();
      // Each accept type is passed through StringUtils.trim, and only those in which
      // StringUtils.indexOf finds a slash are kept, so an entry like .pdf is dropped while
      // image/png stays.
      ArrayList trimmedTypes = new ArrayList(acceptTypes.length);
      int count = acceptTypes.length;

      int i;
      for(i = 0; i < count; ++i) {
         trimmedTypes.add(StringUtils.trim(acceptTypes[i]).toString());
      }

      ArrayList mimeTypes = new ArrayList();
      Iterator iterator = trimmedTypes.iterator();

      while(iterator.hasNext()) {
         Object type = iterator.next();
         if (StringUtils.indexOf((String)type, "/", 0, false) >= 0) {
            mimeTypes.add(type);
         }
      }

      List distinctTypes = ListUtils.distinct(mimeTypes);
      Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
      contentIntent.addCategory("android.intent.category.OPENABLE");
      contentIntent.setType(distinctTypes.size() == 1 ? (String)distinctTypes.get(0) : "*/*");
      if (distinctTypes.size() > 1) {
         contentIntent.putExtra("android.intent.extra.MIME_TYPES", (String[])distinctTypes.toArray(new String[0]));
      }

      // Multiple selection is requested only when the page asked for MODE_OPEN_MULTIPLE.
      contentIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
      ArrayList cameraIntents = new ArrayList();
      // The camera is offered only when its permission is granted.
      if (PermissionUtils.checkSelf(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
         try {
            File uploadDir = new File(this.activity.getCacheDir(), "uploads");
            uploadDir.mkdirs();
            File photoFile = new File(uploadDir, "capture_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus .fileprovider and must match a FileProvider
            // the app declares; if getUriForFile throws, the catch clears the stored file and URI.
            Uri photoUri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", photoFile);
            this.activity.cameraPhotoFile = photoFile;
            this.activity.cameraPhotoUri = photoUri;
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            captureIntent.putExtra("output", photoUri);
            // Read and write URI grants, so the camera app can write the photo.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntents.add(captureIntent);
         } catch (Exception e) {
            this.activity.cameraPhotoFile = null;
            this.activity.cameraPhotoUri = null;
         }
      }

      Intent chooser = Intent.createChooser(contentIntent, this.activity.getString(R.string.choose_file));
      if (!cameraIntents.isEmpty()) {
         // A prepared camera capture is offered next to the picker through EXTRA_INITIAL_INTENTS.
         chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])cameraIntents.toArray(new Intent[0]));
      }

      boolean launched;
      try {
         // On success true is returned and the callback stays pending on the activity; when no
         // activity can handle the chooser, the callback is cleared, answered with null at once,
         // and false is returned.
         this.activity.fileChooserLauncher.launch(chooser);
         launched = true;
      } catch (ActivityNotFoundException e) {
         this.activity.filePathCallback = null;
         callback.onReceiveValue(null);
         launched = false;
      }

      return launched;
   }
}
