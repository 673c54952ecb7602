/*
 * Builds a full-stage level-up dialog: a centred background, one left-aligned reward label 20
 * units above centre, and an ok button 7 units above the background's bottom edge. The label and
 * button are public so other code can set the value and attach handlers.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;

public class LevelUpWindow extends Window {

    public DarkImage ok;
    public Label earnedCoins;

    public LevelUpWindow(GameUI gameUI) {
        super(gameUI, false);
        setSize(DarkStage.w, DarkStage.h);

        DarkImage back = new DarkImage("win_newlvl");
        ok = new DarkImage("but_nice");

        earnedCoins = new Label("2", LabelStyles.shopName30);
        earnedCoins.setAlignment(Align.left);

        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        earnedCoins.setPosition(DarkStage.halfW, DarkStage.halfH + 20f, Align.center);
        ok.setPosition(DarkStage.halfW, back.getY(Align.bottom) + 7f, Align.bottom);

        addActor(back);
        addActor(earnedCoins);
        addActor(ok);
    }

}
