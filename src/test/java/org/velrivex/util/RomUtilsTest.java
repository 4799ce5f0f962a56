/*
 * Tests RomUtils against a documents provider that maps document ids to paths in a temporary
 * folder. The tests cover the tree picker's intent, one ROM folder per system except the MAME ones
 * and Saturn, and a rerun that restores only what is missing. They also cover null data as a
 * failure and background work behind a progress dialog that closes.
 */
package org.velrivex.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RomUtilsTest {
    /** The device's storage over a folder, each id its path: a text file gets ".txt", a taken name a number. */
    public static class FolderProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Document ids are absolute paths here, so each id turns straight into a File.
            File file = new File(DocumentsContract.getDocumentId(uri));
            MatrixCursor cursor = new MatrixCursor(projection);
            // A children URI lists the folder's entries, and any other URI returns just the
            // document itself, if it exists.
            for (File f : uri.getPath().endsWith("/children") ? file.listFiles() : new File[]{file}) {
                // MatrixCursor's named add skips columns that are absent from the caller's
                // projection.
                if (f.exists()) cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, f.getPath()).add(Document.COLUMN_DISPLAY_NAME, f.getName());
            }
            return cursor;
        }

        /** DocumentsContract.createDocument. */
        @Override
        public Bundle call(String method, String arg, Bundle in) {
            // The parent's document URI arrives under "uri", and the new one is returned under the
            // same key.
            Uri parent = in.getParcelable("uri");
            File f = new File(DocumentsContract.getDocumentId(parent), in.getString(Document.COLUMN_DISPLAY_NAME));
            String path = f.getPath();
            try {
                // A folder that already exists is reused. A file gets ".txt" and, if that name is
                // taken, " (1)", " (2)" and so on, so GameCube twice gives GameCube.txt and then
                // GameCube (1).txt.
                if (Document.MIME_TYPE_DIR.equals(in.getString(Document.COLUMN_MIME_TYPE))) f.mkdir();
                else for (int i = 0; !(f = new File(path + (i > 0 ? " (" + i + ")" : "") + ".txt")).createNewFile(); i++);
            } catch (IOException e) {
                return null;
            }
            Bundle out = new Bundle();
            // The new document's id is its full path, kept under the picked tree.
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, f.getPath()));
            return out;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Registers the provider under test.documents and returns a picker result: a tree URI over the
     * temp root with read and write grants.
     */
    private Intent picked() {
        Robolectric.buildContentProvider(FolderProvider.class).create("test.documents");
        return new Intent().setData(DocumentsContract.buildTreeDocumentUri("test.documents", tmp.getRoot().getPath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private String[] list(String path) {
        String[] names = new File(tmp.getRoot(), path).list();
        // Sorted because File.list gives no fixed order.
        Arrays.sort(names);
        return names;
    }

    private String toast() {
        // Runs posted toasts before reading the latest one.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pickerIsStartedForATree() {
        RomUtils.startSAF(activity, 5);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, intent.getAction());
        // The picker should be limited to local storage.
        assertTrue(intent.getBooleanExtra("android.intent.extra.LOCAL_ONLY", false));
    }

    @Test
    public void createsAFolderPerSystemButMameAndSaturnThenOnlyWhatIsMissingAndNullDataIsAnError() {
        Intent data = picked();
        assertTrue(RomUtils.createRomsFolder(activity, data));
        assertEquals("ROM folders created", toast());
        // Six folders named by short system name are expected; the MAME systems and Saturn get
        // none.
        assertArrayEquals(new String[]{"gba", "gc", "nds", "nes", "snes", "wii"}, list("game_roms"));
        new File(tmp.getRoot(), "game_roms/gc/GameCube.txt").delete();
        assertTrue(RomUtils.createRomsFolder(activity, data));
        // The rerun restores only the deleted file: a lone Wii.txt shows that no "Wii (1).txt" was
        // made beside the existing one.
        assertArrayEquals(new String[]{"GameCube.txt"}, list("game_roms/gc"));
        assertArrayEquals(new String[]{"Wii.txt"}, list("game_roms/wii"));
        // Null picker data should fail with its own toast.
        assertFalse(RomUtils.createRomsFolder(activity, null));
        assertEquals("ROM folders not created", toast());
    }

    @Test
    public void withDialogTheWorkRunsOffTheMainThreadAndTheDialogCloses() throws InterruptedException {
        RomUtils.createRomFolderWithDialog(activity, picked());
        // Polls up to 100 × 50 ms = 5 s, idling the main looper each time so the background work's
        // posted toast and dismissal can run.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("ROM folders created", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
