/*
 * Shows a loading screen while Assets loads: a centered label plus a ring of dots that grows with
 * loading progress, drawn with a ShapeRenderer through the stage's camera. When Assets.update
 * reports that loading is done, render finishes loading and hands off to PetGame's startGame. hide
 * then clears the stage and disposes the font and renderer that show created.
 */
package com.bradario.growpet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.PetGame;
import com.bradario.growpet.common.Assets;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkStage;

public class IntroScreen extends ScreenAdapter {
    ShapeRenderer shapeRenderer;
    BitmapFont font;
    public Label name;
    /**
     * Angles are in degrees. R is the ring radius around the screen center, and currentAngle
     * trails the progress angle to smooth the motion.
     */
    float startAngle = -90, x = 0, y = 0, R = 250, currentAngle = startAngle;
    DarkStage stage;


    public IntroScreen(DarkStage stage) {
        this.stage = stage;
    }

    @Override
    public void show() {
        font = new BitmapFont(Gdx.files.internal("font/arial_bold100.fnt"));
        stage.addActor(name = new Label("KESTREL", new Label.LabelStyle(font, Color.WHITE)));
        name.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setAutoShapeType(true);
    }

    @Override
    public void hide() {
        Utils.log("IntroScreen hide");
        stage.clear();
        font.dispose();
        shapeRenderer.dispose();
    }

    @Override
    public void render(float dt) {
        // Polled once per frame; it returns true once loading is complete.
        if (Assets.update()) {
            Assets.finish();
            PetGame.instance.startGame();
            // hide has disposed the shape renderer.
            return;
        }

        // Loading progress drawn as an arc of dots around the screen center
        shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Progress 0 maps to -90 and progress 1 to 270, so a full load sweeps 360 degrees.
        float nextAngle = startAngle + 360 * Assets.getProgress();
        // Moves halfway to the target each frame; going from -90 toward 90 it passes 0, then 45,
        // then 67.5, so the ring eases forward instead of jumping.
        currentAngle = MathUtils.lerp(currentAngle, nextAngle, 0.5f);
        // Draws one dot per degree, from 90 (the top of the screen, with y up) down to just above
        // -currentAngle, so the ring grows clockwise. For example, currentAngle 90 draws i from 90
        // down to -89, which is 180 dots forming the right half. At currentAngle -90 nothing is
        // drawn.
        for (float i = -startAngle; i > -currentAngle; i--) {
            x = DarkStage.halfW + R * MathUtils.cos(i * MathUtils.degreesToRadians);
            y = DarkStage.halfH + R * MathUtils.sin(i * MathUtils.degreesToRadians);

            shapeRenderer.circle(x, y, 20);
        }
        shapeRenderer.end();

    }
}
