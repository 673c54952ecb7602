/*
 * Builds the fixed list of helpers that Model copies saved upgrade counts onto by position, so the
 * order of names and of concatenation decides which saved count lands on which helper. Basic
 * helpers cost coins or sapphires, with coin price and income growing geometrically with their
 * index; super helpers cost only sapphires; the social helper starts open and costs nothing.
 */
package com.bradario.growpet.model;

import com.badlogic.gdx.utils.Array;

public class ModelHelpersFiller {

    //model 1
    String[] basicHelpersNames = {"RACOON GREY", "RACOON BLUE", "CARPET", "SOFA", "RACOON BRO", "PLANT", "FIREPLACE", "RACOON RED", "BIG BRO"};
    /**
     * Basic coin price is 50 * 4^i: 50, 200, 800 for the first three.
     */
    long COIN_FACTOR = 4;
    long COIN_START = 50;

    /**
     * Basic income per upgrade is 0.1 * 2.5^i: 0.1, 0.25, 0.625.
     */
    float GIVES_FACTOR = 2.5f;
    float GIVES_START = 0.1f;

    /**
     * Basic sapphire price is 5 * (i + 1): 5 for the first helper up to 45 for the ninth.
     */
    long SAPPHIRE_START = 5;


    //super model
    String[] superHelperNames = {"SPY BRO", "CIRCUS", "FAIRY"};
    /**
     * Super sapphire price is 45 + 5i: 45, 50, 55; their income is 150 * 2.5^i: 150, 375, 937.5.
     */
    long SUPER_SAPPHIRE_START = 45;
    float SUPER_GIVES_FACTOR = 2.5f;
    float SUPER_GIVES_START = 150;

    //social helper

    String socialHelperName = "Facebook Bro";
    /**
     * Created with upgrade 1, so it gives 1 coin per second from the start.
     */
    int socialHelperGives = 1;


    public Array<PetHelperModel> createAllHelpers() {
        Array<PetHelperModel> all = new Array<>();
        // Basic helpers come first, so super helpers sit at indexes 9 to 11.
        all.addAll(createBasicHelpers());
        all.addAll(createSuperHelpers());
        return all;
    }

    public Array<PetHelperModel> createBasicHelpers() {
        Array<PetHelperModel> allHelpers = new Array<>();

        for (int i = 0; i < basicHelpersNames.length; i++) {
            String helpName = basicHelpersNames[i];
            long startPrice = calcPrice(i, COIN_START, COIN_FACTOR);
            float gives = calcGives(i, GIVES_START, GIVES_FACTOR);
            long startSuperPrice = calcSapphire(i, SAPPHIRE_START);
            allHelpers.add(new PetHelperModel(helpName, startPrice, startSuperPrice, gives, false));
        }

        return allHelpers;
    }

    public Array<PetHelperModel> createSuperHelpers() {
        Array<PetHelperModel> allHelpers = new Array<>();
        for (int i = 0; i < superHelperNames.length; i++) {
            String helpName = superHelperNames[i];
            float gives = calcGives(i, SUPER_GIVES_START, SUPER_GIVES_FACTOR);
            long startSuperPrice = calcSuperSapphire(i, SUPER_SAPPHIRE_START);
            // A zero coin price makes hasPrice false, so these helpers can be bought only with
            // sapphires.
            allHelpers.add(new PetHelperModel(helpName, 0, startSuperPrice, gives, false));
        }

        return allHelpers;
    }

    public PetHelperModel createSocialHelper() {
        return new PetHelperModel(socialHelperName, 0, 0, socialHelperGives, true);
    }

    private long calcPrice(int i, long start, long f) {
        return (long) (start * Math.pow(f, i));
    }

    private float calcGives(int i, float start, float f) {
        return (float) (start * Math.pow(f, i));
    }

    private long calcSapphire(int i, long start) {
        return start * i + start;
    }

    private long calcSuperSapphire(int i, long start) {
        return i * 5 + start;
    }
}
