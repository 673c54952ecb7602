/*
 * Sprite helper with three carpet images passed as three identical x, y and Align triples: centred
 * horizontally, a quarter of the stage height up, aligned by centre.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

public class CarpetHelper extends SpriteHelperView {

    public CarpetHelper(GameScreen gameScreen, PetHelperModel model) {
        super(gameScreen,
                new String[]{"carpet", "carpet2", "carpet3"},
                new int[]{(int) DarkStage.halfW, (int) (DarkStage.halfH / 2f), Align.center,
                        (int) DarkStage.halfW, (int) (DarkStage.halfH / 2f), Align.center,
                        (int) DarkStage.halfW, (int) (DarkStage.halfH / 2f), Align.center},
                model);
    }



}
