/*
 * Enqueues a DownloadManager request for a URL into a file under the app-specific external
 * "Updates" dir. It then listens for the system's completion broadcast, matches it by download id,
 * and calls back. The receiver unregisters itself on its own download, so each call leaves one
 * receiver registered until that download ends.
 */
package app.check;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import app.callback.DownloadCallback;

/**
 * Downloads a file through DownloadManager into the app's "Updates" files dir, as the settings
 * page downloads its privacy policy.
 */
public class DownloadHelper {

    /**
     * A file left from an earlier download is deleted first; if that fails nothing is enqueued.
     * The callback is told once, when DownloadManager reports this download as ended.
     */
    public static void downloadFile(Context context, String url, String name, DownloadCallback callback) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The download runs without a system notification, so the callback is the only sign that
        // it finished.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setTitle("Downloading file");

        File file = new File(context.getExternalFilesDir("Updates"), name);
        if (file.exists() && !file.delete()) {
            return;
        }
        request.setDestinationUri(Uri.fromFile(file));

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver below captures this id, and completion broadcasts for other downloads carry
        // other ids and are ignored.
        long downloadId = downloadManager.enqueue(request);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                    // Unregistered before the callback runs, so a second broadcast for the same id
                    // cannot reach the callback twice.
                    context.unregisterReceiver(this);
                    // ACTION_DOWNLOAD_COMPLETE is also sent for downloads that failed, so the file
                    // may be missing or incomplete when onComplete runs.
                    callback.onComplete(file);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast comes from the download provider, another app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
