package com.esotericsoftware.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.ext.SetPosDragListener;

public class SpineActor extends Group {
    PolygonSpriteBatch polyBatch = new PolygonSpriteBatch();
    SkeletonMeshRenderer renderer = new SkeletonMeshRenderer();
    SkeletonRendererDebug debugRenderer = new SkeletonRendererDebug();
    TextureAtlas atlas;
    Array<Animation> animations;
    Skeleton skeleton;
    Bone rootBone;
    AnimationState state;
    SkeletonBounds bounds;

    public SpineActor(String filepathname) {
        debugRenderer.setMeshTriangles(false);
        debugRenderer.setRegionAttachments(false);
        debugRenderer.setMeshHull(false);
        // The atlas and JSON must share one base path, as in "hero" giving "hero_tex.atlas" and
        // "hero.json".
        atlas = new TextureAtlas(Gdx.files.internal(filepathname + "_tex.atlas"));
        SkeletonJson json = new SkeletonJson(atlas); // This loads skeleton JSON data, which is stateless.
        SkeletonData skeletonData = json.readSkeletonData(Gdx.files.internal(filepathname + ".json"));
        animations = skeletonData.getAnimations();
        skeleton = new Skeleton(skeletonData); // Skeleton holds skeleton state (bone positions, slot attachments, etc).
        rootBone = skeleton.getRootBone();
        AnimationStateData stateData = new AnimationStateData(skeletonData); // Defines mixing (crossfading) between animations.
        state = new AnimationState(stateData); // Holds the animation state for a skeleton (current animation, time, etc).

        bounds = new SkeletonBounds();
        bounds.update(skeleton, true);
        setSize(100f, 100f);
        addListener(new SetPosDragListener(SetPosDragListener.Config.NO_DEPEND));
    }

    @Override
    public void act(float delta) {
        state.update(delta); // Update the animation time. You can mix multiple animations using additional tracks.
        state.apply(skeleton); // Poses skeleton using current animations. This modifies the bones' local transforms.
        // This must run after apply, or bones render with the previous frame's world transforms.
        skeleton.updateWorldTransform(); // Updates the bones' world transforms. This is based on the root bone's local transform.
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = skeleton.getColor();
        float oldAlpha = color.a;
        // The parent alpha is folded into the skeleton color only for this draw. The end of draw
        // restores it, or the fade would compound every frame.
        skeleton.getColor().a *= parentAlpha;
        skeleton.setPosition(getX(), getY());

        // The stage batch must end before polyBatch begins, since only one batch can be drawing at
        // a time. It is restarted at the end because the caller expects it to still be drawing.
        batch.end();
        // These matrices are copied so the skeleton draws in the same space as the rest of the
        // stage.
        polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
        polyBatch.setTransformMatrix(batch.getTransformMatrix());
        polyBatch.begin();
        renderer.draw(polyBatch, skeleton);
        polyBatch.end();

        if (getDebug()) {
            debugRenderer.getShapeRenderer().setProjectionMatrix(batch.getProjectionMatrix());
            debugRenderer.getShapeRenderer().setTransformMatrix(batch.getTransformMatrix());
            debugRenderer.draw(skeleton);
        }

        batch.begin();
        color.a = oldAlpha;
    }

    public AnimationState getAnimationState() {
        return state;
    }

    public void playRandomAnimation(boolean loop) {
        state.setAnimation(0, animations.random(), loop);
        // This removes any listener given to setListener. Each completion picks a new animation,
        // non-looping after the first.
        state.clearListeners();
        state.addListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(AnimationState.TrackEntry entry) {
                playRandomAnimation(false);
            }
        });
    }

    public Array<Animation> getAnimations() {
        return animations;
    }

    public void setListener(AnimationState.AnimationStateListener listener) {
        // This also removes the random-replay listener.
        state.clearListeners();
        state.addListener(listener);
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public void dispose() {
        polyBatch.dispose();
        debugRenderer.getShapeRenderer().dispose();
        atlas.dispose();
    }
}
