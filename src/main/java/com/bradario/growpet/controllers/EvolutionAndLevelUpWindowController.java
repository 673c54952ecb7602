/*
 * Fills the evolution and level-up windows with prize amounts from the model, then shows the
 * window and hides the others.
 */
package com.bradario.growpet.controllers;

import com.bradario.growpet.model.Model;
import com.bradario.growpet.screens.GameScreen;
import com.bradario.growpet.ui.EvolutionWindow;
import com.bradario.growpet.ui.GameUI;
import com.bradario.growpet.ui.LevelUpWindow;

public class EvolutionAndLevelUpWindowController {
    GameUI ui;
    Model model;

    LevelUpWindow levelUpWindow;
    EvolutionWindow evolutionWindow;

    public EvolutionAndLevelUpWindowController(GameScreen gameScreen) {
        this.ui = gameScreen.ui;
        this.model = gameScreen.model;

        levelUpWindow = ui.levelUpWindow;
        evolutionWindow = ui.evolutionWindow;
    }

    public void showEvolution() {
        // Prizes are recomputed from the model on every show, so they match the model's state at
        // the moment the window opens.
        evolutionWindow.earnedCoins.setText("" + model.calcEvolutionPrizeCoins());
        evolutionWindow.earnedSuperCoins.setText("" + model.calcEvolutionPrizeSapphire());
        evolutionWindow.showWithHideOther();
    }

    public void showLevelUp() {
        // The level-up window's earnedCoins label receives the sapphire prize amount.
        levelUpWindow.earnedCoins.setText("" + model.calcLevelUpPrizeSapphire());
        levelUpWindow.showWithHideOther();
    }
}
