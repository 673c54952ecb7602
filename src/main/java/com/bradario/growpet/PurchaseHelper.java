/*
 * Connects the game's purchase requests to Google Play in-app billing through BillingProcessor.
 * purchase remembers the resolver and starts the purchase flow. The activity forwards its results
 * to handleActivityResult. On success onProductPurchased credits the product, then consumes it so
 * it can be bought again. Only one resolver is held, so a later purchase call replaces the one
 * waiting on an earlier purchase.
 */
package com.bradario.growpet;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bradario.growpet.common.PurchaseCompleteResolver;

public class PurchaseHelper implements BillingProcessor.IBillingHandler {
    private AndroidLauncher launcher;
    private BillingProcessor bp;
    private PurchaseCompleteResolver purchaseCompleteResolver;

    public PurchaseHelper(AndroidLauncher launcher) {
        this.launcher = launcher;
        // The license key comes from string resources, and this helper is registered to receive
        // the billing callbacks.
        bp = new BillingProcessor(launcher, launcher.getString(R.string.google_license_key), this);
    }

    public void purchase(String purchaseId, PurchaseCompleteResolver purchaseCompleteResolver) {
        this.purchaseCompleteResolver = purchaseCompleteResolver;
        bp.purchase(launcher, purchaseId);
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The reward is granted before the product is consumed; consuming lets the same product id
        // be purchased again.
        purchaseCompleteResolver.onPurchaseComplete(productId);
        bp.consumePurchase(productId);
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingInitialized() {

    }

    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
    }

    protected boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return bp.handleActivityResult(requestCode, resultCode, data);
    }

}
