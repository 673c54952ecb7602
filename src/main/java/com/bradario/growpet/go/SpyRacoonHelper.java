/*
 * Helper that lowers a hero on a rope from the top center of the stage every 15 seconds. The rope
 * stretches down, screen-built heart and number actions run on the hero, and the rope pulls back.
 * Each frame the hero is placed at the rope's lower end.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class SpyRacoonHelper extends HelperView {
    DarkImage rope;
    DarkImage hero;

    public SpyRacoonHelper(GameScreen gameScreen, PetHelperModel model) {
        // A single visual level, so upgrades only fade the view in.
        super(gameScreen, model, 1);

        timerMax = 15f;
        // The first drop waits the full 15 s instead of a random delay.
        timer = timerMax;

        rope = new DarkImage("rope");
        hero = new DarkImage("helper_spy");
        addActor(rope);
        addActor(hero);

        rope.setOrigin(Align.top);
        rope.setPosition(DarkStage.halfW, DarkStage.h, Align.top);
        // Starts at 10% of its height, hanging just below the top edge.
        rope.addAction(scaleTo(1, 0.1f));
    }

    @Override
    public void animateGives() {
        // Stretches to full length over 1 s with elastic easing, runs the screen-provided heart
        // and number actions, holds for 1 s, then shrinks back over 1 s.
        rope.addAction(sequence(
                scaleTo(1, 1, 1, Interpolation.elasticOut),
                gameScreen.heartSeq(0.05f, 5, hero),
                gameScreen.numberAction(model, hero),
                delay(1),
                scaleTo(1, 0.1f, 1)
        ));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The rope's scaled bottom is at h minus height times scaleY. The hero's top goes 5 units
        // above that point and 10 units right of the rope's center, so the hero follows the
        // stretching rope.
        hero.setPosition(rope.getX(Align.center)+10, DarkStage.h - rope.getHeight() * rope.getScaleY() + 5, Align.top);
    }
}
