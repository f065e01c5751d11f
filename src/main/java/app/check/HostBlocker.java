/*
 * Holds a set of blocked host names read line by line from the asset host.txt and decides whether
 * a URI should be blocked. emptyResponse supplies a blank text/plain body to return instead.
 * loadHostsAsync runs the load on TaskExecutor and drops I/O errors silently, so isBlocked answers
 * false until the set is filled. The set is synchronized because the loader thread writes while
 * callers read.
 */
package app.check;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ads.TaskExecutor;

public class HostBlocker {

    private static final Set<String> blockedHosts = Collections.synchronizedSet(new HashSet<String>());

    static void loadHosts(Context context) throws IOException {
        readHostFile(context);
    }

    public static WebResourceResponse emptyResponse() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
    }

    public static String getHost(Uri url) {
        return url.getHost();
    }

    public static void loadHostsAsync( final Context context) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    loadHosts(context);
                } catch (IOException e) {
                    //ignore
                }
            }
        });
    }

    public static boolean isBlocked(Uri uri) {
        String host = getHost(uri);
        // Blocks when the host or one of its parent domains is listed, or when the URI's last path
        // segment equals a listed entry.
        return (isBlockedHost(host) || blockedHosts.contains(uri.getLastPathSegment()));
    }

    private static boolean isBlockedHost(String host) {
        if(TextUtils.isEmpty(host)) return false;
        // Checks the full host, then recurses on the part after the first dot: a.b.com tries
        // a.b.com, then b.com. A name with no dot, such as com, returns false without being looked
        // up, and a trailing dot ends the recursion.
        int index = host.indexOf(".");
        if ( index >= 0 ) {
            return blockedHosts.contains(host) || ((++index < host.length()) && isBlockedHost(host.substring(index)));
        } else  {
            return false;
        }
    }

    @WorkerThread
    private static void readHostFile(Context context) throws IOException {
        InputStream inputStream = context.getAssets().open("host.txt");
        InputStreamReader reader = new InputStreamReader(inputStream);
        BufferedReader r = new BufferedReader(reader);
        // Lines are added as they are, with no trimming or case folding, so entries must match
        // hosts exactly.
        for (String host = r.readLine(); host != null; host = r.readLine()) {
            blockedHosts.add(host);
        }
        r.close();
        reader.close();
        inputStream.close();
    }

}
