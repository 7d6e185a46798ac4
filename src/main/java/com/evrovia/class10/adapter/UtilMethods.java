/*
 * Static helpers shared by the screens and adapters: string preferences kept in one private file,
 * whole-asset reads as UTF-8 text, and an interstitial shown as soon as it loads. The preferences
 * carry the chosen category from Home's list to the chapter screens.
 */
package com.evrovia.class10.adapter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UtilMethods {

    private static final String PREFERENCES = "class10";
    private static final String FULLSCREEN_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";

    public static String getPreferenceString(Context context, String key) {
        // A key that was never written gives the empty string, not null.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPreferenceString(Context context, String key, String value) {
        // apply() writes to disk later, but a following getPreferenceString in the same process
        // already sees the value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The asset's text, or null when it can't be read.
     */
    public static String loadJSONFromAsset(Context context, String name) {
        // try-with-resources closes the stream on both the success path and the failure path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in chunks until read returns -1. For example, a 10000-byte asset arrives as
            // 4096, 4096 and 1808 bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only after every byte is collected keeps a multi-byte character split
            // across two chunks intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get null for a missing asset, so they must handle it; VideoChapter and
            // HomeTest show that case ending as an empty list.
            return null;
        }
    }

    public static void ShowFullscreenAd(final Activity activity) {
        // Only the loaded case is overridden, so a failed load shows nothing.
        InterstitialAd.load(activity, FULLSCREEN_AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.show(activity);
            }
        });
    }
}
