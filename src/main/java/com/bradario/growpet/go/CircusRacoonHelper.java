/*
 * Helper whose image waits off-screen to the left. On each animateGives it jumps to the right
 * edge, spins to above the stage centre, grows, plays the screen's heart sequence and number
 * action, shrinks back and spins off to the left.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

public class CircusRacoonHelper extends HelperView {

    DarkImage helper;

    public CircusRacoonHelper(GameScreen gameScreen, PetHelperModel model) {
        super(gameScreen, model, 1);
        // Replaces the timer maximum set by the base class and restarts the countdown from it.
        timerMax = 25f;
        timer = timerMax;

        helper = new DarkImage("helper_circus");
        addActor(helper);
        helper.setOrigin(Align.center);
        // Starting at x = -500 keeps it out of view until the first animation.
        helper.setPosition(-500, DarkStage.halfH, Align.center);
    }

    float moveRotDuration = 0.5f;
    float dy = DarkStage.halfH / 2f;
    float dx = 100;

    @Override
    public void animateGives() {
        Action moveAndRot0 = Actions.parallel(
                Actions.moveToAligned(DarkStage.halfW, DarkStage.halfH + DarkStage.halfH / 2f, Align.center, moveRotDuration),
                Actions.rotateBy(360, moveRotDuration)
        );
        Action moveAndRot1 = Actions.parallel(
                Actions.moveToAligned(-dx, DarkStage.halfH-dy, Align.center, moveRotDuration),
                Actions.rotateBy(360, moveRotDuration)
        );

        helper.addAction(Actions.sequence(
                Actions.moveToAligned(DarkStage.w+dx, DarkStage.halfH-dy, Align.center),
                moveAndRot0,
                Actions.scaleTo(1.5f, 1.5f, 0.25f),
                gameScreen.heartSeq(0.05f, 5, helper),
                gameScreen.numberAction(model, helper),
                Actions.scaleTo(1f, 1f, 0.25f),
                moveAndRot1
        ));
    }
}
