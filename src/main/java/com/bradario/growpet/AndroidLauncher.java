/*
 * Android activity that hosts the libGDX game and acts as its ActionResolver.Listener. It turns
 * the game's requests into analytics events, rewarded video ads, local notifications, in-app
 * purchases and invite dialogs. onCreate starts the game first, then sets up analytics, ads,
 * billing and the social helper. Later lifecycle callbacks pass on to these services. Activity
 * results go to both FacebookHelper and PurchaseHelper in turn. The game reaches this class only
 * through the static ActionResolver that PetGame builds from it.
 */
package com.bradario.growpet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bradario.growpet.common.ActionResolver;
import com.bradario.growpet.common.PurchaseCompleteResolver;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.UnityAds;

public class AndroidLauncher extends AndroidApplication implements ActionResolver.Listener {
    private MyUnityAdsListener myUnityAdsListener = new MyUnityAdsListener();
    private PurchaseHelper purchaseHelper;
    private FacebookHelper facebookHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Passing this activity as the listener lets game code call the methods below through
        // ActionResolver.
        initialize(new PetGame(this), config);

        FlurryAgent.Builder builder = new FlurryAgent.Builder()
                .withLogEnabled(true);
        builder.build(this, getString(R.string.flurry_id));

        // The same listener is passed at initialize and set again, so ad events reach it;
        // showAdVideoWithRunnable later stores the reward runnable on it.
        UnityAds.initialize(this, getString(R.string.unityads_id), myUnityAdsListener);
        UnityAds.setListener(myUnityAdsListener);
        purchaseHelper = new PurchaseHelper(this);
        facebookHelper = new FacebookHelper(this);
        Log.d("GROW_PET", "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // Release the billing connection before the activity itself is torn down.
        purchaseHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers see every result, and PurchaseHelper's boolean return value is ignored
        // here.
        facebookHelper.onActivityResult(requestCode, resultCode, data);
        purchaseHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void logEvent(String val) {
        FlurryAgent.logEvent(val);
    }

    @Override
    public boolean hasVideo() {
        return UnityAds.isReady();
    }

    @Override
    public void showAdVideoWithRunnable(Runnable runnable) {
        // When no ad is ready nothing is shown and the runnable never runs, so callers check
        // hasVideo first.
        if (UnityAds.isReady()) {
            myUnityAdsListener.setFinishVideoRunnable(runnable);
            UnityAds.show(this);
        }
    }

    @Override
    public void createNotification(long triggerSeconds) {
        // The game passes seconds but the publisher adds a millisecond offset to the current time,
        // so 60 seconds becomes 60000 ms.
        NotificationPublisher.createNotification(this, getString(R.string.app_name), getString(R.string.notification_description), 1000 * triggerSeconds);
    }

    @Override
    public void purchase(String purchaseId, PurchaseCompleteResolver purchaseCompleteResolver) {
        purchaseHelper.purchase(purchaseId, purchaseCompleteResolver);
    }

    @Override
    public void inviteFriends(final Runnable runnable) {
        // The invite dialog is built on the Android UI thread, not on the thread the game calls
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                facebookHelper.inviteFriends(runnable);
            }
        });

    }

    public void toast(String t) {
        Toast.makeText(this, t, Toast.LENGTH_SHORT).show();

    }
}
