// Stand-in for the download manager's listener defaults (the download manager is not served).
package events;

import android.util.Log;

import com.tachibana.downloader.DownloadEventListener;

public class DownloadEventDefaults {
    /** Logs a failed download; nothing on success. */
    public static void onCompleted(DownloadEventListener listener, Throwable th) {
        if (th != null) Log.e("DownloadEvent", "download failed", th);
    }
}
