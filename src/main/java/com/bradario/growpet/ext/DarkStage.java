/*
 * Stage with an ExtendViewport that stores the world size, its halves and the screen-to-world
 * ratios in static fields for other classes to read. These fields are computed once, in the
 * constructor, so the stage built most recently sets them for everyone.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class DarkStage extends Stage {
    public static float w;
    public static float h;
    public static float percentW;
    public static float percentH;
    public static float halfW;
    public static float halfH;

    public DarkStage(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight) {
        super(new ExtendViewport(minWorldWidth, minWorldHeight, maxWorldWidth, maxWorldHeight));
        calcVars();
    }

    private void calcVars() {
        w = getViewport().getWorldWidth();
        h = getViewport().getWorldHeight();
        // Screen pixels per world unit; for example, a 1080-pixel-wide screen over a 540-unit
        // world gives 2.
        percentW = Gdx.graphics.getWidth() / w;
        percentH = Gdx.graphics.getHeight() / h;
        halfW = w / 2f;
        halfH = h / 2f;
    }

    /**
     * Runs the runnable once, after delay seconds, through the stage's action queue; a null
     * runnable is skipped.
     */
    public void startDelayRunnable(float delay, final Runnable runnable) {
        addAction(Actions.sequence(
                Actions.delay(delay),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) runnable.run();
                    }
                })
        ));
    }
}
