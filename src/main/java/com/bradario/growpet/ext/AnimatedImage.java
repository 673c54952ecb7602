/*
 * Plays a libGDX Animation inside a scene2d Image by swapping the region of the image's drawable
 * as elapsed time builds up in act. A non-looping animation stops advancing once it is finished,
 * and start rewinds it to the beginning.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AnimatedImage extends Image {
    protected Animation<TextureRegion> animation = null;
    private boolean loop = false;
    private float stateTime = 0;


    public AnimatedImage(Animation<TextureRegion> animation, boolean loop) {
        super(animation.getKeyFrame(0));
        this.loop = loop;
        this.animation = animation;
    }

    @Override
    public void act(float delta) {
        // Time only advances while the animation is unfinished or looping, so a finished one-shot
        // animation holds its frame.
        if (!animation.isAnimationFinished(stateTime) || loop) {
            stateTime += delta;
            // A non-looping animation's last step stays on its last frame.
            TextureRegion frame = animation.getKeyFrame(stateTime, loop);
            // The cast relies on the TextureRegionDrawable that the Image constructor built from
            // the first key frame.
            TextureRegionDrawable textureRegionDrawable = (TextureRegionDrawable) getDrawable();

            textureRegionDrawable.setRegion(frame);
        }
        super.act(delta);
    }

    public void start() {
        stateTime = 0;
    }

    public boolean isFinished() {
        return animation.isAnimationFinished(stateTime);
    }
}
