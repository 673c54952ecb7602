/*
 * Passes each bowl click to the bowl. When the bowl reports a ready bonus, the model credits it,
 * the bowl is reset and the credited amount appears as a number effect over the bowl.
 */
package com.bradario.growpet.controllers;

import com.bradario.growpet.go.Bowl;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.screens.GameScreen;

public class BowlAndModelController {
    GameScreen gameScreen;
    Bowl bowl;
    Model model;

    public BowlAndModelController(GameScreen gameScreen,Bowl bowl, Model model) {
        this.gameScreen = gameScreen;
        this.bowl = bowl;
        this.model = model;
    }

    public void click() {
        bowl.onClick();
        if (bowl.canBonus()) {
            long addedPrize = model.addBowlBonus();
            bowl.resetBonus();
            gameScreen.createNumberEffect(addedPrize, bowl);
        }
    }
}
