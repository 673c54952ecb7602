/*
 * Shows an earned-coins amount in a centred dialog that its ok button closes. show(String) opens
 * the window through the base class, then writes the amount into the label.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;

public class OfflineWindow extends Window {

    Label earnedCoins;

    public OfflineWindow(GameUI gameUI) {
        super(gameUI, false);

        DarkImage back = new DarkImage("win_offline_coins");
        earnedCoins = new Label("999,999", LabelStyles.shopName30);
        DarkImage ok = new DarkImage("but_nice");

        earnedCoins.setAlignment(Align.left);

        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        earnedCoins.setPosition(DarkStage.halfW, DarkStage.halfH + 35f, Align.center);
        // Here ok is placed by its centre, 45 units above back's bottom, rather than
        // bottom-aligned as in the level-up and evolution windows.
        ok.setPosition(back.getX(Align.center), back.getY(Align.bottom) + 45f, Align.center);


        addActor(back);
        addActor(earnedCoins);
        addActor(ok);

        ok.addListener(new ScaleTargetClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
    }

    /**
     * The text is set after super.show() in the same call, so it is in place before the next frame
     * draws.
     */
    public void show(String earnedCoinsValue) {
        super.show();
        earnedCoins.setText(earnedCoinsValue);
    }
}
