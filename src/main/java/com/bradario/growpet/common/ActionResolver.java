/*
 * Static bridge from shared game code to platform services. Constructing it stores the new
 * instance in a static field. All static methods except openRateUrl forward to that instance's
 * Listener, so the constructor must run before they are called. With a null listener the game
 * falls back: videos, purchases and invites complete at once and hasVideo reports true. Events and
 * notifications are then dropped.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.Gdx;

public class ActionResolver {
    /**
     * The most recently constructed resolver; constructing another one replaces it.
     */
    static ActionResolver ins;
    Listener listener;

    public ActionResolver(Listener listener) {
        ins = this;
        this.listener = listener;
    }


    public static void showVideo(Runnable runnable) {
        if (ins.listener == null) {
            runnable.run();
        } else {
            ins.listener.showAdVideoWithRunnable(runnable);
        }
    }

    public static void logEvent(String what) {
        if (ins.listener != null)
            ins.listener.logEvent(what);
    }

    public static boolean hasVideo() {
        return ins.listener == null ? true : ins.listener.hasVideo();
    }

    public static void openRateUrl() {
        // On Android the store listing for this package opens; other platforms open a developer
        // page.
        if (Utils.isAndroid())
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.bradario.growpet");
        else
            Gdx.net.openURI("https://apps.example/developer/sample-developer");
    }

    public static void createNotification(long triggerSeconds) {
        if (ins.listener != null)
            ins.listener.createNotification(triggerSeconds);
    }

    public static void purchase(String purchaseId, PurchaseCompleteResolver purchaseCompleteResolver) {
        if (ins.listener == null) {
            // Without a listener the purchase is credited at once, as if it had succeeded.
            purchaseCompleteResolver.onPurchaseComplete(purchaseId);
        } else {
            ins.listener.purchase(purchaseId, purchaseCompleteResolver);
        }
    }

    public static void inviteFriends(Runnable runnable) {
        if (ins.listener == null) {
            runnable.run();
        } else {
            ins.listener.inviteFriends(runnable);
        }
    }

    public interface Listener {
        void logEvent(String what);

        boolean hasVideo();

        void showAdVideoWithRunnable(Runnable runnable);

        void createNotification(long triggerSeconds);

        void purchase(String purchaseId, PurchaseCompleteResolver purchaseCompleteResolver);

        void inviteFriends(Runnable runnable);
    }


}
