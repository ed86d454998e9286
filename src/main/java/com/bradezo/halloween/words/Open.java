/*
 * Sits beneath the menu and owns the interstitial ad. It creates the ad, starts loading it, then
 * launches MainActivity on top. Once the menu's back press sets isMainFinished, resuming here
 * shows the ad if it is loaded or finishes. Closing a shown ad also finishes. Failed loads are
 * retried at once by the listener, and the static ad lets ShowInterstitial be called from other
 * code while this activity is alive.
 */
package com.bradezo.halloween.words;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Open extends Activity implements AppConstants {
    private static InterstitialAd AdmobInterstitial;
 	public static boolean isMainFinished=false;
	public static Activity activity;
	
    /**
     * Shows the ad when it is ready and then requests another either way. A NullPointerException
     * lands in the catch, which shows and reloads only when the ad exists and is loaded, so a null
     * ad leads to nothing.
     */
    static void ShowInterstitial() {
            try {
                if(AdmobInterstitial.isLoaded())
                {
                    AdmobInterstitial.show();
                }
                   LoadInterstitial();

            }
            catch (NullPointerException e)
            {
                if (AdmobInterstitial !=null) {
                    if (AdmobInterstitial.isLoaded()) {
                        AdmobInterstitial.show();
                        AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                        AdmobInterstitial.loadAd(request);
                    }
                }
            }
        }

    /**
     * Every request is tagged for child-directed treatment. With a null ad the first loadAd
     * throws, and the retry's null check skips it, so no request is made.
     */
    private static void LoadInterstitial() {
        try {
            AdRequest AdmobAdRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            AdmobInterstitial.loadAd(AdmobAdRequest);
        }
        catch (NullPointerException e)
        {
            try {
                if (AdmobInterstitial != null) {
                    AdRequest AdmobAdRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
                    AdmobInterstitial.loadAd(AdmobAdRequest);
                }
            }
            catch (NullPointerException E)
            {
               E.printStackTrace();
            }

        }
    }

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept static so other code can reach this activity until onDestroy.
        activity = this;

        AdmobInterstitial = new InterstitialAd(this);
        String AdmobInterstitialId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AdmobInterstitial.setAdUnitId(AdmobInterstitialId);

        AdmobInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}
											
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// Retries right after each failure, with no delay and no limit.
					LoadInterstitial();
				}
											
				@Override
				public void onAdClosed() {
                    // Finishes only when the menu has already ended. Otherwise this activity stays
                    // beneath the menu.
                    if (isMainFinished)
                        {  finish(); }

				}
										
			});
		// The first load starts before the menu opens, so the ad may be ready by the time back is
		// pressed.
		AdRequest AdmobAdRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		AdmobInterstitial.loadAd(AdmobAdRequest);


        // This activity stays in the back stack and is resumed when the menu finishes.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.gc();

        // Acts only after the menu's back press. A loaded ad is shown and its close finishes this
        // activity through onAdClosed; otherwise it finishes at once. Any exception, including one
        // from a null ad, also finishes it.
        if (isMainFinished)
            try {
            if (AdmobInterstitial.isLoaded()) {
                AdmobInterstitial.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad and the static reference, which both hold this activity; later static
        // calls then take the null-handling paths.
        AdmobInterstitial = null;
        activity = null;
        super.onDestroy();
        System.gc();
    }
}
