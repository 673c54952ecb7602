package com.bradario.growpet.simulation;

import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.model.ModelHelpersFiller;
import com.bradario.growpet.model.PetHelperModel;

/**
 * Headless playthrough of the pet game. Each loop pass is one simulated second, and the player
 * buys, clicks and levels up until the pet reaches FINISH_LEVEL. Results are only logged.
 */
public class HumanSimulation {
    // constants
    long SECOND = 1;
    long MINUTE = SECOND * 60;
    long HOUR = MINUTE * 60;
    long DAY = HOUR * 24;
    /**
     * 7 minutes (420 seconds) of clicking per day, counted against played seconds only.
     */
    long CLICK_TIME_PER_DAY = MINUTE * 7;
    long HUMAN_SESSION_PER_DAY = 2;
    /**
     * 2 sessions × 3 hours = 21600 seconds of play in each 86400-second day; the rest of the day
     * passes idle.
     */
    long GAMING_TIME_PER_DAY = (HUMAN_SESSION_PER_DAY * 3) * HOUR;
    long FINISH_LEVEL = 25;

    // fields
    Model model = new Model();
    long humanTime = 0;
    long levelTime = 0;
    long clickTime = 0;
    long dayTime = 0;
    long gamingTime = 0;
    long allGamingTime = 0;
    long clickCount = 0;
    long upgradeCount = 0;
    long sapphireFromClickCount = 0;
    float allCoins = 0;


    // return Model instance
    public Model simulate() {
        initModel();
        startSimulation();

        return model;
    }

