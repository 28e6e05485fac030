/*
 * Queues a WebView download with the system DownloadManager into the public Downloads folder, and
 * tells the user by toast whether it was queued.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.garvinix.emr.MainActivity;

/**
 * Hands downloads to the DownloadManager with the page's cookies and user agent.
 */
public final class DownloadListenerImpl implements DownloadListener {
   public final MainActivity activity;

   public DownloadListenerImpl(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      try {
         // The name is picked from Content-Disposition, the URL and the MIME type, and the same
         // name serves as both the title and the saved file name.
         String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
         DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
         request.setMimeType(mimeType);
         // The download runs outside the WebView, so a file behind a login needs the page's
         // cookies passed on here.
         request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
         request.addRequestHeader("User-Agent", userAgent);
         request.setTitle(fileName);
         request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
         request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
         this.activity.getSystemService(DownloadManager.class).enqueue(request);
         Toast.makeText(this.activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
         Toast.makeText(this.activity, "This file can't be downloaded.", Toast.LENGTH_SHORT).show();
      }
   }
}
