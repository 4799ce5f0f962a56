package org.antlr.v4.runtime.atn;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import org.velrivex.is.IronSrouceAd;

public class a_2 implements IronSource.InitializationListener {
    public a_2(int a) {
    }

    @Override
    public void onInitializationComplete() {
        Log.d(IronSrouceAd.getTag(), "onInitializationComplete");
    }
}
