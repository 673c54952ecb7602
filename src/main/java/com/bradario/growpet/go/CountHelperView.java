/*
 * Helper built from four copies of one sprite in a 2x2 grid, all hidden at first. Upgrade reveals
 * copies by level and shortens the timer. Each animateGives makes the next visible copy squash,
 * hop and throw a heart, cycling through the visible copies.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

/**
 * Helper made of up to four images that jump in turn, each throwing a heart
 */

public class CountHelperView extends HelperView {
    Array<DarkImage> imgs = new Array<>();

    DarkImage image2;
    DarkImage image3;
    DarkImage image1;
    DarkImage image0;
    int currentThrowPart = 0;

    int heartTextureIndex = 0;

    public CountHelperView(GameScreen gameScreen, PetHelperModel model, String spriteName, int heartTextureIndex) {
        super(gameScreen, model, 4);
        this.heartTextureIndex = heartTextureIndex;
        imgs.add(image2 = new DarkImage(spriteName));
        imgs.add(image3 = new DarkImage(spriteName));
        imgs.add(image1 = new DarkImage(spriteName));
        imgs.add(image0 = new DarkImage(spriteName));

        for (DarkImage actor : imgs) {
            addActor(actor);
            actor.setVisible(false);
        }

        image0.setPosition(0, 0);
        image1.setPosition(50, 0);
        image2.setPosition(50, 50);
        image3.setPosition(0, 50);
        // After the reverse, the order is image0, image1, image3, image2, so copies appear
        // bottom-left, bottom-right, top-left, then top-right.
        imgs.reverse();
        calcSize();
    }

    @Override
    protected void upgrade() {
        int upgradeLevel = getLimitedViewUpgrade();

        for (int i = 0; i <= upgradeLevel; i++) {
            imgs.get(i).setVisible(true);
        }
        // Example: level 1 with an upgradeMax of 4 gives 0.75.
        timerMax = 1f - (float) upgradeLevel / upgradeMax;
    }

    @Override
    public void animateGives() {
        final DarkImage curImg = imgs.get(currentThrowPart);
        Runnable throwRunnable = new Runnable() {
            @Override
            public void run() {
                // The field is read when the runnable runs, after the increment below has already
                // moved it, so the number appears on the throw where the cycle has just wrapped
                // back to 0.
                if (currentThrowPart == 0) {
                    gameScreen.createNumberEffect(model.calcGives(), curImg);
                }
                gameScreen.createHeartEffect(heartTextureIndex, curImg);
            }
        };

        curImg.addAction(Actions.sequence(
                Actions.scaleTo(1.1f, 0.9f, 0.1f),
                Actions.scaleTo(1f, 1f, 0.1f),
                Actions.moveBy(0, 20, 0.1f),
                Actions.run(throwRunnable),
                Actions.moveBy(0, -20, 0.1f)
        ));

        // Wraps to 0 after the highest visible index, so only revealed copies take turns.
        currentThrowPart = currentThrowPart >= getLimitedViewUpgrade()?0:currentThrowPart+1;
    }

}
