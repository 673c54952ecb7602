/*
 * App tests of tapping the pet and what follows: coins per tap and the timed sapphire, the food
 * bonus, per-second helper income and the HUD labels, the level-up window, and the evolution with
 * its prizes.
 */
package com.bradario.growpet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.growpet.go.EvolutionBoom;
import com.bradario.growpet.go.HelperView;
import com.bradario.growpet.go.NumberEffect;
import com.bradario.growpet.go.Pet;
import com.bradario.growpet.go.PetNumberEffect;
import com.bradario.growpet.model.Model;
import com.esotericsoftware.spine.SpineActor;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PetTest extends GameTest {
    @Test
    public void tapOnThePetEarnsClickPowerAndASapphireTwoMinutesAfterTheLastOne() {
        float coins = noIncome();
        Pet pet = actors(Pet.class).get(0);
        tapPet();
        assertEquals(coins + 1, model.coins, 0);
        assertEquals("+1", text(actors(PetNumberEffect.class).get(0)));
        assertEquals(Pet.ViewState.CLICK, pet.viewState);
        assertEquals(0, model.supercoins, 0);

        // Moves the last sapphire click past the limit so the next tap pays one sapphire; the tap
        // after it pays none, and all three taps add 1 coin each.
        model.lastSapphireClickTime -= Model.SAPPHIRE_CLICK_TIME_MAX_MS + 1000;
        tapPet();
        assertEquals(1, model.supercoins, 0);
        assertTrue(ui.clickSapphire.hasActions());
        tapPet();
        assertEquals(1, model.supercoins, 0);
        assertEquals(coins + 3, model.coins, 0);
    }

    @Test
    public void aboutEveryThirtyTapsTheFoodIsEatenAndACoinBonusIsAdded() {
        float coins = noIncome();
        int taps = 0;
        // Loops while every tap has added exactly 1 coin; the first tap that adds more ends the
        // loop, and 40 taps end it anyway.
        while (model.coins == coins + taps && taps < 40) {
            tapPet();
            taps++;
        }
        assertTrue("bonus after " + taps + " taps", taps >= 30 && taps <= 32);
        // The bonus is whatever came on top of one coin per tap.
        float bonus = model.coins - coins - taps;
        assertTrue(Arrays.asList(5f, 10f, 20f).contains(bonus));
        boolean shown = false;
        for (NumberEffect effect : actors(NumberEffect.class)) shown |= text(effect).equals("+" + (int) bonus);
        assertTrue(shown);
    }

    @Test
    public void helpersEarnEverySecondAndTheHudShowsTheModel() {
        model.helpers.get(0).upgrade = 10;
        float perSecond = model.calcCoinsPerSecond();
        // Ten upgrades of the first helper add 1 coin per second to the starting 1.
        assertEquals(2f, perSecond, 0.001f);
        float before = model.coins;
        phone.frames(2.6f);
        float ticks = (model.coins - before) / perSecond;
        // 2.6 s of frames hold two or three whole ticks, and the gain must be a whole number of
        // them.
        assertTrue(ticks >= 2 && ticks <= 3);
        assertEquals(Math.round(ticks), ticks, 0.001f);

        String coins = text(ui.coin);
        // The coin label may still show the value from before the last tick.
        assertTrue(coins.equals("" + (long) model.coins) || coins.equals("" + (long) (model.coins - perSecond)));
        assertEquals("2 h/s", text(ui.coinPerSecond));
        assertEquals("1", text(ui.expLabel));
        assertEquals("1", text(ui.evoLabel));
        HelperView grey = actors(HelperView.class).stream().filter(h -> h.model == model.helpers.get(0)).findFirst().get();
        HelperView blue = actors(HelperView.class).stream().filter(h -> h.model == model.helpers.get(1)).findFirst().get();
        assertEquals(1f, grey.getColor().a, 0);
        // The first helper is shown; the second, never upgraded, stays transparent.
        assertEquals(0f, blue.getColor().a, 0);
        long visible = 0;
        for (Actor image : grey.getChildren()) if (image.isVisible()) visible++;
        assertEquals(2, visible);
    }

    @Test
    public void fullExpShowsTheLevelUpWindowAndNiceLevelsUp() {
        model.exp = model.calcPetNeedExp() - 1;
        tapPet();
        phone.frames(0.1f);
        assertTrue(ui.levelUpWindow.isVisible());
        assertEquals("5", text(ui.levelUpWindow.earnedCoins));
        float coins = model.coins;
        tapPet();
        // A tap while the level-up waits earns nothing beyond the one second of income the delta
        // allows.
        assertEquals(coins, model.coins, model.calcCoinsPerSecond());

        tap(ui.levelUpWindow.ok);
        assertFalse(ui.levelUpWindow.isVisible());
        assertEquals(2, model.petLevel);
        assertEquals(5, model.supercoins, 0);
        // Exp was reset by the level-up; the bound leaves room for about one tick of income since
        // then.
        assertTrue(model.exp < model.calcCoinsPerSecond() + 1);
        assertTrue(flurry().contains("logEvent LevelUp 2"));
    }

    @Test
    public void fifthLevelEvolvesThePetWithABurstThenNicePaysThePrizes() {
        model.petLevel = 4;
        // One tap from level 4 fills exp and goes straight into the evolution to level 5, without
        // the level-up window.
        model.exp = model.calcPetNeedExp() - 1;
        tapPet();
        phone.frame();
        Pet pet = actors(Pet.class).get(0);
        assertTrue(model.inEvolution);
        assertEquals(5, model.petLevel);
        assertEquals(Pet.ViewState.EVOLVE, pet.viewState);
        assertEquals(1, actors(EvolutionBoom.class).size());
        assertFalse(ui.levelUpWindow.isVisible());

        waitFor(() -> ui.evolutionWindow.isVisible());
        assertEquals("2624", text(ui.evolutionWindow.earnedCoins));
        assertEquals("80", text(ui.evolutionWindow.earnedSuperCoins));
        assertEquals("cat2", ((SpineActor) pet.getChildren().first()).getSkeleton().getData().getName());
        float coins = model.coins;

        tap(ui.evolutionWindow.ok);
        assertFalse(ui.evolutionWindow.isVisible());
        assertFalse(model.inEvolution);
        // The same prizes as the model rules, 2624 coins and 80 sapphires, with one second of
        // income allowed on the coins.
        assertEquals(coins + 2624, model.coins, model.calcCoinsPerSecond());
        assertEquals(80, model.supercoins, 0);
        assertEquals(2, model.calcPetEvolutionLevel());
        assertTrue(flurry().contains("logEvent Evolve: 2"));
    }
}
