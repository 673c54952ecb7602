package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity Ads SDK (3.x API shape, not Unity's code): the called members only. No
 * ad network is reached: it is ready once initialized, and show() plays no video and tells the
 * listener that the ad was watched.
 */
public class UnityAds {
    public static final String PLACEMENT = "video";
    private static boolean initialized;
    private static IUnityAdsListener listener;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener initListener) {
        Log.i("UnityAds", "initialize " + gameId);
        listener = initListener;
        initialized = true;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static void setListener(IUnityAdsListener newListener) {
        listener = newListener;
    }

    public static boolean isReady() {
        return initialized;
    }

    public static void show(Activity activity) {
        if (!isReady()) return;
        Log.i("UnityAds", "show " + PLACEMENT);
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
