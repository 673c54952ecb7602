/*
 * Builds and drives the shop list: one row per helper in the model plus a trailing social-invite
 * row, with buttons that spend coins or super coins, or open a video offer for a free upgrade.
 * updateUI rebuilds every row from scratch and wires its listeners, then checkOpenOrUpgrade
 * decides which rows and buttons are shown and how prices are tinted; update re-runs only that
 * second step. Click handlers call the model first and change the row only when the model reports
 * success. The items array stays index-aligned with model.helpers, which the visibility pass
 * depends on.
 */
package com.bradario.growpet.controllers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.common.ActionResolver;
import com.bradario.growpet.common.SoundManager;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.ScaleTargetClickListener;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;
import com.bradario.growpet.ui.ShopViewItem;
import com.bradario.growpet.ui.ShopWindow;

public class ShopWindowAndModelController {
    GameScreen gameScreen;
    Model model;

    ShopWindow shopWindow;
    /**
     * Holds rows for model.helpers only, in the same order; the social row is left out, so
     * items.get(i) always pairs with model.helpers.get(i).
     */
    Array<ShopViewItem> items = new Array<ShopViewItem>();

    //price colors
    Color canBuyColor = Color.WHITE;
    /**
     * Dark grey tint for a price button the player cannot afford yet; white leaves the button's
     * image untinted.
     */
    Color notCanBuyColor = new Color(0.3f, 0.3f, 0.3f, 1f);

    public ShopWindowAndModelController(GameScreen gameScreen, ShopWindow shopWindow) {
        this.gameScreen = gameScreen;
        this.model = gameScreen.model;
        this.shopWindow = shopWindow;
    }

    /**
     * Order matters: rows are rebuilt before the window is shown, and the slide-in starts from the
     * rebuilt pane.
     */
    public void showWindow() {
        updateUI();
        showAnimation();
        shopWindow.showWithHideOther();
    }

    public void updateUI() {
        Table table = shopWindow.table;
        // Clearing both the table and items first stops repeated calls from stacking duplicate
        // rows or leaving stale entries in items, which checkOpenOrUpgrade indexes by helper.
        table.clearChildren();
        items.clear();
        for (int i = 0; i < model.helpers.size; i++) {
            PetHelperModel helperModel = model.helpers.get(i);
            String iconName = "shopitemicon" + i;

            ShopViewItem item = new ShopViewItem(iconName, helperModel.name, "" + helperModel.upgrade, Utils.formatFloat2(helperModel.calcGives()),
                    Utils.convertCoins(helperModel.calcCoinPrice()), Utils.convertCoins(helperModel.calcSuperCoinPrice()));
            items.add(item);

            // A closed helper keeps its row but shows a black silhouette icon with no level,
            // output or stars.
            boolean open = helperModel.isOpen();
            item.icon.setColor(open ? Color.WHITE : Color.BLACK);
            item.upgrade.setVisible(open);
            item.gives.setVisible(open);
            item.setStars(open, helperModel.calcStars());
            boolean hasPrice = helperModel.hasPrice();
            boolean hasSuperPrice = helperModel.hasSuperPrice();

            // Initial visibility only; the checkOpenOrUpgrade call at the end of this method
            // overrides both groups.
            item.priceGrp.setVisible(hasPrice);
            item.superPriceGrp.setVisible(hasSuperPrice);

            table.add(item);
            table.row();

            // Copied into a final local so each listener below captures this row's index rather
            // than the loop variable.
            final int helperIndex = i;
            if (hasPrice) {
                item.priceImage.addListener(new ScaleTargetClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The model decides whether the purchase succeeds; on failure the row is
                        // left unchanged and no sound plays.
                        if (!model.upgradeCoins(helperIndex)) {
                            return;
                        }
                        item.setUpgrade("" + helperModel.upgrade);
                        item.setGives(Utils.formatFloat2(helperModel.calcGives()));
                        item.price.setText(Utils.convertCoins(helperModel.calcCoinPrice()));
                        item.icon.setColor(Color.WHITE);
                        item.upgrade.setVisible(true);
                        item.gives.setVisible(true);
                        item.setStars(true, helperModel.calcStars());
                        SoundManager.playLevelUpHelper();
                        // Re-evaluated after each purchase because opening this helper can
                        // activate the next row and change which rows are affordable.
                        checkOpenOrUpgrade();
                        gameScreen.rateWindowController.show();
                    }
                });
            }

