/*
 * Thread that runs RomUtils.createRomsFolder off the main thread and then closes the progress
 * dialog.
 */
package org.velrivex.util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.BaseCircleDialog;

public class Work extends Thread {
    private final FragmentActivity activity;
    private final Intent data;
    private final BaseCircleDialog progressDlg;

    public Work(FragmentActivity activity, Intent data, BaseCircleDialog progressDlg) {
        this.activity = activity;
        this.data = data;
        this.progressDlg = progressDlg;
    }

    @Override
    public void run() {
        RomUtils.createRomsFolder(activity, data);
        // Posted to the main looper; allowing state loss lets it dismiss even after the activity
        // has saved its state.
        AppUtil.handler.post(progressDlg::dismissAllowingStateLoss);
    }
}
