/*
 * Derives one helper's prices, income and stars from its start values and its upgrade count. Only
 * upgrade is serialized; the start values are supplied again by ModelHelpersFiller after loading.
 * A helper counts as open once upgrade is above zero.
 */
package com.bradario.growpet.model;

public class PetHelperModel {

    /**
     * One star per 10 upgrades: 25 upgrades give 2 stars.
     */
    public static transient int STAR_PER_LEVELS = 10;
    public int upgrade = 0;
    public transient String name;
    public transient long startPrice;
    transient long startSuperPrice;
    public transient float startGives;

    public PetHelperModel() {
        // for json
    }

    @Override
    public String toString() {
        return "PetHelperModel{" +
                "name='" + name + '\'' +
                ", coin=" + startPrice +
                ", super=" + startSuperPrice +
                ", gives=" + startGives +
                ", open=" + isOpen() +
                "}\n";
    }

    public PetHelperModel(String name, long startPrice, long startSuperPrice, float startGives, boolean isOpen) {
        this.name = name;
        this.startPrice = startPrice;
        this.startSuperPrice = startSuperPrice;
        this.startGives = startGives;
        upgrade = isOpen ? 1 : 0;
    }

    public void doUpgrade() {
        upgrade++;
    }

    public boolean isOpen() {
        return upgrade > 0;
    }

    public long calcCoinPrice() {
        // Price grows 15% per upgrade and is truncated: start 50 at upgrade 2 is 50 * 1.3225 = 66.
        return (long) (startPrice * Math.pow(1.15, upgrade));
    }

    public long calcSuperCoinPrice() {
        return startSuperPrice;
    }

    public float calcGives() {
        // Income is linear in the upgrade count.
        return startGives * upgrade;
    }

    /**
     * Same formula as calcCoinPrice() but for any given level.
     */
    public long calcCoinPrice(int lvl) {
        return (long) (startPrice * Math.pow(1.15, lvl));
    }

    public float calcGives(int lvl) {
        return startGives * lvl;
    }

    public int calcStars() {
        return upgrade / STAR_PER_LEVELS;
    }

    public boolean hasPrice() {
        return startPrice > 0;
    }

    public boolean hasSuperPrice() {
        return startSuperPrice > 0;
    }

}
