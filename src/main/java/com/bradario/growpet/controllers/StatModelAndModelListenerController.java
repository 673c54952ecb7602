/*
 * Keeps running totals in a StatModel by listening to model events, and lays them out in the stats
 * window on demand: clicks and upgrades are counted once per event, while coins and sapphires are
 * summed by amount.
 */
package com.bradario.growpet.controllers;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.growpet.common.SaveKeeper;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.model.StatModel;
import com.bradario.growpet.ui.StatWindow;
import com.bradario.growpet.ui.StatWindowItem;

public class StatModelAndModelListenerController implements Model.ModelListener {
    StatModel statModel;
    StatWindow statWindow;

    public StatModelAndModelListenerController(StatModel statModel, StatWindow statWindow) {
        this.statModel = statModel;
        this.statWindow = statWindow;
    }

    @Override
    public void onClick() {
        statModel.clicksCnt++;
    }

    @Override
    public void onUpgrade() {
        statModel.upgradeCnt++;
    }

    @Override
    public void onCoins(float inCoins) {
        // Amounts are added as floats, so fractional gains keep accumulating rather than being
        // dropped per event.
        statModel.allCoins += inCoins;
    }


    @Override
    public void onSapphires(float inSapphires) {
        statModel.allSapphires += inSapphires;
    }

    public void save() {

    }

    public void load() {
        String data = SaveKeeper.getString(Model.TAG);

    }

    public void showWindow() {
        Table table = statWindow.table;

        // Emptying the table first stops each opening from appending another set of rows.
        table.clear();

        // Float totals are cast to long before formatting, dropping any fraction: 12.9 coins is
        // passed on as 12.
        StatWindowItem[] items = new StatWindowItem[]{
                new StatWindowItem("All clicks: ", Utils.convertCoins(statModel.clicksCnt)),
                new StatWindowItem("All upgrades: ", Utils.convertCoins(statModel.upgradeCnt)),
                new StatWindowItem("All coins: ", Utils.convertCoins((long) statModel.allCoins)),
                new StatWindowItem("All sapphires: ", Utils.convertCoins((long) statModel.allSapphires))
        };

        for (StatWindowItem item : items) {
            table.add(item).padBottom(10);
            table.row();
        }

        statWindow.showWithHideOther();
    }
}
