/*
 * Holds the pet game's economy: coins, sapphires (stored as supercoins), experience, pet level and
 * each helper's upgrade count, and reports gains, clicks and upgrades to a ModelListener. Coins
 * come from clicks, the per-second tick, the bowl bonus and time away, and each of these also adds
 * the same amount to exp; clicks and ticks stop earning once canLevelUp is true, until levelUp or
 * evolve resets exp. setListener must be called before any earning or upgrade method, because
 * those call the listener directly. State is saved with toJsonString and restored through the
 * boolean constructor; libGDX Json skips the static and transient fields.
 */
package com.bradario.growpet.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.TimeUtils;
import com.bradario.growpet.common.SaveKeeper;
import com.bradario.growpet.common.Utils;

public class Model {
    /**
     * Also used as the SaveKeeper key under which the saved JSON is read.
     */
    public static String TAG = "MODEL";
    transient public static long START_CLICK_POWER = 1;
    /**
     * Seconds that must pass since the last session ended before any offline coins are paid.
     */
    transient public static int CAN_CALC_OFFLINE_COINS_IN_SECONDS = 60;
    /**
     * Offline time is capped at 10800 seconds, so longer absences pay the same as three hours.
     */
    transient public static long MAX_OFFLINE_TIME = 3 * 60 * 60; //3 hr
    transient public static int LEVELS_PER_EVOLUTION = 5;
    transient public static int MAX_EVOLUTION_LEVEL = 4;


    // Pet parameters
    transient public static long START_PET_EXP = 1000;
    /**
     * Experience needed grows by this factor per level: 1000 at level 1, 1800 at level 2, 3240 at
     * level 3.
     */
    transient public static double EXP_FACTOR = 1.8;
    transient public static long START_LEVELUP_PRIZE_SAPPHIRE = 5;
    transient public static long START_EVOLUTION_PRIZE_SAPPHIRE = 10;

    transient private ModelListener listener;

    /**
     * 120000 ms; a click yields a free sapphire only when more than this has passed since the last
     * one was awarded.
     */
    public static transient long SAPPHIRE_CLICK_TIME_MAX_MS =2 * 60 * 1000;
    transient public boolean x2Mode = false;
    transient public boolean animateSapphireFromClick = false;
    transient public boolean inEvolution = false;
    /**
     * Set to the current time by create, so the first click sapphire comes two minutes after
     * loading; with the no-argument constructor it stays 0 and the first click earns one at once.
     */
    transient public long lastSapphireClickTime = 0;

    /**
     * From here to helpers are the fields written to JSON; helpers store only their upgrade
     * counts.
     */
    public float coins = 50;
    public float supercoins = 0;
    public float exp = 0;
    public long gameSessionEndTime = 0;
    public int petLevel = 1;
    public PetHelperModel socialHelper;
    public Array<PetHelperModel> helpers = new Array<>();
    /**
     * Paired by index with prizeDividers: the type index picked from these weights selects the
     * divider in addBowlBonus.
     */
    transient int[] chances = new int[]{60, 30, 10};
    /**
     * Bowl prize is calcPetNeedExp divided by one of these, so with 1000 needed exp the prize is
     * 5, 10 or 20 coins.
     */
    transient int[] prizeDividers = new int[]{200, 100, 50};


    /**
     * Used by Json.fromJson; it leaves socialHelper null and helpers empty, so only the boolean
     * constructor yields a model ready for the calc methods.
     */
    public Model() {
    }

    public Model(boolean needLoadSaved) {
        create(needLoadSaved);
    }

    /**
     * The timer restarts only when a sapphire is awarded, so clicks inside the window neither earn
     * one nor extend the wait.
     */
    public boolean getSapphireFromClick() {
        boolean res = false;

        long timeSinceLastClick = TimeUtils.timeSinceMillis(lastSapphireClickTime);
        if (timeSinceLastClick > SAPPHIRE_CLICK_TIME_MAX_MS) {
            res = true;
            lastSapphireClickTime = TimeUtils.millis();
            addSapphires(1);
        }

        return res;
    }

    public void setListener(ModelListener listener) {
        this.listener = listener;
    }

    /**
     * Helpers are built before loading, because loading copies saved upgrade counts onto these
     * objects by index.
     */
    private void create(boolean needLoadSaved) {
        ModelHelpersFiller filler = new ModelHelpersFiller();
        helpers = filler.createAllHelpers();
        socialHelper = filler.createSocialHelper();

        if (needLoadSaved) {
            String jsonModel = SaveKeeper.getString(TAG);
            createFromJsonString(jsonModel);
        }
        lastSapphireClickTime = TimeUtils.millis();
    }

    public int getHelpersCount() {
        return helpers.size;
    }

