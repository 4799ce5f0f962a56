/*
 * Robolectric tests of DownloadCoinListener. A finished download should charge 10 coins, show a
 * "Coins -10" toast and log one line under "LibraryIndexScheduler". The unzip method should
 * extract a zip into its own folder and reject other or absent files with
 * UnknownArchiveFormatException.
 */
package org.velrivex;

import static org.junit.Assert.*;

import android.net.Uri;

import com.tachibana.downloader.core.exception.UnknownArchiveFormatException;
import com.tachibana.downloader.core.model.data.entity.DownloadInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.velrivex.util.CoinUIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DownloadCoinListenerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final DownloadCoinListener listener = new DownloadCoinListener();

    /**
     * Points a download at the temporary root as a file URI, so unzip reads and writes only there.
     */
    private DownloadInfo download(String fileName) {
        DownloadInfo info = new DownloadInfo();
        info.dirPath = Uri.fromFile(tmp.getRoot());
        info.fileName = fileName;
        return info;
    }

    @Test
    public void finishedDownloadCostsTenCoinsAndAsksForALibrarySync() {
        listener.onDownloadFinished(null, null);
        // Runs posted work, such as the toast, before the checks.
        ShadowLooper.idleMainLooper();
        // Each Robolectric test starts with empty preferences, so one charge from 0 gives exactly
        // -10.
        assertEquals(-10, CoinUIUtil.getCoin());
        assertEquals("Coins -10", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowLog.getLogsForTag("LibraryIndexScheduler").size());
    }

    @Test
    public void zipIsExtractedIntoItsFolderAndAnythingElseIsAnUnknownFormat() throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(tmp.newFile("game.zip")))) {
            for (String name : new String[]{"game.nes", "docs/readme.txt"}) {
                zip.putNextEntry(new ZipEntry(name));
                // Each entry holds its own name as text, so reading a file back shows that it came
                // from the right entry.
                zip.write(name.getBytes());
            }
        }
        listener.unzip(download("game.zip"));
        for (String name : new String[]{"game.nes", "docs/readme.txt"}) {
            assertEquals(name, Files.readString(new File(tmp.getRoot(), name).toPath()));
        }
        // docs/readme.txt exists after extraction, so this call tries a real non-zip file, and
        // missing.zip tries an absent one.
        assertThrows(UnknownArchiveFormatException.class, () -> listener.unzip(download("docs/readme.txt")));
        assertThrows(UnknownArchiveFormatException.class, () -> listener.unzip(download("missing.zip")));
    }
}
