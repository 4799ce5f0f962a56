// Stand-in for the CircleDialog library (not served): a framework AlertDialog, with a progress bar
// for the progress style, whose buttons call the builder's listeners.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseCircleDialog extends DialogFragment {
    String title, text, positive, negative;
    CircleDialog.OnButtonClickListener onPositive, onNegative;
    boolean progress;
    float width;

    public void show(FragmentManager manager) {
        show(manager, "CircleDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(text)
                .setView(progress ? new ProgressBar(requireActivity()) : null)
                .setPositiveButton(positive, null).setNegativeButton(negative, null).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        bind(dialog, AlertDialog.BUTTON_POSITIVE, onPositive);
        bind(dialog, AlertDialog.BUTTON_NEGATIVE, onNegative);
        if (width > 0) {
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bind(AlertDialog dialog, int which, CircleDialog.OnButtonClickListener listener) {
        if (listener != null) {
            dialog.getButton(which).setOnClickListener(v -> {
                if (listener.onClick(v)) dismissAllowingStateLoss();
            });
        }
    }
}
