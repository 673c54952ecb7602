/*
 * touchDown saves the actor's current scale in two fields and multiplies it by PRESSED_SCALE;
 * touchUp puts the saved values back before ClickListener handles the release.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shrinks the pressed actor while it is held and brings it back on release; clicked() works as
 * usual.
 */
public class ScaleTargetClickListener extends ClickListener {
    private static float PRESSED_SCALE = 0.9f;
    private float scaleX = 1, scaleY = 1;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean pressed = super.touchDown(event, x, y, pointer, button);
        if (pressed) {
            Actor actor = event.getListenerActor();
            scaleX = actor.getScaleX();
            scaleY = actor.getScaleY();
            // Example: an actor at scale 2 drops to 1.8 while held.
            actor.setScale(scaleX * PRESSED_SCALE, scaleY * PRESSED_SCALE);
        }
        return pressed;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Checked before super.touchUp, which ends the press; only the pointer that began the
        // press restores the scale.
        if (isPressed() && pointer == getPressedPointer()) {
            event.getListenerActor().setScale(scaleX, scaleY);
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