            if (hasSuperPrice) {
                item.superPriceImage.addListener(new ScaleTargetClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        if (!model.upgradeSuperCoins(helperIndex)) {
                            return;
                        }
                        item.setUpgrade("" + helperModel.upgrade);
                        item.setGives(Utils.formatFloat2(helperModel.calcGives()));
                        item.price.setText(Utils.convertCoins(helperModel.calcCoinPrice()));
                        item.icon.setColor(Color.WHITE);
                        item.upgrade.setVisible(true);
                        item.gives.setVisible(true);
                        item.setStars(true, helperModel.calcStars());
                        SoundManager.playLevelUpHelper();
                        checkOpenOrUpgrade();
                    }
                });
            }

            // The free button is wired only on rows with a coin price; which row actually shows it
            // is decided in checkOpenOrUpgrade.
            if (hasPrice) {
                item.freeImage.addListener(new ScaleTargetClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        Utils.log("ShopWindow free button");
                        gameScreen.videoWindowController.showFreeHelperUpgrade(helperIndex);
                    }
                });
            }
        }
        // The social row is added after the helpers and is not put in items, so the visibility
        // pass never touches it.
        addSocialHelperItem(table);
        checkOpenOrUpgrade();
    }

    private void checkOpenOrUpgrade() {
        // Does nothing until updateUI has built rows, so calling update early has no effect.
        if (items.size == 0)
            return;
        // Counts the unbroken run of open helpers from the start; the first closed helper ends the
        // count even if later ones are open.
        int openItemsCount = 0;
        for (PetHelperModel helperModel : model.helpers) {
            if (helperModel.isOpen()) {
                openItemsCount++;
            } else {
                break;
            }
        }
        // One extra row, the next helper to unlock, becomes active, capped at the helper count.
        // Example: five helpers with the first two open gives 2, then min(5, 3) = 3, so rows 0 to
        // 2 are active.
        openItemsCount = Math.min(model.helpers.size, openItemsCount + 1);


        for (int i = 0; i < items.size; i++) {
            ShopViewItem item = items.get(i);
            PetHelperModel helperModel = model.helpers.get(i);
            boolean active;
            boolean hasPrice;
            boolean hasSuperPrice;
            active = i < openItemsCount;
            hasPrice = active && helperModel.hasPrice();
            hasSuperPrice = active && helperModel.hasSuperPrice();
            // The super price shows on each active row before the last one, and on the last active
            // row only when it has no coin price. With openItemsCount 3, rows 0 and 1 qualify; row
            // 2 qualifies only if it lacks a coin price.
            hasSuperPrice = hasSuperPrice && (i < (openItemsCount - 1) || i < openItemsCount && !helperModel.hasPrice());
            updateItemVisible(item.priceImage, active);
            updateItemVisible(item.price, active);
            updateItemVisible(item.superPriceImage, active);
            updateItemVisible(item.superPrice, active);


            item.priceGrp.setVisible(hasPrice);
            item.superPriceGrp.setVisible(hasSuperPrice);
            // Every free button is hidden here, then at most one is shown again below.
            item.freeGrp.setVisible(false);


            // The tint reflects affordability at this moment, so it goes stale until this pass
            // runs again after the totals change.
            Color coinColor = model.canUpgrade(i) ? canBuyColor : notCanBuyColor;
            Color sapphireColor = model.canUpgradeSuper(i) ? canBuyColor : notCanBuyColor;
            item.priceImage.setColor(coinColor);
            item.superPriceImage.setColor(sapphireColor);
        }

        //add item with free upgrade
        if (ActionResolver.hasVideo() && openItemsCount > 1) {
            // The free offer goes on the row just before the newest active one; with
            // openItemsCount 3 that is row 1.
            int freeIndex = Math.max(0, openItemsCount - 2);
            items.get(freeIndex).freeGrp.setVisible(true);
        }
    }

    private void showAnimation() {
        ScrollPane pane = shopWindow.pane;
        float dur = 0.2f;
        float dist = 900;

        // Jumps the pane 900 units down, then animates it back by the same distance over 0.2
        // seconds, so it ends where it started.
        pane.moveBy(0, -dist);
        pane.addAction(Actions.moveBy(0, dist, dur, Interpolation.circleOut));
    }

    private void updateItemVisible(Actor actor, boolean visible) {
        // The pop-in runs only on a hidden-to-visible change, so repeated passes over actors that
        // are already visible do not restart it.
        if (!actor.isVisible() && visible) {
            actor.setScale(0.1f);
            actor.addAction(Actions.scaleTo(1f, 1f, 0.25f, Interpolation.circleOut));
        }
        actor.setVisible(visible);
    }

    public void update() {
        checkOpenOrUpgrade();
    }

    public void addSocialHelperItem(Table table) {
        final PetHelperModel helperModel = model.socialHelper;

        // The social row shows INVITE in place of a coin price and an empty super price; its icon
        // is always white, unlike helper rows.
        final ShopViewItem item = new ShopViewItem("shopitemicon12", helperModel.name, "" + helperModel.upgrade, Utils.formatFloat2(helperModel.calcGives()),
                "INVITE", "");


        boolean open = helperModel.isOpen();

        item.icon.setColor(Color.WHITE);
        item.upgrade.setVisible(open);
        item.gives.setVisible(open);
        item.setStars(open, helperModel.calcStars());
        item.superPriceGrp.setVisible(false);
        item.freeGrp.setVisible(false);

        table.add(item);
        table.row();

        // No affordability check here: the upgrade happens only inside the callback handed to
        // inviteFriends, and checkOpenOrUpgrade is not run for this row.
        item.priceImage.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                ActionResolver.inviteFriends(new Runnable() {
                    @Override
                    public void run() {

                        helperModel.doUpgrade();
                        item.setUpgrade("" + helperModel.upgrade);
                        item.setGives(Utils.formatFloat2(helperModel.calcGives()));
                        item.icon.setColor(Color.WHITE);
                        item.upgrade.setVisible(true);
                        item.gives.setVisible(true);
                        item.setStars(true, helperModel.calcStars());
                        SoundManager.playLevelUpHelper();
                        ActionResolver.logEvent("facebook invite friend");
                    }
                });
            }
        });
    }
}
