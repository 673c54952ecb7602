/*
 * Configures a sprite helper that always shows sofa1, whatever the star count. It is anchored by
 * the left-center point at x 0, 200 units below half the stage height, on every level.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

public class SofaHelper extends SpriteHelperView {
    public SofaHelper(GameScreen gameScreen, PetHelperModel model) {
        super(gameScreen, new String[]{"sofa1", "sofa1", "sofa1"},
                new int[]{0, (int) DarkStage.halfH - 200, Align.left,
                        0, (int) DarkStage.halfH - 200, Align.left,
                        0, (int) DarkStage.halfH - 200, Align.left

                }, model);
    }
}
