/*
 * Relays ad callbacks and pays a one-shot reward after a completed video: setFinishVideoRunnable
 * arms it, and onUnityAdsFinish posts it to the libGDX render thread.
 */
package com.bradario.growpet;

import com.badlogic.gdx.Gdx;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MyUnityAdsListener implements IUnityAdsListener {
    private Runnable finishVideoRunnable;

    public void setFinishVideoRunnable(Runnable finishVideoRunnable) {
        this.finishVideoRunnable = finishVideoRunnable;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    /**
     * Only a watched ad pays, once, on the game's thread.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Taking and clearing the field before the result check means a skipped or failed ad also
        // throws the reward away.
        Runnable runnable = finishVideoRunnable;
        finishVideoRunnable = null;
        if (result == UnityAds.FinishState.COMPLETED && runnable != null) {
            Gdx.app.postRunnable(runnable);
        }
    }
}
