/*
 * A single-method interface, so a lambda can serve as the callback.
 */
package app.callback;

import java.io.File;

/**
 * Told when DownloadHelper's download has ended, with the file it was written to.
 */
public interface DownloadCallback {

    void onComplete(File file);
}
