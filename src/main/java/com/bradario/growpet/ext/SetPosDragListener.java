/*
 * Drag listener that moves the touched actor with the pointer. On release it logs the actor's
 * centre as offsets chosen by Config: from the stage centre, from the top middle, or as absolute
 * coordinates. The offsets are read from DarkStage's static size fields.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.Utils;

public class SetPosDragListener extends DragListener {

    private Config config;

    public SetPosDragListener(Config config) {
        this.config = config;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        Actor actor = event.getTarget();
        // Shifts the actor by its offset from the touch-down point on each drag event.
        actor.moveBy(x - getTouchDownX(), y - getTouchDownY());
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        Actor actor = event.getTarget();
        float ax = actor.getX(Align.center);
        float ay = actor.getY(Align.center);
        if (config == Config.FROM_CENTER) {
            Utils.log("set x: " + (DarkStage.halfW - ax) + " y: " + (DarkStage.halfH - ay));
        } else if (config == Config.FROM_TOP) {
            // Example: with a stage height of 800 and a centre y of 700, it logs y as 100.
            Utils.log("set x: " + (DarkStage.halfW - ax)  + " y: " + (DarkStage.h - ay));
        } else if (config == Config.NO_DEPEND) {
            Utils.log("set x: " + ax  + " y: " + ay);
        }
    }

    public enum Config {
        FROM_CENTER, FROM_TOP, NO_DEPEND
    }
}
