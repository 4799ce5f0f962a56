/*
 * On creation, passes the launching intent's "SelectedGames" string array and its "Riivolution"
 * flag, which is false when absent, straight to NativeLibrary.run.
 */
package org.velrivex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.dolphinemu.dolphinemu.NativeLibrary;

public class DEmulationActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NativeLibrary.run(intent.getStringArrayExtra("SelectedGames"), intent.getBooleanExtra("Riivolution", false));
    }
}
