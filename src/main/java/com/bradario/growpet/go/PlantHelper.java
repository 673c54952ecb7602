/*
 * Configures a sprite helper with three plant sprites, anchored by the left-center point at x 100
 * and half the stage height for every level.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

public class PlantHelper extends SpriteHelperView {
    public PlantHelper(GameScreen gameScreen, PetHelperModel model) {
        super(gameScreen, new String[]{"plant1", "plant2", "plant3"},
                new int[]{100, (int) DarkStage.halfH, Align.left,
                        100, (int) DarkStage.halfH, Align.left,
                        100, (int) DarkStage.halfH, Align.left}, model);
    }
}
