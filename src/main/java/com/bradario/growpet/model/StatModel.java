/*
 * Keeps running totals of clicks, upgrades, coins and sapphires, saved as JSON under TAG.
 * createOrLoad returns the saved totals or a zeroed instance.
 */
package com.bradario.growpet.model;

import com.badlogic.gdx.utils.Json;
import com.bradario.growpet.common.SaveKeeper;

public class StatModel {
    public static transient String TAG = "STAT_MODEL";

    public long clicksCnt = 0;
    public long upgradeCnt = 0;
    public float allCoins = 0;
    public float allSapphires = 0;

    public StatModel() {

    }

    public static StatModel createOrLoad() {
        StatModel model;
        try {
            String jsonModel = SaveKeeper.getString(TAG);
            Json json = new Json();
            model =  json.fromJson(StatModel.class, jsonModel);
            // A null result is forced into the catch, so a missing, empty or unreadable save all
            // yield a new zeroed model.
            if (model == null) throw new NullPointerException();
        } catch (Exception e) {
            model = new StatModel();
        }

        return model;
    }

    public String toJsonString() {
        Json json = new Json();
        return json.toJson(this);
    }
}
