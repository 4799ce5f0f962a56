// Stand-in for the download manager's download entity (the download manager is not served).
package com.tachibana.downloader.core.model.data.entity;

import android.net.Uri;

public class DownloadInfo {
    public Uri dirPath;
    public String fileName;
}
