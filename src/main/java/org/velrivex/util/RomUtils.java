/*
 * Builds a ROM folder tree through the Storage Access Framework. startSAF opens the system folder
 * picker from an activity or fragment. The returned Intent goes either to createRomsFolder or to
 * createRomFolderWithDialog, which shows a progress dialog and hands the Intent to Work.
 * createRomsFolder keeps persistent access to the picked tree and ensures it has a game_roms
 * folder. Inside that it creates one folder per system, named by its db name and holding a text
 * file named after the system title, skipping the MAME variants and Saturn.
 */
package org.velrivex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.emulator.dsss.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.swordfish.lemuroid.lib.library.GameSystem;
import com.swordfish.lemuroid.lib.library.SystemID;

import java.util.ArrayList;

public class RomUtils {

    public static boolean createRomsFolder(Context context, Intent data) {
        // A null result Intent means no folder came back, so the method fails with an error toast.
        if (data == null) {
            AppUtil.showToast(R.string.dlg_create_error);
            return false;
        }
        Uri uri = data.getData();
        // Only the read and write grant bits from the result are kept.
        // takePersistableUriPermission keeps that access across app restarts.
        final int takeFlags = data.getFlags()
                & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.getContentResolver().takePersistableUriPermission(uri, takeFlags);

        DocumentFile documentDir = DocumentFile.fromTreeUri(context, uri);
        ArrayList<GameSystem> systems = new ArrayList<>();
        for (GameSystem system : GameSystem.Companion.getSYSTEMS()) {
            // The if-branch is empty on purpose, so these systems are simply left out of the list.
            if (system.getId() == SystemID.MAME4DROID ||
                    system.getId() == SystemID.MAME2000 ||
                    system.getId() == SystemID.MAME2003 ||
                    system.getId() == SystemID.MAME2003PLUS ||
                    system.getId() == SystemID.MAME2010 ||
                    system.getId() == SystemID.SATURN) {
            } else {
                systems.add(system);
            }
        }

        // An existing game_roms folder is reused. If createDirectory returns null, the whole
        // operation stops with an error toast.
        DocumentFile documentFile_Dir_Roms = documentDir.findFile("game_roms");
        if (documentFile_Dir_Roms == null || !documentFile_Dir_Roms.exists()) {
            documentFile_Dir_Roms = documentDir.createDirectory("game_roms");
        }
        if (documentFile_Dir_Roms == null) {
            AppUtil.showToast(R.string.dlg_create_error);
            return false;
        }

        for (GameSystem system : systems) {
            SystemID systemId = system.getId();
            DocumentFile documentFile_Dir_system = documentFile_Dir_Roms.findFile(systemId.getDbname());
            if (documentFile_Dir_system == null || !documentFile_Dir_system.exists()) {
                // The title file is added only when the new directory really exists. A null result
                // is skipped and the loop moves on to the next system.
                documentFile_Dir_system = documentFile_Dir_Roms.createDirectory(systemId.getDbname());

                if (documentFile_Dir_system != null && documentFile_Dir_system.exists()) {
                    documentFile_Dir_system.createFile("text/plain", context.getString(system.getTitleResId()));
                }
            }else {

                // && binds tighter than ||, so the file is created when neither the bare title nor
                // title.txt exists, or when the folder no longer exists. Checking both names lets
                // either form count as already present.
                if (documentFile_Dir_system.findFile(context.getString(system.getTitleResId())) == null && documentFile_Dir_system.findFile(context.getString(system.getTitleResId()) + ".txt") == null || !documentFile_Dir_system.exists()) {
                    documentFile_Dir_system.createFile("text/plain", context.getString(system.getTitleResId()));
                }
            }

        }
        AppUtil.showToast(R.string.dlg_create_success);
        return true;
    }

    public static void startSAF(FragmentActivity activity, int request) {
        // The LOCAL_ONLY extra asks the picker to offer local storage only. A failed launch, such
        // as no app handling the picker, is logged and its message shown as a toast.
        final Intent safIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        safIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        safIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        safIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        safIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        try {
            activity.startActivityForResult(safIntent, request);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtil.showToast(e.getMessage());
        }
    }

    /**
     * Same as the activity version, but the result is delivered to the fragment.
     */
    public static void startSAF(Fragment fragment, int request) {
        final Intent safIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        safIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        safIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        safIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        safIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        try {
            fragment.startActivityForResult(safIntent, request);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtil.showToast(e.getMessage());
        }
    }

    public static void createRomFolderWithDialog(final FragmentActivity activity, Intent data) {
        // The progress dialog is shown before Work starts and is handed to Work along with the
        // activity and the Intent.
        final BaseCircleDialog progressDlg = new CircleDialog.Builder()
                .setProgressStyle(1)
                .setWidth(0.15f)
                .show(activity.getSupportFragmentManager());

        new Work(activity, data, progressDlg).start();
    }
}
