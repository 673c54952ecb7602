/*
 * App tests of the upgrades shop: buying with coins and with sapphires, rows opening one after
 * another, stars, the free video upgrade, the video x2 mode, the invite row and the rate window.
 */
package com.bradario.growpet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.growpet.ui.ShopViewItem;
import com.facebook.share.widget.AppInviteDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends GameTest {
    @Test
    public void shopRowsBuyWithCoinsThenSapphiresUnlockInOrderAndEarnStars() {
        float coins = noIncome();
        phone.frames(0.3f);
        assertTrue(ui.shopAlarm.isVisible());
        openShop();
        assertTrue(ui.shopWindow.isVisible());
        // Thirteen rows: the twelve helpers and, last, the social one.
        assertEquals(13, ui.shopWindow.table.getChildren().size);
        ShopViewItem first = shopRow(0);
        assertTrue(first.priceGrp.isVisible());
        assertFalse(first.superPriceGrp.isVisible());
        assertFalse(shopRow(1).priceGrp.isVisible());
        assertEquals("50", text(first.price));

        tap(first.priceImage);
        assertEquals(coins - 50, model.coins, 0);
        assertEquals(1, model.helpers.get(0).upgrade);
        assertEquals("UPGRADE 1", text(first.upgrade));
        // 57 is 50 raised by 15% and truncated.
        assertEquals("57", text(first.price));
        // Buying a row opens the next row's price and its own sapphire price.
        assertTrue(shopRow(1).priceGrp.isVisible());
        assertFalse(shopRow(2).priceGrp.isVisible());
        assertTrue(first.superPriceGrp.isVisible());
        assertEquals(new Color(0.3f, 0.3f, 0.3f, 1f), first.priceImage.getColor());
        phone.frames(0.3f);
        assertFalse(ui.shopAlarm.isVisible());

        // With no sapphires the sapphire button changes nothing.
        tap(first.superPriceImage);
        assertEquals(1, model.helpers.get(0).upgrade);
        model.supercoins = 12;
        // From upgrade 9 the sapphire price is 5, so 12 sapphires leave 7 and the row reads
        // UPGRADE 10.
        model.helpers.get(0).upgrade = 9;
        tap(first.superPriceImage);
        assertEquals(10, model.helpers.get(0).upgrade);
        assertEquals(7, model.supercoins, 0);
        assertEquals("UPGRADE 10", text(first.upgrade));
        assertEquals(Color.WHITE, star(first, 0).getColor());
        assertEquals(Color.BLUE, star(first, 1).getColor());
        assertTrue(star(first, 0).isVisible());
    }

    @Test
    public void freeButtonOnTheLastOpenRowUpgradesItsHelperAfterAVideo() {
        openShop();
        tap(shopRow(0).priceImage);
        // The free button shows only on the last open row, which after one purchase is row 0.
        assertTrue(shopRow(0).freeGrp.isVisible());
        assertFalse(shopRow(1).freeGrp.isVisible());

        tap(shopRow(0).freeImage);
        assertTrue(ui.videoWindow.isVisible());
        assertEquals("WATCH VIDEO FOR UPGRADE", text(ui.videoWindow.text));
        tap(ui.videoWindow.yes);
        phone.frame();
        assertFalse(ui.videoWindow.isVisible());
        assertEquals(2, model.helpers.get(0).upgrade);
        assertEquals("UPGRADE 2", text(shopRow(0).upgrade));
    }

    @Test
    public void x2ButtonDoublesTapsForThirtySecondsAfterAVideo() {
        float coins = noIncome();
        assertTrue(ui.x2Button.isVisible());
        tap(ui.x2Button);
        assertTrue(ui.videoWindow.isVisible());
        assertEquals("2x CLICK FOR 30 SEC", text(ui.videoWindow.text));
        tap(ui.videoWindow.yes);
        phone.frame();
        // In x2 mode one tap pays 2 coins.
        assertTrue(model.x2Mode);
        tapPet();
        assertEquals(coins + 2, model.coins, 0);

        // After 29 s the mode is still on; once it ends the next tap pays 1, making 3 in all.
        phone.frames(29);
        assertTrue(model.x2Mode);
        waitFor(() -> !model.x2Mode);
        tapPet();
        assertEquals(coins + 3, model.coins, 0);
    }

    @Test
    public void inviteUpgradesTheSocialHelperOnlyWhenFacebookReportsSuccess() {
        openShop();
        // Scrolls to the bottom and applies it at once so the social row, index 12, can be tapped.
        ui.shopWindow.pane.setScrollPercentY(1);
        ui.shopWindow.pane.updateVisualScroll();
        phone.frame();
        ShopViewItem social = shopRow(12);
        assertEquals("INVITE", text(social.price));
        ShadowActivity activity = shadowOf(phone.launcher);

        tap(social.priceImage);
        Intent invite = activity.getNextStartedActivityForResult().intent;
        assertEquals(AppInviteDialog.ACTION, invite.getAction());
        // A RESULT_OK answer to the invite activity raises the social helper to 2; a cancelled one
        // changes nothing.
        activity.receiveResult(invite, Activity.RESULT_OK, new Intent());
        assertEquals(2, model.socialHelper.upgrade);
        assertEquals("UPGRADE 2", text(social.upgrade));
        assertTrue(flurry().contains("logEvent facebook invite friend"));

        tap(social.priceImage);
        activity.receiveResult(activity.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, model.socialHelper.upgrade);
    }

    @Test
    public void rateWindowShowsAfterMoreThanFiftyCoinUpgradesAndOpensTheStorePage() {
        // Enough coins for every coin upgrade in the loop.
        model.coins = 1e9f;
        openShop();
        for (int i = 0; i < 51; i++) tap(shopRow(0).priceImage);
        assertFalse(ui.rateWindow.isVisible());
        // 51 coin upgrades show nothing; the 52nd opens the rate window.
        tap(shopRow(0).priceImage);
        assertTrue(ui.rateWindow.isVisible());

        tap(ui.rateWindow.yes);
        Intent store = shadowOf(phone.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.bradario.growpet"), store.getData());
        // Child 1 of the rate window closes it.
        tap(ui.rateWindow.getChildren().get(1));
        assertFalse(ui.rateWindow.isVisible());
    }

    /**
     * The five stars are the row's last children.
     */
    private static Actor star(ShopViewItem row, int index) {
        return row.getChildren().get(row.getChildren().size - 5 + index);
    }
}
