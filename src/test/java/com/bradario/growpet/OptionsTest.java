/*
 * App tests of the options window and what it opens: the sound and music ticks and their saved
 * state, the store link, the paid shop and statistics windows, the sapphire packs and the audio
 * itself.
 */
package com.bradario.growpet;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.growpet.common.Assets;
import com.bradario.growpet.common.Purchases;
import com.bradario.growpet.common.SoundManager;
import com.bradario.growpet.ui.PayShopWindowItem;
import com.bradario.growpet.ui.StatWindowItem;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OptionsTest extends GameTest {
    private Actor tick(int index) {
        // The options window's children from index 6 on are the ticks: index 0 for sound, 1 for
        // music.
        return ui.optionsWindow.getChildren().get(6 + index);
    }

    @Test
    public void optionsSwitchAndSaveTheTicksAndLeadToStoreShopAndStats() {
        tap(ui.settings);
        assertTrue(ui.optionsWindow.isVisible());
        assertTrue(tick(0).isVisible());
        assertTrue(tick(1).isVisible());
        assertTrue(Assets.getMusic().isPlaying());

        tap(ui.optionsWindow.soundTouchGrp);
        assertFalse(SoundManager.getSoundState());
        assertFalse(tick(0).isVisible());
        tap(ui.optionsWindow.musicTouchGrp);
        assertFalse(SoundManager.getMusicState());
        assertFalse(tick(1).isVisible());
        assertFalse(Assets.getMusic().isPlaying());

        tap(ui.optionsWindow.like);
        assertEquals(Intent.ACTION_VIEW, shadowOf(phone.launcher).getNextStartedActivity().getAction());
        tap(ui.optionsWindow.shop);
        assertTrue(ui.payShopWindow.isVisible());
        assertFalse(ui.optionsWindow.isVisible());
        // Going back from the paid shop returns to options, where stats is tapped next.
        tap(ui.payShopWindow.backButton);
        tap(ui.optionsWindow.stats);
        assertTrue(ui.statWindow.isVisible());
        tap(ui.statWindow.backButton);
        assertTrue(ui.optionsWindow.isVisible());
        tap(ui.optionsWindow.musicTouchGrp);
        assertTrue(SoundManager.getMusicState());
        assertTrue(Assets.getMusic().isPlaying());
        // Child 2 of the options window closes it.
        tap(ui.optionsWindow.getChildren().get(2));
        assertFalse(ui.optionsWindow.isVisible());

        // After pause, close and a new start, sound stays off and music on, so both switches are
        // stored.
        restart();
        assertFalse(tick(0).isVisible());
        assertTrue(tick(1).isVisible());
        assertTrue(Assets.getMusic().isPlaying());
    }

    @Test
    public void statisticsShowAllClicksUpgradesCoinsAndSapphires() {
        noIncome();
        float coins = screen.statModel.allCoins;
        for (int i = 0; i < 3; i++) tapPet();
        openShop();
        tap(shopRow(0).priceImage);
        tap(ui.settings);
        tap(ui.optionsWindow.stats);

        StringBuilder rows = new StringBuilder();
        for (Actor row : ui.statWindow.table.getChildren()) {
            rows.append(String.join("", texts((StatWindowItem) row))).append('|');
        }
        // All coins counts the three tapped coins on top of the starting value; the coins spent on
        // the upgrade are not taken off.
        assertEquals("All clicks: 3|All upgrades: 1|All coins: " + (long) (coins + 3) + "|All sapphires: 0|", rows.toString());
    }

    @Test
    public void sapphirePackPriceAsksTheBillingLibraryAndOnlyItsCallbackPays() {
        tap(ui.settings);
        tap(ui.optionsWindow.shop);
        List<String> titles = Arrays.asList("200 sapphires", "500 sapphires", "1250 sapphires");
        for (int i = 0; i < 3; i++) {
            PayShopWindowItem item = (PayShopWindowItem) ui.payShopWindow.table.getChildren().get(i);
            assertEquals(titles.get(i), text(item.title));
        }
        tap(((PayShopWindowItem) ui.payShopWindow.table.getChildren().get(1)).priceImage);
        // A fifth of a second of frames pays nothing, because the tap only starts the purchase.
        phone.frames(0.2f);
        assertEquals(0, model.supercoins, 0);

        // Reads the launcher's private purchase helper, whose resolver the tap has set; reporting
        // the second pack's id pays its 500 sapphires.
        PurchaseHelper purchaseHelper = ReflectionHelpers.getField(phone.launcher, "purchaseHelper");
        assertNotNull(ReflectionHelpers.getField(purchaseHelper, "purchaseCompleteResolver"));
        purchaseHelper.onProductPurchased(Purchases.purchase_id1, null);
        assertEquals(500, model.supercoins, 0);
    }

    @Test
    public void effectsPlayOnlyWhileSoundIsOnAndMusicLoopsAndFollowsTheApp() {
        // The list of sounds played through Gdx.audio's SoundPool, read by reflection.
        List<?> played = ReflectionHelpers.getField(shadowOf((android.media.SoundPool) ReflectionHelpers.getField(Gdx.audio, "soundPool")), "playedSounds");
        Music music = Assets.getMusic();
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        assertEquals(0.3f, music.getVolume(), 0);

        tap(ui.settings);
        assertEquals(1, played.size());
        tap(ui.optionsWindow.getChildren().get(2));
        // Waits until the window backdrop is hidden before tapping the pet.
        waitFor(() -> !ui.windowBack.isVisible());
        tapPet();
        assertEquals(2, played.size());

        tap(ui.settings);
        tap(ui.optionsWindow.soundTouchGrp);
        tap(ui.optionsWindow.getChildren().get(2));
        waitFor(() -> !ui.windowBack.isVisible());
        tapPet();
        tap(ui.shop);
        // Still 3: the settings tap before sound was turned off made the third sound, and the pet
        // and shop taps after that add none.
        assertEquals(3, played.size());

        phone.pause();
        assertFalse(music.isPlaying());
        phone.resume();
        assertTrue(music.isPlaying());
    }
}
