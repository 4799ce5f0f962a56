/*
 * Robolectric tests of DolphinActivity.startGameForResult. A launch should start DolphinActivity
 * for a result with the game under "EXTRA_GAME", and creating that activity should log the native
 * run of the path. A device without any 64-bit ABI should get a toast and no launch.
 */
package org.velrivex.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import org.dolphinemu.dolphinemu.DolphinApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DolphinActivityTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final Game game = new Game(1);

    /** Also the README's start command: the game's path comes from -Dgame. */
    @Test
    public void launch() {
        // Without -Dgame the default path is used; the log check compares against whichever path
        // was chosen.
        String path = System.getProperty("game", "/sdcard/Games/game.iso");
        DolphinApplication.setAppContext(null);
        DolphinActivity.startGameForResult(activity, game, path, 7);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The request code passed in must come back unchanged.
        assertEquals(7, started.requestCode);
        assertEquals(DolphinActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(game, started.intent.getSerializableExtra("EXTRA_GAME"));
        Robolectric.buildActivity(DolphinActivity.class, started.intent).create();
        assertEquals("run [" + path + "] riivolution=false", ShadowLog.getLogsForTag("NativeLibrary").get(0).msg);
    }

    @Test
    public void aDeviceWithout64BitSupportIsRefused() {
        // An empty 64-bit ABI list makes ProcessUtil.isBit64Support return false, so the device
        // looks 32-bit.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[0]);
        DolphinActivity.startGameForResult(activity, game, "game.iso", 7);
        // The refusal toast is posted, so the looper runs before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("This core needs a 64-bit device", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
