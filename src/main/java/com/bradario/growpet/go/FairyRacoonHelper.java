/*
 * Flies a Spine fairy around an ellipse centred on the stage. The constructor sends it off-screen
 * to the right. animateGives moves it to the right end of the ellipse and then zeroes loopCur,
 * which lets act step the angle each frame and emit a heart and a number every 0.2 seconds. After
 * two full laps it flies off again.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.DarkTimer;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;
import com.esotericsoftware.spine.SpineActor;

public class FairyRacoonHelper extends HelperView {

    float startAngle = 360;
    float x = 0;
    float y = 0;
    /**
     * The horizontal radius is half the world width, so the path spans the full width; the
     * vertical radius is half of that.
     */
    float R = DarkStage.halfW;
    float currentAngle = startAngle;
    float LOOP_MAX = 2f;
    /**
     * Starting at the maximum keeps the fairy idle until onStartFlying resets it to 0.
     */
    float loopCur = LOOP_MAX;
    DarkTimer heartTimer = new DarkTimer(0.2f, new DarkTimer.TimerListener() {
        @Override
        public void onUpdate(float timeVal) {

        }

        @Override
        public void onFinish() {
            gameScreen.createHeartEffect(MathUtils.random(0, 4), fairy);
            gameScreen.createNumberEffect(model.calcGives(), fairy);
        }
    });
    private SpineActor fairy;

    public FairyRacoonHelper(GameScreen gameScreen, PetHelperModel model) {
        super(gameScreen, model, 1);

        timerMax = 40f;
        timer = timerMax;

        fairy = new SpineActor("spine/fairy_racoon");
        addActor(fairy);
        fairy.playRandomAnimation(true);
        fairy.addAction(Actions.alpha(0));
        onFinishFlying();
    }


    @Override
    public void animateGives() {
        onStartFlying();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (canFly()) {
            x = DarkStage.halfW + R * MathUtils.cos(currentAngle * MathUtils.degreesToRadians);
            y = DarkStage.halfH + R / 2f * MathUtils.sin(currentAngle * MathUtils.degreesToRadians);
            // Two degrees per act call, so one lap from 360 down to 0 takes 180 calls.
            currentAngle += -2f;
            if (currentAngle <= 0) {
                currentAngle = startAngle;
                loopCur += 1;
                if (!canFly()) {
                    onFinishFlying();
                    return;
                }
            }

        // Hearts only tick while flying, because this call sits inside the canFly block.
        heartTimer.update(delta);

        // The fairy is placed 40 units to the right of the computed point.
        fairy.setPosition(x + 40, y, Align.center);
        }
    }

    public void onStartFlying() {
        Utils.log("start");
        fairy.addAction(Actions.sequence(
                Actions.moveToAligned(DarkStage.halfW + R, DarkStage.halfH, Align.center, 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        loopCur = 0;
                    }
                })
        ));
    }

    public void onFinishFlying() {
        Utils.log("finish");
        fairy.addAction(Actions.moveToAligned(DarkStage.w + 200, DarkStage.halfH, Align.center, 0.5f));
    }

    private boolean canFly() {
        return loopCur < LOOP_MAX;
    }
}
