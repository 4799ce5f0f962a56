/*
 * Refreshes a TextView with the coin count and reschedules itself on the shared main handler.
 */
package org.velrivex.util;

import android.widget.TextView;

public class CoinTextUpdater implements Runnable {
    private final TextView textView;
    private final int seconds;

    public CoinTextUpdater(TextView textView, int seconds) {
        this.textView = textView;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        textView.setText(String.valueOf(CoinUIUtil.getCoin()));
        // Rescheduling stops once the view is detached; a value of 5 for seconds gives a 5000 ms
        // delay.
        if (textView.isAttachedToWindow()) AppUtil.handler.postDelayed(this, seconds * 1000L);
    }
}