    /**
     * Copies a saved model into this one. Helpers are matched by list index, so the filler's
     * helper order must stay fixed and the saved list must not be longer than the created one.
     * Only upgrade is copied, for each helper and the social helper, because the other helper
     * fields are transient and never written.
     */
    private void createFromJsonString(String jsonModel) {
        if (jsonModel == null || jsonModel.isEmpty()) return;
        Json json = new Json();
        Model model = json.fromJson(Model.class, jsonModel);

        if (model == null) return;
        //update upgrade for every helper
        for (int i = 0; i < model.helpers.size; i++) {
            PetHelperModel helper = model.helpers.get(i);
            PetHelperModel curHelper = helpers.get(i);
            curHelper.upgrade = helper.upgrade;
        }
        socialHelper.upgrade = model.socialHelper.upgrade;

        coins = model.coins;
        supercoins = model.supercoins;
        exp = model.exp;
        gameSessionEndTime = model.gameSessionEndTime;
        petLevel = model.petLevel;
    }

    /**
     * Uses the level before levelUp increments it: at level 3 the prize is 15 sapphires.
     */
    public long calcLevelUpPrizeSapphire() {
        return START_LEVELUP_PRIZE_SAPPHIRE * petLevel;
    }

    /**
     * Called after evolvePartStart has raised the level: at new level 5 the prize is 10 * 4 * 2 =
     * 80 sapphires.
     */
    public long calcEvolutionPrizeSapphire() {
        return START_EVOLUTION_PRIZE_SAPPHIRE * (petLevel - 1) * 2;
    }

    /**
     * petLevel must be at least 2 here, since long division by zero throws; at new level 5 it is
     * 1000 * 1.8^4 = 10497 / 4 = 2624 coins.
     */
    public long calcEvolutionPrizeCoins() {
        return calcPetNeedExp() / (petLevel - 1);
    }

    /**
     * Exp is zeroed rather than reduced, so any exp above the requirement is dropped.
     */
    public void levelUp() {
        exp = 0;
        addSapphires(calcLevelUpPrizeSapphire());
        petLevel++;
    }

    /**
     * Runs both halves at once; inEvolution is true only between evolvePartStart and
     * evolvePartComplete when they are called separately.
     */
    public void evolve() {
        evolvePartStart();
        evolvePartComplete();
    }

    public void evolvePartStart() {
        inEvolution = true;
        petLevel++;
    }

    /**
     * The prize is computed with the level already raised by evolvePartStart.
     */
    public void evolvePartComplete() {
        evolvePartObtainPrize();
        exp = 0;
        inEvolution = false;
    }

    private void evolvePartObtainPrize() {
        addCoins(calcEvolutionPrizeCoins());
        addSapphires(calcEvolutionPrizeSapphire());
    }

    /**
     * Truncated to long: level 5 gives 1000 * 10.4976 = 10497.
     */
    public long calcPetNeedExp() {
        return (long) (START_PET_EXP * Math.pow(EXP_FACTOR, (petLevel - 1)));
    }

    public void setGameSessionEndTime(long endTime) {
        gameSessionEndTime = endTime;
    }

    /**
     * curTime must be in milliseconds on the same clock as gameSessionEndTime; a zero end time
     * means no session was recorded and nothing is paid. Example: 3600 s away at 2 coins per
     * second with 1000 exp needed pays 1000.
     */
    public float earnOfflineCoins(long curTime) {
        float earned = 0;

        long passedTime = (curTime - gameSessionEndTime) / 1000;
        passedTime = Math.min(passedTime, MAX_OFFLINE_TIME);
        if (passedTime >= CAN_CALC_OFFLINE_COINS_IN_SECONDS && gameSessionEndTime > 0) {
            earned += calcOfflineCoins(passedTime);
            addCoins(earned);
            exp += earned;
        }

        Utils.log("[offline] passedTime: " + passedTime + " earned: " + earned);
        return earned;
    }

    public float calcOfflineCoins(long passedTime) {
        Utils.log("needExp: " + calcPetNeedExp() + " calcCoinsPerSec: " + calcCoinsPerSecond() + " curTime: " + passedTime + " endTime: "
                + gameSessionEndTime);
        // One offline payout never exceeds a single level's exp requirement.
        return Math.min(calcPetNeedExp(), calcCoinsPerSecond() * passedTime);
    }

    public float calcCurrentExpInPercent() {
        // Capped at 1 so the bar shows full when exp exceeds the requirement.
        return Math.min(1, exp / calcPetNeedExp());
    }

    /**
     * Each helper gives startGives * upgrade, so closed helpers (upgrade 0) add nothing; the
     * social helper is always counted.
     */
    public float calcCoinsPerSecond() {
        float gives = 0;
        for (PetHelperModel helper : helpers) {
            gives += helper.calcGives();
        }
        gives += socialHelper.calcGives();
        return gives;
    }

    /**
     * Click power is 1 plus every helper's upgrade count plus half the social helper's, rounded
     * down: upgrades 3 and 2 with social 1 give 1 + 5 + 0 = 6.
     */
    public long calcClickPower() {
        long clickPower = START_CLICK_POWER;
        for (int i = 0; i < helpers.size; i++) {
            clickPower += helpers.get(i).upgrade;
        }
        clickPower += socialHelper.upgrade / 2;
        return clickPower;
    }

