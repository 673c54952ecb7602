/*
 * Pooled one-shot effect. create takes an instance from DarkPools; init builds the 33-frame
 * animation only on first use, moves the group to the given point and restarts the animation. act
 * removes the group once the animation finishes, and remove returns it to the pool.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.common.Assets;
import com.bradario.growpet.ext.AnimatedImage;
import com.bradario.growpet.ext.DarkPools;

public class EvolutionBoom extends Group {
    private int FRAME_COUNT = 33;
    private float FRAME_DURATION = 0.06f;

    private AnimatedImage animatedImage;

    public static EvolutionBoom create(float x, float y) {
        return DarkPools.obtain(EvolutionBoom.class).init(x, y);
    }
    public EvolutionBoom init(float x, float y) {
        if (animatedImage == null) {
            Array<TextureRegion> regions = new Array<>();
            for (int i = 1; i <= FRAME_COUNT; i++) {
                regions.add(Assets.getRegion("fx" + i));
            }

            Animation animation = new Animation(FRAME_DURATION, regions);

            // Looping keeps AnimatedImage advancing time, and isFinished turns true once time
            // passes 33 × 0.06 = 1.98 seconds, which removes the effect.
            animatedImage = new AnimatedImage(animation, true);
            animatedImage.setPosition(0, 0, Align.center);
            addActor(animatedImage);
            setScale(3f);
        }
        setPosition(x, y);

        animatedImage.start();
        return this;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (animatedImage.isFinished()) {
            remove();
        }
    }

    @Override
    public boolean remove() {
        // Freed before detaching; init restarts the animation whenever the object is reused.
        DarkPools.free(this);
        return super.remove();
    }
}
