/*
 * Builds a full-stage evolution reward dialog: a centred background, two left-aligned reward
 * labels with the second 75 units below the first, and an ok button at the background's bottom.
 * The ok button and both labels are public so other code can set the values and attach handlers.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;

public class EvolutionWindow extends Window {

    public DarkImage ok;
    public Label earnedCoins;
    public Label earnedSuperCoins;

    public EvolutionWindow(GameUI gameUI) {
        super(gameUI, false);
        setSize(DarkStage.w, DarkStage.h);

        DarkImage back = new DarkImage("win_evolve");
        ok = new DarkImage("but_nice_evolve");

        earnedCoins = new Label("500", LabelStyles.shopName30);
        earnedSuperCoins = new Label("2", LabelStyles.shopName30);

        earnedCoins.setAlignment(Align.left);
        earnedSuperCoins.setAlignment(Align.left);

        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        earnedCoins.setPosition(DarkStage.halfW, DarkStage.halfH - 5f, Align.center);
        earnedSuperCoins.setPosition(DarkStage.halfW, DarkStage.halfH - 80f, Align.center);
        // This reads back's bottom after back has been positioned, so it must stay below that
        // call.
        ok.setPosition(DarkStage.halfW, back.getY(Align.bottom) + 7f, Align.bottom);

        addActor(back);
        addActor(earnedCoins);
        addActor(earnedSuperCoins);
        addActor(ok);
    }

}