    public long onHumanClick() {
        long coinsEarned = 0;
        // While a level-up is pending, clicks earn nothing and do not reach the listener.
        if (canLevelUp()) return coinsEarned;
        listener.onClick();
        coinsEarned = calcClickPower();
        if (x2Mode) coinsEarned *= 2;

        addCoins(coinsEarned);
        exp += coinsEarned;

        if (getSapphireFromClick()) {
            animateSapphireFromClick = true;
        }

        return coinsEarned;
    }

    /**
     * The listener is told the delta before the balance changes.
     */
    private void addCoins(float value) {
        listener.onCoins(value);
        coins += value;
    }

    public void addSapphires(float g) {
        listener.onSapphires(g);
        supercoins += g;
    }

    public boolean canLevelUp() {
        return exp >= calcPetNeedExp();
    }

    /**
     * Adds one calcCoinsPerSecond amount to coins and exp; does nothing while a level-up is
     * pending.
     */
    public void updatePerSecondHelper() {
        if (canLevelUp()) return;
        float gives = calcCoinsPerSecond();
        addCoins(gives);
        exp += gives;
    }

    public boolean upgradeCoins(int index) {
        PetHelperModel helper = helpers.get(index);
        long cost = helper.calcCoinPrice();
        if (coins >= cost) {
            // Spending bypasses addCoins, so onCoins reports only gains.
            coins -= cost;
            helper.doUpgrade();
            listener.onUpgrade();
            return true;
        }
        return false;
    }

    public boolean upgradeSuperCoins(int index) {
        PetHelperModel helper = helpers.get(index);
        // The sapphire price never changes with upgrades, so each sapphire upgrade of a helper
        // costs the same.
        long cost = helper.calcSuperCoinPrice();
        if (supercoins >= cost) {
            supercoins -= cost;
            helper.doUpgrade();
            listener.onUpgrade();
            return true;
        }
        return false;
    }

    /**
     * No price check or deduction.
     */
    public void upgradeFree(int index) {
        PetHelperModel helper = helpers.get(index);
        helper.doUpgrade();
        listener.onUpgrade();
    }

    public boolean canUpgradeAnyCat() {
        for (int i = 0; i < helpers.size; i++) {
            // Helpers with a zero coin price would always pass canUpgrade, so only priced helpers
            // are checked against coins; every helper is checked against sapphires.
            if (helpers.get(i).hasPrice() && canUpgrade(i)) return true;
            if (canUpgradeSuper(i)) return true;
        }
        return false;
    }

    public boolean canUpgrade(int index) {
        PetHelperModel helper = helpers.get(index);
        long cost = helper.calcCoinPrice();
        return cost <= coins;
    }

    public boolean canUpgradeSuper(int index) {
        PetHelperModel helper = helpers.get(index);
        long cost = helper.calcSuperCoinPrice();
        return cost <= supercoins;
    }

    public void startX2ClickPower() {
        x2Mode = true;
    }

    public void stopX2ClickPower() {
        x2Mode = false;
    }

    public String toJsonString() {
        Json json = new Json();
        return json.toJson(this);
    }

    /**
     * Progress is (petLevel mod 5 + bar fraction) / 5: level 7 at half bar gives 0.5, and level 4
     * with a full bar reaches 1.
     */
    public float calcCurrentEvolutionPointsInPercent() {
        return Math.min(1, (petLevel % LEVELS_PER_EVOLUTION + calcCurrentExpInPercent()) / LEVELS_PER_EVOLUTION);
    }

    public int calcPetEvolutionLevel() {
        // Level / 5 clamped to 0..4 then plus 1: levels 1 to 4 give 1, levels 5 to 9 give 2, level
        // 20 and above give 5.
        return MathUtils.clamp(petLevel / LEVELS_PER_EVOLUTION, 0, MAX_EVOLUTION_LEVEL) + 1;
    }

    public boolean canEvolve() {
        float points = calcCurrentEvolutionPointsInPercent();

        // True only below level 20, so evolution is possible with a full bar at levels 4, 9, 14
        // and 19.
        boolean canMoreEvolve = calcPetEvolutionLevel() <= MAX_EVOLUTION_LEVEL;
        return points >= 1 && canMoreEvolve;
    }

    /**
     * Unlike clicks and ticks, this adds coins and exp even when a level-up is pending.
     */
    public long addBowlBonus() {
        int type = Utils.genRandomTypeWithChances(chances);
        int divider = prizeDividers[type];
        long prize = calcPetNeedExp() / divider;
        addCoins(prize);
        exp += prize;

        Utils.log("bowl bonus type: " + type);

        return prize;
    }

    private static PetHelperModel PetHelper(String name, long startPrice, long startSuper, float gives, boolean isChecked) {
        return new PetHelperModel(name, startPrice, startSuper, gives, isChecked);
    }

    /**
     * onCoins and onSapphires receive the amount added, before the balance is updated.
     */
    public interface ModelListener {
        void onCoins(float delta);

        void onSapphires(float delta);

        void onClick();

        void onUpgrade();
    }
}
