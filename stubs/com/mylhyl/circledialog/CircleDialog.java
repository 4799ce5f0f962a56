// Stand-in for the CircleDialog library (not served): a builder for BaseCircleDialog.
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {
    /** True closes the dialog. */
    public interface OnButtonClickListener {
        boolean onClick(View v);
    }

    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setText(String text) {
            dialog.text = text;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            dialog.positive = text;
            dialog.onPositive = listener;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            dialog.negative = text;
            dialog.onNegative = listener;
            return this;
        }

        /**
         * This stub ignores the style and only turns progress on, unlike the library, which
         * applies the given progress style.
         */
        public Builder setProgressStyle(int style) {
            dialog.progress = true;
            return this;
        }

        /** A part of the screen's width. */
        public Builder setWidth(float width) {
            dialog.width = width;
            return this;
        }

        public BaseCircleDialog create() {
            return dialog;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager);
            return dialog;
        }
    }
}
