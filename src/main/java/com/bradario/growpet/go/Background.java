/*
 * Scales the "back" image evenly so that it fills the stage world width, then centres it on the
 * stage.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;

public class Background extends DarkImage {
    public Background() {
        super("back");

        float diffScale = DarkStage.w / getWidth();
        setSize(getWidth() * diffScale, getHeight() * diffScale);

        setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
    }
}
