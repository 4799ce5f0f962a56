/*
 * Provides the coin-and-ad UI. It adds an animated coin badge to the top-right of an activity,
 * shows dialogs that offer an ad for coins, and decides in complianceShowAd whether to show an ad,
 * ask first or skip. Coin counts go through CoinUtil, ads go through GAD, and AdUtil.isNoAd turns
 * off both the badge and the ad path. The public click methods delegate to private ...Body
 * methods, which always return true to the dialog builders. The static tipDlg links successive
 * badge taps so that each tap replaces the previous dialog.
 */
package org.velrivex.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.emulator.dsss.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.swordfish.lemuroid.app.AdUtil;

import org.velrivex.ad.ADsCallback;
import org.velrivex.ad.ConfigEnum;
import org.velrivex.ad.GAD;

public class CoinUIUtil {
    /**
     * Holds the last dialog built by toggleTipDialogBody, kept only so the next tap can dismiss it
     * before assigning a new one.
     */
    static BaseCircleDialog tipDlg;

    public static void addCoin(int count) {
        CoinUtil.addCoin(count);
    }

    public static boolean complianceAdClick(FragmentActivity activity, ADsCallback adsCallback, Boolean finish, View v) {
        return CoinUIUtil.complianceAdClickBody(activity, adsCallback, finish, v);
    }

    private static boolean complianceAdClickBody(FragmentActivity activity, ADsCallback adsCallback, Boolean finish, View v) {
        // The activity is finished right after the ad is started, and only when finish is true.
        // finish is unboxed, so it must not be null. With no ad ready, the callback gets NO_AD and
        // the activity stays open.
        if (GAD.canShowAd(activity)) {
            GAD.showAd(activity, adsCallback, ConfigEnum.AD.ALL);
            if (finish) {
                activity.finish();
            }
        } else {
            adsCallback.call(ADsCallback.Status.NO_AD);
        }
        return true;
    }

    public static boolean complianceNoAdClick(FragmentActivity activity, ADsCallback adsCallback, Boolean finish, View v) {
        return complianceNoAdClickBody(adsCallback, finish, activity, v);
    }

    private static boolean complianceNoAdClickBody(ADsCallback adsCallback, Boolean finish, FragmentActivity activity, View v) {
        // NO_AD is reported before the optional finish, so the callback runs while the activity is
        // still alive.
        adsCallback.call(ADsCallback.Status.NO_AD);
        if (finish) {
            activity.finish();
        }
        return true;
    }

    public static boolean consumeCoinLayoutClick(View view) {
        return consumeCoinLayoutClickBody(view);
    }

    /**
     * This and the other empty click bodies exist only to close their dialog and return true.
     */
    private static boolean consumeCoinLayoutClickBody(View view) {
        return true;
    }

    public static boolean consumeGetCoinClick(View view) {
        return consumeGetCoinClickBody(view);
    }

    public static boolean consumeNoCoinClick(View view) {
        return consumeNoCoinClickBody(view);
    }

    public static boolean consumeCoinImageClick(View view) {
        return consumeCoinImageClickBody(view);
    }

    private static boolean consumeCoinImageClickBody(View view) {
        return true;
    }

    private static boolean consumeGetCoinClickBody(View view) {
        return true;
    }

    private static boolean consumeNoCoinClickBody(View view) {
        return true;
    }

    public static long getCoin() {
        return CoinUtil.getCoin();
    }

    /**
     * The ad is shown with a null callback, so its result is not reported here. When no ad is
     * ready, the user gets only a wait toast and no ad is requested.
     */
    private static boolean getCoinAdClickBody(FragmentActivity activity, View v) {
        if (GAD.canShowAd(activity)) {
            GAD.showAd(activity, null, ConfigEnum.AD.ALL);
        } else {
            AppUtil.showToast(R.string.tip_get_coin_waiting);
        }
        return true;
    }

    public static boolean getCoinAdClick(FragmentActivity activity, View v) {
        return CoinUIUtil.getCoinAdClickBody(activity, v);
    }

    /**
     * Behaves the same as getCoinAdClickBody, but is used by the no-coin warning dialog.
     */
    private static boolean noCoinAdClickBody(FragmentActivity activity, View v) {
        if (GAD.canShowAd(activity)) {
            GAD.showAd(activity, null, ConfigEnum.AD.ALL);
        } else {
            AppUtil.showToast(R.string.tip_get_coin_waiting);
        }
        return true;
    }

    public static boolean noCoinAdClick(FragmentActivity activity, View v) {
        return CoinUIUtil.noCoinAdClickBody(activity, v);
    }

    /**
     * Unlike the other two ad clicks, this one also requests a new ad when none is ready.
     */
    private static boolean freeCoinAdClickBody(FragmentActivity activity, View v) {
        if (GAD.canShowAd(activity)) {
            GAD.showAd(activity, null, ConfigEnum.AD.ALL);
        } else {
            // No ad ready yet: request one and ask the user to wait
            GAD.loadAd(activity);
            AppUtil.showToast(R.string.tip_get_coin_waiting);
        }
        return true;
    }

    public static boolean freeCoinAdClick(FragmentActivity activity, View v) {
        return CoinUIUtil.freeCoinAdClickBody(activity, v);
    }

