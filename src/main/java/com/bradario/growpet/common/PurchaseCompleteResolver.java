/*
 * Credits the model with the sapphire amount Purchases maps to a completed purchase id, e.g. 500
 * for purchase_id1.
 */
package com.bradario.growpet.common;

import com.bradario.growpet.model.Model;

public class PurchaseCompleteResolver {
    Model model;


    public PurchaseCompleteResolver(Model model) {
        this.model = model;
    }

    public void onPurchaseComplete(String purchaseId) {
        model.addSapphires(Purchases.getPrize(purchaseId));
    }

}
