/*
 * Drives one reusable video prompt for two offers: doubled click power for a limited time, or a
 * free upgrade of a chosen helper. Each show method swaps the prompt's text and replaces the yes
 * button's listener; the click then asks the platform to play a video, and the callback given to
 * it applies the reward.
 */
package com.bradario.growpet.controllers;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.growpet.common.ActionResolver;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.screens.GameScreen;
import com.bradario.growpet.ui.GameUI;
import com.bradario.growpet.ui.VideoWindow;

public class VideoWindowController {
    static String x2String = "2x CLICK FOR 30 SEC";
    static String freeHelperString = "WATCH VIDEO FOR UPGRADE";
    GameScreen gameScreen;
    Model model;
    DarkStage stage;
    GameUI ui;

    VideoWindow videoWindow;
    DarkImage btn;
    Label label;

    /**
     * Delay handed to the stage before doubled click power is switched off; it matches the 30
     * seconds in the offer text.
     */
    static float MAX_TIME = 30;

    public VideoWindowController(GameScreen gameScreen, VideoWindow videoWindow) {
        this.gameScreen = gameScreen;
        this.model = gameScreen.model;
        this.stage = gameScreen.stage;
        this.ui = gameScreen.ui;
        this.videoWindow = videoWindow;

        btn = this.videoWindow.yes;
        label = this.videoWindow.text;
    }


    public void showX2() {
        // Clearing listeners first means a click only ever triggers the most recently shown offer.
        btn.clearListeners();
        label.setText(x2String);
        videoWindow.show();

        btn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showX2Video();
            }
        });
    }

    public void showFreeHelperUpgrade(final int helperIndex) {
        btn.clearListeners();
        label.setText(freeHelperString);
        videoWindow.show();

        btn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showFreeVideo(helperIndex);
            }
        });
    }

    private void showX2Video() {
        ActionResolver.showVideo(new Runnable() {
            @Override
            public void run() {
                x2LogicAfterVideo();
            }
        });
    }


    private void showFreeVideo(final int helperIndex) {
        ActionResolver.showVideo(new Runnable() {
            @Override
            public void run() {
                freeLogicAfterVideo(helperIndex);
            }
        });
    }

    private void x2LogicAfterVideo() {
        videoWindow.hide();
        model.startX2ClickPower();
        ui.x2Button.startWorkingAnimation();
        // The delayed runnable reverses both steps above, ending the boost and its button
        // animation together.
        stage.startDelayRunnable(MAX_TIME, new Runnable() {
            @Override
            public void run() {
                model.stopX2ClickPower();
                ui.x2Button.stopWorkingAnimation();
            }
        });
    }

    private void freeLogicAfterVideo(int helperIndex) {
        videoWindow.hide();
        model.upgradeFree(helperIndex);
        // The whole shop is rebuilt so the upgraded row's labels, the active rows, the prices and
        // the free button all reflect the new state.
        gameScreen.shopWindowAndModelController.updateUI();
    }

}
