/*
 * Starts the Dolphin emulation screen for a game. startGameForResult checks for 64-bit support and
 * either starts this activity for a result or shows a toast saying the device is not supported.
 * The launch intent carries the game path as a one-element SelectedGames array, Riivolution
 * switched off, and the Game itself. onCreate makes sure DolphinApplication has an application
 * context before the parent activity sets up.
 */
package org.velrivex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ComponentActivity;

import com.emulator.dsss.R;
import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.velrivex.util.AppUtil;
import org.velrivex.util.ProcessUtil;
import org.dolphinemu.dolphinemu.DolphinApplication;

public class DolphinActivity extends DEmulationActivity {

    public static void startGameForResult(ComponentActivity activity, Game game, String gamePath, int requestCode) {
        if (ProcessUtil.isBit64Support()) {
            startGame(activity, game, gamePath, requestCode);
        } else {
            AppUtil.showToast(R.string.core_x64_not_support_device);
        }
    }

    private static void startGame(Activity activity, Game game, String gamePath, int requestCode) {
        // This targets this subclass, so the onCreate below gives the emulator its app context.
        Intent launcher = new Intent(activity, DolphinActivity.class);

        // SelectedGames is an array even though only one path is sent.
        launcher.putExtra("SelectedGames", new String[]{gamePath});
        launcher.putExtra("Riivolution", false);
        launcher.putExtra("EXTRA_GAME", game);

        activity.startActivityForResult(launcher, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The context is set only when it is still null, so an existing one is kept. It is set
        // before super.onCreate so the parent's setup already finds it in place.
        if (DolphinApplication.getAppContext() == null) DolphinApplication.setAppContext(getApplication());
        super.onCreate(savedInstanceState);
    }
}
