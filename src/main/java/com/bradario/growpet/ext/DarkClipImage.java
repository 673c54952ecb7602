/*
 * Shows a DarkImage clipped to a fraction of its width and height, with the clip rectangle
 * anchored at the group's position, like a progress bar. The setters clamp the target fraction to
 * 0..1. Every draw moves the current fraction 30% of the way toward the target, so changes ease in
 * over several frames.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Image like a ProgressBar
 */
public class DarkClipImage extends Group {
    DarkImage image;

    float currentWidthPercent = 1;
    float currentHeightPercent = 1;
    float targetWidthPercent = 1;
    float targetHeightPercent = 1;

    private float LERP = 0.3f;

    float calcedW = 0;
    float calcedH = 0;

    public DarkClipImage(String texName) {
        addActor(image = new DarkImage(texName));
        setSize(image.getWidth(), image.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        {
            // Example: current 1 and target 0.5 give 0.85, then 0.745 on the next frame.
            currentWidthPercent = MathUtils.lerp(currentWidthPercent, targetWidthPercent, LERP);
            currentHeightPercent = MathUtils.lerp(currentHeightPercent, targetHeightPercent, LERP);
            // The size is at least one unit, so a zero fraction still gives a positive clip size.
            calcedW = Math.max(1, getWidth() * getScaleX() * currentWidthPercent);
            calcedH = Math.max(1, getHeight() * getScaleY() * currentHeightPercent);
            drawClip(batch, parentAlpha);
        }
    }

    private void drawClip(Batch batch, float parentAlpha) {

        try {
            // Flushing first draws the sprites already batched before the scissor area changes, so
            // they are not clipped.
            batch.flush();
            clipBegin(getX(), getY(), calcedW, calcedH);
            super.draw(batch, parentAlpha);
            clipEnd();
        } catch (Exception e) {
            // clipping failures are ignored
        }
    }

    public void setTargetWidthPercent(float value) {
        targetWidthPercent = MathUtils.clamp(value, 0, 1);
    }

    public void setTargetHeightPercent(float value) {
        targetHeightPercent = MathUtils.clamp(value, 0, 1);
    }

    public void setSizeFromScale(float scaleVal) {
        image.setSizeFromScale(scaleVal);
        setSize(image.getWidth(), image.getHeight());
    }
}
