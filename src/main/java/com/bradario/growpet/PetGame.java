/*
 * libGDX game root that sets up the shared stage and assets, then moves from the intro screen to
 * the main game screen. create scales the stage by screen density, builds Assets, which queues
 * every file for loading, and shows IntroScreen. startGame is called once loading is done. It
 * creates the save, sound and label-style systems, and the label styles read loaded fonts. It then
 * switches to GameScreen. The gameStarted flag keeps pause, resume and dispose from touching those
 * systems before they exist.
 */
package com.bradario.growpet;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.bradario.growpet.common.ActionResolver;
import com.bradario.growpet.common.Assets;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.common.SaveKeeper;
import com.bradario.growpet.common.SoundManager;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkPools;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.screens.GameScreen;
import com.bradario.growpet.screens.IntroScreen;

public class PetGame extends Game {
    /**
     * Set in create rather than the constructor, so it stays null until the game is created.
     */
    public static PetGame instance = null;
    private boolean gameStarted = false;

    private Assets assets;
    private SaveKeeper saveKeeper;
    private SoundManager soundManager;
    private DarkStage stage;
    private LabelStyles labelStyles;

    private ActionResolver actionResolver;

    public PetGame(ActionResolver.Listener listener) {
        // Building the resolver also makes it the static instance that ActionResolver's static
        // methods read.
        actionResolver = new ActionResolver(listener);

    }

    @Override
    public void create() {
        instance = this;
        // Densities above 0.66 scale every stage size by 1.3, e.g. 720 by 800 becomes 936 by 1040
        // and 1400 becomes 1820.
        float scl = Utils.getDensity() > 0.66f ? 1.3f : 1;
        stage = new DarkStage(720f * scl, 800f * scl, 720f * scl, 1400f * scl);
        Utils.log("density: " + Utils.getDensity());

        assets = new Assets();
        assets.create();

        startLoading();
    }

    private void initSystems() {
        saveKeeper = new SaveKeeper();
        saveKeeper.create();

        soundManager = new SoundManager();
        soundManager.create();

        labelStyles = new LabelStyles();
        labelStyles.create();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage acts and draws before the current screen renders, so anything the screen draws
        // itself comes after the stage.
        stage.act();
        stage.draw();
        super.render();
    }

    @Override
    public void dispose() {
        // Stage and assets exist from create on, so they are always freed; the other systems only
        // if startGame has run.
        stage.dispose();
        if (gameStarted) {
            saveKeeper.dispose();
            soundManager.dispose();
            DarkPools.dispose();
        }
        assets.dispose();

    }

    @Override
    public void pause() {
        super.pause();
        if (gameStarted) {
            saveKeeper.pause();
            soundManager.pause();

        }


    }

    @Override
    public void resume() {
        super.resume();
        if (gameStarted) {
            soundManager.resume();
        }
    }


    public void startGame() {
        gameStarted = true;
        initSystems();
        setScreen(new GameScreen(stage));
    }

    public void startLoading() {
        setScreen(new IntroScreen(stage));
    }


}
