/*
 * Handles download events by charging coins and unpacking archives. onDownloadFinished takes ten
 * coins, shows a toast with the "-10" amount and schedules a library sync so the new file can be
 * indexed. unzip extracts the downloaded archive into the same directory it was saved in.
 * onCompleted is passed to DownloadEventDefaults.
 */
package org.velrivex;

import com.emulator.dsss.R;
import com.swordfish.lemuroid.app.shared.library.LibraryIndexScheduler;
import com.tachibana.downloader.DownloadEventListener;
import com.tachibana.downloader.core.exception.UnknownArchiveFormatException;
import com.tachibana.downloader.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.util.UUID;

import events.DownloadEventDefaults;

import org.velrivex.util.AppUtil;
import org.velrivex.util.CoinUIUtil;
import org.velrivex.util.UncompressArchiveUtil;

public final class DownloadCoinListener implements DownloadEventListener {
    @Override
    public final boolean canChangeDownloadDir() {
        return true;
    }

    @Override
    public final void onCompleted(Throwable th) {
        DownloadEventDefaults.onCompleted(this, th);
    }

    @Override
    public final void onDownloadFinished(UUID uuid, Throwable th) {
        // This runs whatever th holds, so the charge and toast apply to every finish callback.
        CoinUIUtil.addCoin(-10);
        AppUtil.showToast(BaseApplication.getInstance().getString(R.string.tip_coin_add, "-10"));
        LibraryIndexScheduler.INSTANCE.scheduleLibrarySync(BaseApplication.getAppContext());
    }

    @Override
    public final void unzip(DownloadInfo downloadInfo) throws UnknownArchiveFormatException {
        // The archive path is dirPath plus fileName, and the same dirPath is the extraction
        // target, so the contents land beside the archive. A false result from uncompress becomes
        // UnknownArchiveFormatException.
        String absolutePath = new File(downloadInfo.dirPath.getPath(), downloadInfo.fileName).getAbsolutePath();
        if (!UncompressArchiveUtil.uncompress(new File(downloadInfo.dirPath.getPath()), absolutePath)) {
            throw new UnknownArchiveFormatException();
        }
    }
}
