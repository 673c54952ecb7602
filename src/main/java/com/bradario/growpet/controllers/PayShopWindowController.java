/*
 * Rebuilds the shop table each time it is shown, with three sapphire packs. Clicking an item's
 * price image runs that pack's Runnable. The Runnable starts a purchase through ActionResolver
 * with the pack's product id and a new PurchaseCompleteResolver bound to the model.
 */
package com.bradario.growpet.controllers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.growpet.common.ActionResolver;
import com.bradario.growpet.common.PurchaseCompleteResolver;
import com.bradario.growpet.common.Purchases;
import com.bradario.growpet.ext.ScaleTargetClickListener;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.ui.PayShopWindow;
import com.bradario.growpet.ui.PayShopWindowItem;

public class PayShopWindowController {
    PayShopWindow payShopWindow;
    Model model;

    /**
     * Created once and reused by every rebuild of the table.
     */
    Sap200Runnable sap200Runnable = new Sap200Runnable();
    Sap500Runnable sap500Runnable = new Sap500Runnable();
    Sap1250Runnable sap1250Runnable = new Sap1250Runnable();

    public PayShopWindowController(PayShopWindow payShopWindow, Model model) {
        this.payShopWindow = payShopWindow;
        this.model = model;
    }

    public void showWindow() {
        Table table = payShopWindow.table;
        // Clearing first stops repeated showWindow() calls from stacking duplicate rows.
        table.clear();

        PayShopWindowItem[] items = {
                createItem("shp200", "200 sapphires", "", "1$", sap200Runnable),
                createItem("shp500", "500 sapphires", "", "2$", sap500Runnable),
                createItem("shp1250", "1250 sapphires", "", "4$", sap1250Runnable)
        };
        for (PayShopWindowItem item : items) {
            table.add(item).padBottom(10);
            table.row();
        }
        payShopWindow.showWithHideOther();
    }

    private PayShopWindowItem createItem(String iconTexName, String title, String desc, String price, Runnable runnable) {
        PayShopWindowItem payShopWindowItem = new PayShopWindowItem(iconTexName, title, desc, price);
        // Only the price image listens for clicks; the rest of the item does not start a purchase.
        payShopWindowItem.priceImage.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                runnable.run();
            }
        });
        return payShopWindowItem;
    }

    private class Sap200Runnable implements Runnable {
        @Override
        public void run() {
            // A fresh resolver is made for each purchase attempt.
            ActionResolver.purchase(Purchases.purchase_id0, new PurchaseCompleteResolver(model));
        }
    }

    private class Sap500Runnable implements Runnable {
        @Override
        public void run() {
            ActionResolver.purchase(Purchases.purchase_id1, new PurchaseCompleteResolver(model));
        }
    }

    private class Sap1250Runnable implements Runnable {
        @Override
        public void run() {
            ActionResolver.purchase(Purchases.purchase_id2, new PurchaseCompleteResolver(model));
        }
    }
}
