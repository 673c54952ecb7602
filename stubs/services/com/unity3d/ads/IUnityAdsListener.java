package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' listener interface (3.x API shape, not Unity's code): the members the
 * UnityAds stand-in calls.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
