/*
 * Checks connectivity, shows a no-connection dialog, and runs a com.facebook.ads interstitial
 * before the next screen, all through one shared instance. displayInterstitial makes a new ad each
 * time and shows it as soon as it loads. It then hands control back through MyCallback, either
 * after the ad is dismissed or after it fails. isInternetOn and alert do not touch the ad, so the
 * caller decides whether to check the connection first.
 */
package com.Zenvilin.tushar.photo_editer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * The interstitial shown before each next screen, and the connection check that comes first.
 */
public class FbAd {

    private static final String TAG = "FbAd";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FbAd instance;
    /**
     * Replaced by each displayInterstitial call. The listener reads this field rather than its Ad
     * argument, so it always acts on the latest ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * The caller's continuation, run when the ad closes or cannot be loaded.
     */
    public interface MyCallback {
        void callbackCall();
    }

    public static FbAd getInstance() {
        if (instance == null) {
            instance = new FbAd();
        }
        return instance;
    }

    public boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does one that exists but is not yet
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void alert(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.no_internet)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Loads and shows an interstitial; the callback runs once it is closed, or when none could be
     * shown, so the next screen opens either way.
     */
    public void displayInterstitial(Activity activity, final MyCallback myCallback) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown the moment loading ends; there is no separate preload step.
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                myCallback.callbackCall();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, adError.getErrorMessage());
                // A failed load still continues, so having no ad never blocks the next screen.
                myCallback.callbackCall();
            }
        });
        interstitialAd.loadAd();
    }
}
