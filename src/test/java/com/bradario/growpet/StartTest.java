/*
 * Three start-up tests run on the GameTest fixture. The first checks what the intro and game
 * screen build. The second changes progress and statistics, restarts, and checks that the values
 * come back. The third writes a cut-off statistics save and an empty model save, starts again, and
 * checks that the game begins from defaults.
 */
package com.bradario.growpet;

import com.badlogic.gdx.Gdx;
import com.bradario.growpet.common.Assets;
import com.bradario.growpet.common.SaveKeeper;
import com.bradario.growpet.go.Background;
import com.bradario.growpet.go.Bowl;
import com.bradario.growpet.go.HelperView;
import com.bradario.growpet.go.Pet;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.model.StatModel;
import com.bradario.growpet.ui.Window;
import com.esotericsoftware.spine.SpineActor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {
    @Test
    public void introLoadsAssetsThenGameScreenBuildsRoomPetHelpersAndHud() {
        // A delta of 0 requires the loading progress to be exactly 1f once the fixture has
        // started.
        assertEquals(1f, Assets.getProgress(), 0);
        assertTrue(screen.stage.getRoot().getChildren().first() instanceof Background);
        assertEquals(13, actors(HelperView.class).size());
        assertEquals(1, actors(Bowl.class).size());
        Pet pet = actors(Pet.class).get(0);
        assertEquals("cat1", ((SpineActor) pet.getChildren().first()).getSkeleton().getData().getName());
        assertEquals("1", text(ui.expLabel));
        assertEquals(9, actors(Window.class).size());
        for (Window window : actors(Window.class)) assertFalse(window.isVisible());
        assertEquals(720, Gdx.graphics.getWidth());
    }

    @Test
    public void progressAndStatsAreSavedOnPauseAndRestoredOnTheNextStart() {
        noIncome();
        tapPet();
        tapPet();
        openShop();
        tap(shopRow(0).priceImage);
        model.socialHelper.upgrade = 3;
        model.petLevel = 3;
        model.supercoins = 7;
        float coins = model.coins;

        restart();

        // The coins may differ by up to one second's worth of calcCoinsPerSecond() across the
        // restart, rather than matching exactly.
        assertEquals(coins, model.coins, model.calcCoinsPerSecond());
        assertEquals(3, model.petLevel);
        assertEquals(7, model.supercoins, 0);
        // Each expected count comes from the steps above: upgrade 1 is the single tap on shop row
        // 0, clicksCnt 2 is the two tapPet calls, and upgradeCnt 1 is that same shop tap.
        assertEquals(1, model.helpers.get(0).upgrade);
        assertEquals(3, model.socialHelper.upgrade);
        assertEquals(2, screen.statModel.clicksCnt);
        assertEquals(1, screen.statModel.upgradeCnt);
        // The HUD label shows the petLevel of 3 that was set before restart().
        assertEquals("3", text(ui.expLabel));
    }

    @Test
    public void unreadableStatisticsAndEmptyModelSavesStartFresh() {
        tapPet();
        // The app is closed before the saves are written, so start() reads these values:
        // statistics JSON cut off mid-field and an empty model string.
        phone.close();
        SaveKeeper.saveString(StatModel.TAG, "{clicksCnt:");
        SaveKeeper.saveString(Model.TAG, "");
        start();
        // Both unreadable saves end in a fresh start: no clicks, level 1, and coins of 50 within a
        // delta of 1.
        assertEquals(0, screen.statModel.clicksCnt);
        assertEquals(1, model.petLevel);
        assertEquals(50, model.coins, 1);
    }
}
