/*
 * Tests the game rules on a bare Model filled from ModelHelpersFiller, with no screen: prices,
 * income, levels, evolution, offline pay, the bowl bonus, the sapphire click and DarkTimer. The
 * listener sums every coin and sapphire delta into reported, so a test can compare what was
 * announced with what changed.
 */
package com.bradario.growpet;

import com.bradario.growpet.ext.DarkTimer;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.model.ModelHelpersFiller;
import com.bradario.growpet.model.PetHelperModel;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModelRulesTest extends PlainTest {
    private Model model = new Model();
    /**
     * Index 0 sums coin deltas, index 1 sapphire deltas.
     */
    private float[] reported = new float[2];

    @Before
    public void buildModel() {
        ModelHelpersFiller filler = new ModelHelpersFiller();
        model.helpers = filler.createAllHelpers();
        model.socialHelper = filler.createSocialHelper();
        model.setListener(new Model.ModelListener() {
            public void onCoins(float delta) {
                reported[0] += delta;
            }

            public void onSapphires(float delta) {
                reported[1] += delta;
            }

            public void onClick() {
            }

            public void onUpgrade() {
            }
        });
    }

    @Test
    public void pricesStartFromTheFillerAndGrowFifteenPercentPerUpgrade() {
        assertEquals(12, model.getHelpersCount());
        assertEquals(50, model.helpers.get(0).calcCoinPrice());
        assertEquals(3276800, model.helpers.get(8).calcCoinPrice());
        assertEquals(45, model.helpers.get(8).calcSuperCoinPrice());
        PetHelperModel spy = model.helpers.get(9);
        assertFalse(spy.hasPrice());
        assertEquals(45, spy.calcSuperCoinPrice());

        // 130 coins buy upgrades at 50 and 57 (50 times 1.15, truncated), leaving 23, which is
        // short of the next price, 66 (50 times 1.15 squared).
        model.coins = 130;
        assertTrue(model.upgradeCoins(0));
        assertEquals(57, model.helpers.get(0).calcCoinPrice());
        assertTrue(model.upgradeCoins(0));
        assertFalse(model.upgradeCoins(0));
        assertEquals(23, model.coins, 0);
        assertEquals(66, model.helpers.get(0).calcCoinPrice());
        // Raising the upgrade from 2 to 3 with sapphires costs 5: it fails with none and leaves 0
        // out of 5.
        assertFalse(model.upgradeSuperCoins(0));
        model.supercoins = 5;
        assertTrue(model.upgradeSuperCoins(0));
        assertEquals(0, model.supercoins, 0);
        assertEquals(3, model.helpers.get(0).upgrade);
    }

    @Test
    public void incomeAndClickPowerSumTheHelpersAndHalfTheSocialUpgrade() {
        assertEquals(1, model.calcCoinsPerSecond(), 0.0001f);
        assertEquals(1, model.calcClickPower());
        model.helpers.get(0).upgrade = 4;
        model.helpers.get(9).upgrade = 1;
        model.socialHelper.upgrade = 3;
        // 0.4 comes from four upgrades of the first helper, 150 from one upgrade of the tenth, and
        // 3 from the social helper at upgrade 3.
        assertEquals(0.4f + 150 + 3, model.calcCoinsPerSecond(), 0.001f);
        assertEquals(1 + 4 + 1 + 1, model.calcClickPower());
        // One tick adds 153.4 to the starting 50 coins, the same to exp, and reports it as the
        // coin delta.
        model.updatePerSecondHelper();
        assertEquals(50 + 153.4f, model.coins, 0.01f);
        assertEquals(153.4f, model.exp, 0.01f);
        assertEquals(153.4f, reported[0], 0.01f);
    }

    @Test
    public void levelsNeedMoreExpEachTimeAndPendingLevelUpStopsEarning() {
        assertEquals(1000, model.calcPetNeedExp());
        model.exp = 1000;
        assertTrue(model.canLevelUp());
        // While a level-up waits, a tap earns 0 and the per-second tick leaves coins at 50.
        assertEquals(0, model.onHumanClick());
        model.updatePerSecondHelper();
        assertEquals(50, model.coins, 0);

        model.levelUp();
        assertEquals(2, model.petLevel);
        assertEquals(5, model.supercoins, 0);
        assertEquals(0, model.exp, 0);
        // Each level needs 1.8 times the previous one: 1000, 1800, 3240.
        assertEquals(1800, model.calcPetNeedExp());
        model.petLevel = 3;
        assertEquals(3240, model.calcPetNeedExp());
        assertEquals(15, model.calcLevelUpPrizeSapphire());
    }

    @Test
    public void evolutionComesAtTheFifthLevelOfABlockUntilTheLastCat() {
        model.petLevel = 3;
        model.exp = model.calcPetNeedExp();
        // Full exp at level 3 only levels up; at level 4 the next level, 5, evolves.
        assertFalse(model.canEvolve());
        model.petLevel = 4;
        model.exp = model.calcPetNeedExp();
        assertTrue(model.canEvolve());
        assertEquals(1, model.calcPetEvolutionLevel());

        // evolvePartStart raises the evolution level at once; evolvePartComplete pays 2624 coins
        // and 80 sapphires.
        model.evolvePartStart();
        assertTrue(model.inEvolution);
        assertEquals(2, model.calcPetEvolutionLevel());
        model.evolvePartComplete();
        assertFalse(model.inEvolution);
        assertEquals(50 + 2624, model.coins, 0);
        assertEquals(80, model.supercoins, 0);
        // The simulation's evolve() pays the same prizes once.
        model.petLevel = 4;
        model.exp = model.calcPetNeedExp();
        model.evolve();
        assertEquals(50 + 2624 * 2, model.coins, 0);
        assertEquals(80 * 2, model.supercoins, 0);

        model.petLevel = 19;
        model.exp = model.calcPetNeedExp();
        assertTrue(model.canEvolve());
        model.petLevel = 24;
        model.exp = model.calcPetNeedExp();
        // Level 19 still evolves into 20, but level 24 does not, leaving evolution level 5 as the
        // last.
        assertFalse(model.canEvolve());
        assertEquals(5, model.calcPetEvolutionLevel());
    }

    @Test
    public void offlineCoinsNeedAMinuteAndAreCappedAtThreeHoursAndOneLevel() {
        long now = 100_000_000L;
        // With no saved session end nothing is paid, and 59 s away is under the one-minute
        // minimum.
        assertEquals(0, model.earnOfflineCoins(now), 0);
        model.setGameSessionEndTime(now - 59_000);
        assertEquals(0, model.earnOfflineCoins(now), 0);
        model.setGameSessionEndTime(now - 600_000);
        // 600 s at 1 coin per second pays 600, added to both coins (50 to 650) and exp.
        assertEquals(600, model.earnOfflineCoins(now), 0);
        assertEquals(650, model.coins, 0);
        assertEquals(600, model.exp, 0);

        model.helpers.get(0).upgrade = 1;
        // MAX_OFFLINE_TIME at 1.1 coins per second would pay more than one level, so the pay is
        // cut to the 1000 exp a level-1 pet needs.
        assertEquals(1000, model.calcOfflineCoins(Model.MAX_OFFLINE_TIME), 0);
        model.petLevel = 10;
        model.setGameSessionEndTime(now - 24 * 3600 * 1000L);
        // At level 10 the level cap is higher, so a day away pays 1.1 coins per second for
        // MAX_OFFLINE_TIME only.
        assertEquals(1.1f * Model.MAX_OFFLINE_TIME, model.earnOfflineCoins(now), 0.5f);
    }

    @Test
    public void bowlBonusAndClickSapphireFollowTheirRules() {
        for (int i = 0; i < 20; i++) {
            long prize = model.addBowlBonus();
            assertTrue(Arrays.asList(5L, 10L, 20L).contains(prize));
        }
        // Each bowl prize adds the same amount to exp as to coins.
        assertEquals(model.coins - 50, model.exp, 0);

        model.lastSapphireClickTime = System.currentTimeMillis();
        assertFalse(model.getSapphireFromClick());
        // Moving the last sapphire click past the limit allows one sapphire; the paying click
        // restarts the wait.
        model.lastSapphireClickTime -= Model.SAPPHIRE_CLICK_TIME_MAX_MS + 1;
        assertTrue(model.getSapphireFromClick());
        assertFalse(model.getSapphireFromClick());
        assertEquals(1, model.supercoins, 0);
    }

    @Test
    public void timerFiresOnTheUpdateAfterReachingZeroAndDropsTheOvershoot() {
        int[] finished = new int[1];
        DarkTimer timer = DarkTimer.create(1, new DarkTimer.TimerListener() {
            public void onUpdate(float timeVal) {
            }

            public void onFinish() {
                finished[0]++;
            }
        });
        timer.update(0.6f);
        timer.update(0.6f);
        assertEquals(0, finished[0]);
        // 1.2 s passes zero without firing; the next update fires once, and the timer then reads 1
        // minus that update's 0.2, with the earlier 0.2 past zero not carried.
        timer.update(0.2f);
        assertEquals(1, finished[0]);
        assertEquals(0.8f, timer.getTimerValue(), 0.0001f);
    }
}
