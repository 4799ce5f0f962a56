// Stand-in for the download manager's listener type (the download manager is not served).
package com.tachibana.downloader;

import com.tachibana.downloader.core.exception.UnknownArchiveFormatException;
import com.tachibana.downloader.core.model.data.entity.DownloadInfo;

import java.util.UUID;

public interface DownloadEventListener {
    boolean canChangeDownloadDir();

    void onCompleted(Throwable th);

    void onDownloadFinished(UUID uuid, Throwable th);

    void unzip(DownloadInfo downloadInfo) throws UnknownArchiveFormatException;
}
