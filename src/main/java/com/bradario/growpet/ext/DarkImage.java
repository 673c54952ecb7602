/*
 * Image whose region and starting size are looked up in Assets by name. It adds Vector2 overloads
 * for position and size, plus helpers that swap its texture or rescale it.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.Assets;

public class DarkImage extends Image {
    public DarkImage() {
    }

    public DarkImage(String name) {
        super(Assets.getRegion(name));
        setSize(Assets.imageSize(name));
    }

    public void setPosition(Vector2 point) {
        setPosition(point.x, point.y);
    }

    public void setPosition(Vector2 point, int align) {
        setPosition(point.x, point.y, align);
    }

    public void setSize(Vector2 size) {
        setSize(size.x, size.y);
    }

    /**
     * The centre is captured first so the new texture, which may be a different size, stays
     * centred where the old one was.
     */
    public void set(String name) {
        float centerX = getX(Align.center);
        float centerY = getY(Align.center);
        DarkImage tmp = new DarkImage(name);
        setDrawable(tmp.getDrawable());
        setSize(tmp.getWidth(), tmp.getHeight());
        setPosition(centerX, centerY, Align.center);
    }

    /**
     * Takes the smaller of the two ratios so the image fits inside the other one, then halves it.
     * Example: ratios 3 and 2 pick 2, which gives a scale of 1.
     */
    public void setSizeUnderImage(Image underImage) {
        float percentH = underImage.getHeight() / getHeight();
        float percentW = underImage.getWidth() / getWidth();
        float percent;
        if (percentH > percentW) {
            percent = percentW;
        } else {
            percent = percentH;
        }
        percent /= 2f;
        setSize(getWidth() * percent, getHeight() * percent);
    }

    public void setSizeFromScale(float scaleVal) {
        setSize(getWidth() * scaleVal, getHeight() * scaleVal);
    }

}