    public static void complianceShowAd(final FragmentActivity activity
            , ADsCallback adsCallback, Boolean finish, ConfigEnum.AD ad) {
        // The checks run in order. Ad-free mode sends NO_AD. A balance under 30 shows AD.ALL at
        // once, ignoring both the ad parameter and the compliance flag. Otherwise the compliance
        // flag decides. For example, 12 coins shows an ad straight away, while 45 coins with
        // compliance on and an ad ready opens the choice dialog.
        if (AdUtil.isNoAd()) {
            adsCallback.call(ADsCallback.Status.NO_AD);
        } else if (CoinUtil.getCoin() < 30L) {
            GAD.showAd(activity, adsCallback, ConfigEnum.AD.ALL);
        } else if (AppDataUtil.getAdConfig().compliance) {
            // Compliance mode: let the user choose whether to watch the ad
            if (GAD.canShowAd(activity)) {
                new CircleDialog.Builder()
                        .setTitle(activity.getString(R.string.tip_get_coin_title))
                        .setText(activity.getString(R.string.tip_get_coin_summary))
                        .setPositive(activity.getString(R.string.ok), (View v) -> complianceAdClick(activity, adsCallback, finish, v))
                        .setNegative(activity.getString(R.string.cancel), (View v) -> complianceNoAdClick(activity, adsCallback, finish, v))
                        .show(activity.getSupportFragmentManager());
            } else if (CoinUIUtil.getCoin() < 0L) {
                adsCallback.call(ADsCallback.Status.NO_AD);
            } else {
                // No ad is ready, yet the requested type is still passed to GAD.showAd, which
                // decides the outcome.
                GAD.showAd(activity, adsCallback, ad);
            }
        } else {
            GAD.showAd(activity, adsCallback, ad);
        }
    }

    public static void showCoin(FragmentActivity activity) {
        if (AdUtil.isNoAd()) return;
        // Design sizes are scaled by densityDpi/160 to turn dp into pixels, multiplying before the
        // integer division to keep precision. At densityDpi 480 the badge is 240x120 px with a 300
        // px end margin. topMargin stays a raw 20 px and is not scaled.
        int designDp = 160;
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        LayoutInflater inflater = LayoutInflater.from(activity);
        int designWidth = 80;
        int designHeight = 40;
        int marginRight = 100;
        int width = densityDpi * designWidth / designDp;
        int height = densityDpi * designHeight / designDp;
        int realMarginRight = densityDpi * marginRight / designDp;
        View coinView = inflater.inflate(R.layout.layout_coin, null, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.topMargin = 20;
        lp.setMarginEnd(realMarginRight);
        lp.gravity = Gravity.END | Gravity.TOP;
        // addContentView overlays the badge on top of the activity's existing content, anchored to
        // the top-end corner.
        activity.addContentView(coinView, lp);
        ImageView coinImg = coinView.findViewById(R.id.coinImg);
        coinImg.setBackgroundResource(R.drawable.coin_anim);
        ((AnimationDrawable) coinImg.getBackground()).start();
        coinImg.setOnClickListener(v -> toggleTipDialog(activity, v));

        // Updating the coin text is left to CoinTextUpdater, which first runs one second after the
        // badge is added.
        AppUtil.handler.postDelayed(new CoinTextUpdater(coinView.findViewById(R.id.coinText), 5), 1000);
    }

    public static void showGetCoinDlg(FragmentActivity activity) {
        new CircleDialog.Builder()
                .setTitle(activity.getString(R.string.tip_get_coin_title))
                .setText(activity.getString(R.string.tip_get_coin_summary))
                .setPositive(activity.getString(R.string.ok), (View v) -> getCoinAdClick(activity, v))
                .setNegative(activity.getString(R.string.cancel), CoinUIUtil::consumeGetCoinClick)
                .show(activity.getSupportFragmentManager());
    }

    public static void showNoCoinDlg(FragmentActivity activity) {
        new CircleDialog.Builder()
                .setTitle(activity.getString(R.string.warning))
                .setText(activity.getString(R.string.coin_mode_no_coin))
                .setPositive(activity.getString(R.string.ok), (View v) -> noCoinAdClick(activity, v))
                .setNegative(activity.getString(R.string.cancel), CoinUIUtil::consumeNoCoinClick)
                .show(activity.getSupportFragmentManager());
    }

    private static void toggleTipDialogBody(FragmentActivity activity, View v) {
        // Any visible earlier dialog is closed first. A failure while dismissing is logged and
        // ignored, so the new dialog is still shown.
        if (tipDlg != null && !tipDlg.isHidden()) {
            try {
                tipDlg.dismissAllowingStateLoss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Each call builds and shows a new dialog rather than just closing the open one. In
        // ad-free mode it only says that ads are removed. Otherwise it offers a free-coin ad or
        // cancel.
        tipDlg = (AdUtil.isNoAd()
                ? new CircleDialog.Builder()
                .setText(activity.getString(R.string.tip_ad_removed))
                .setNegative(activity.getString(R.string.ok), CoinUIUtil::consumeCoinLayoutClick)
                : new CircleDialog.Builder()
                .setTitle(activity.getString(R.string.tip_get_coin_title))
                .setText(activity.getString(R.string.tip_get_coin_summary))
                .setNegative(activity.getString(R.string.cancel), CoinUIUtil::consumeCoinImageClick)
                .setPositive(activity.getString(R.string.tip_free_coin), (View view) -> freeCoinAdClick(activity, view)))
                .create();

        tipDlg.show(activity.getSupportFragmentManager());
    }

    public static void toggleTipDialog(FragmentActivity activity, View v) {
        toggleTipDialogBody(activity, v);
    }

}