    private void initModel() {
        ModelHelpersFiller modelHelpersFiller = new ModelHelpersFiller();
        model.helpers = modelHelpersFiller.createAllHelpers();
        model.socialHelper = modelHelpersFiller.createSocialHelper();
        Utils.log(model.helpers.toString());

        model.setListener(new Model.ModelListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onUpgrade() {

            }

            @Override
            public void onCoins(float inCoins) {
                // Totals every coin grant the model reports, for the final log.
                allCoins += inCoins;
            }

            @Override
            public void onSapphires(float inSapphires) {

            }
        });
    }

    private void startSimulation() {
        // One purchase counter per helper, so indices from the pickers can be used directly.
        Array<Integer> buyingHelperOfCoins = new Array();
        for (int i = 0; i < model.getHelpersCount(); i++) {
            buyingHelperOfCoins.add(0);
        }

        Array<Integer> buyingHelperOfSapphire = new Array();
        for (int i = 0; i < model.getHelpersCount(); i++) {
            buyingHelperOfSapphire.add(0);
        }

        while (model.petLevel < FINISH_LEVEL) {
            // update counters
            humanTime++;
            levelTime++;
            dayTime++;
            // Day rollover resets the click and play budgets. gamingTime is added to allGamingTime
            // here, at each rollover, and once more for the last day at the end.
            if (dayTime >= DAY) {
                allGamingTime += gamingTime;

                dayTime = 0;
                clickTime = 0;
                gamingTime = 0;
            }

            // check human session
            // не в сессии
            if (gamingTime >= GAMING_TIME_PER_DAY) {
                //игрок не играет(на работе, в моменты живой жизни)

                continue;
            }

            // is in session

            model.updatePerSecondHelper();

            // Only played seconds reach here. Once gamingTime hits 21600, the rest of the day is
            // skipped while humanTime and dayTime keep advancing.
            clickTime++;
            gamingTime++;

            // try buy any top profit coins helper
            // try buy any top profit sapphire helper

            boolean beenBuyingOfCoins = false;
            // Helper income for this second is already applied above, so it can be spent here.
            int profitHelperIndexOfCoins = getProfitHelperIndexOfCoins(model);
            // Called every played second, including on helper 0 when the picker found nothing
            // affordable.
            beenBuyingOfCoins = model.upgradeCoins(profitHelperIndexOfCoins);

            boolean beenBuyingOfSapphire = false;
            int profitHelperIndexOfSapphire = getProfitHelperIndexOfSapphire(model);
            if (profitHelperIndexOfSapphire != -1) {
                beenBuyingOfSapphire = model.upgradeSuperCoins(profitHelperIndexOfSapphire);
            }

            // A click happens only in seconds without a coin purchase, and only within the first
            // 420 played seconds of the day.
            if (!beenBuyingOfCoins) {
                // dont has money for helper
                // have user has clicks?
                if (clickTime < CLICK_TIME_PER_DAY) {
                    // user has clicks
                    // need make click
                    model.onHumanClick();
                    clickCount++;
                }
            } else {
                // has helper buying, money spended
                buyingHelperOfCoins.set(profitHelperIndexOfCoins, buyingHelperOfCoins.get(profitHelperIndexOfCoins) + 1);
                upgradeCount++;
            }

            if (beenBuyingOfSapphire) {
                // has superHelper buying, money spended
                buyingHelperOfSapphire.set(profitHelperIndexOfSapphire, buyingHelperOfSapphire.get(profitHelperIndexOfSapphire) + 1);
                upgradeCount++;
            }

            // check new level
            boolean canEvolve = model.canEvolve();

            // Evolution takes precedence over a plain level-up in the same second. The log runs
            // after the change, so it shows the new level.
            if (canEvolve) {
                model.evolve();
                logLevelUpOrEvolution(canEvolve);
                levelTime = 0;
            } else if (model.canLevelUp()) {
                model.levelUp();
                logLevelUpOrEvolution(canEvolve);
                levelTime = 0;
            }

            // check sapphire from click
            if (model.animateSapphireFromClick) {
                sapphireFromClickCount++;
                // Clearing the flag makes each sapphire from a click count once.
                model.animateSapphireFromClick = false;
            }


        }
        // end of game
        allGamingTime += gamingTime;

        Utils.log("------------------------------------------");
        Utils.log("SIMULATION FINISH");
        Utils.log(">> humanTime: " + Utils.secondsToShortDHMS(humanTime));
        Utils.log(">> allGamingTime(hand+offline): " + Utils.secondsToShortDHMS(allGamingTime));
        Utils.log(">> coinsPerSecond: " + Utils.formatFloat2(model.calcCoinsPerSecond()));
        Utils.log(">> clickPower(" + model.calcClickPower() + ") * clickCount(" + clickCount + ") = " + Utils.convertCoins(model.calcClickPower() * clickCount));
        Utils.log(">> upgradeCount: " + upgradeCount);
        Utils.log(">> buying helpers of coins: " + buyingHelperOfCoins);
        Utils.log(">> buying helpers of sapphires: " + buyingHelperOfSapphire);
        Utils.log(">> sapphireFromClickCount: " + sapphireFromClickCount);
        Utils.log(">> allCoins: " + allCoins);
        Utils.log("------------------------------------------");

    }


    private void logLevelUpOrEvolution(boolean evolve) {
        String logString = evolve ? "EVO: " : "NEW: ";
        logString = logString + " next lvl: " + model.petLevel;
        logString = logString + " passedTime: " + Utils.secondsToShortDHMS(levelTime);
        logString = logString + " needExp: " + Utils.convertCoins(model.calcPetNeedExp());
        if (evolve){
            logString = logString + " sapphire prize: " + model.calcEvolutionPrizeSapphire();
            logString = logString + " coin prize: " + Utils.convertCoins(model.calcEvolutionPrizeCoins());
        }else{
            logString = logString + " sapphire prize: " + model.calcLevelUpPrizeSapphire();
        }
        Utils.log(logString);
    }


    // get best priced helper who have price, have user money, he is opened, dont his prev helper
    private int getProfitHelperIndexOfCoins(Model model) {
        int index = 0;
        float bestProfit = Float.MAX_VALUE;

        for (int i = 0; i < model.helpers.size; i++) {
            PetHelperModel petHelperModel = model.helpers.get(i);

            // check if he allow to buy? - his prev helper must be opened
            boolean canBuy = i == 0 || model.helpers.get(i - 1).isOpen();
            if (!canBuy)
                break;

            // this helper is buyable?
            if (!petHelperModel.hasPrice())
                continue;

            // calculate profit
            // who buying and what price? next coins helper or next level coins helper.
            long price;
            float profit;
            // Opened helpers are priced by calcCoinPrice(), unopened ones by calcCoinPrice(1).
            if (petHelperModel.isOpen()) {
                price = petHelperModel.calcCoinPrice();// next coins helper
                profit = price / petHelperModel.startGives;
            } else {
                price = petHelperModel.calcCoinPrice(1);// next level coins helper
                profit = price / petHelperModel.startGives;
            }

            // can buy? check user money
            // check is best
            if (model.canUpgrade(i) && profit < bestProfit) {
                bestProfit = profit;
                index = i;
            }
        }
        return index;
    }

    // last opened helper with a sapphire price, if the user can afford it; otherwise -1
    private int getProfitHelperIndexOfSapphire(Model model) {

        // Scans from the last helper down. The first opened helper with a sapphire price decides
        // the result: its index if affordable, otherwise -1 without looking further.
        for (int i = this.model.helpers.size - 1; i >= 0; i--) {
            PetHelperModel petHelperModel = model.helpers.get(i);

            // this helper is buyable?
            if (!petHelperModel.isOpen() || !petHelperModel.hasSuperPrice())
                continue;

            // can buy? check user money
            if (model.canUpgradeSuper(i))
                return i;
            else
                break;
        }
        return -1;
    }
}
