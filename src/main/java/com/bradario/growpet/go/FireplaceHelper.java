/*
 * Configures a sprite helper with three fireplace sprites, anchored by the right-center point at
 * the stage's full width and half its height.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

public class FireplaceHelper extends SpriteHelperView {
    public FireplaceHelper(GameScreen gameScreen, PetHelperModel model) {
        // Each triple is x, y, align for one level; all three match, so a level change swaps the
        // sprite but never moves it.
        super(gameScreen, new String[]{"fireplace1", "fireplace2", "fireplace3"},
                new int[]{(int) DarkStage.w, (int) DarkStage.halfH, Align.right,
                        (int) DarkStage.w, (int) DarkStage.halfH, Align.right,
                        (int) DarkStage.w, (int) DarkStage.halfH, Align.right


                }, model);
    }
}
