package com.squareup.picasso;

import android.widget.TextView;

import org.velrivex.util.AppUtil;
import org.velrivex.util.CoinUIUtil;

public class j_2 implements Runnable {
    private final TextView textView;
    private final int seconds;

    public j_2(TextView textView, int seconds) {
        this.textView = textView;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        textView.setText(String.valueOf(CoinUIUtil.getCoin()));
        if (textView.isAttachedToWindow()) AppUtil.handler.postDelayed(this, seconds * 1000L);
    }
}
