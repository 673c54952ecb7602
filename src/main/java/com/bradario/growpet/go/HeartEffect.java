/*
 * Pooled heart image that flies from the center of one actor to a jittered point near another
 * along an arched path, then fades out. create takes an instance from DarkPools and runs init. The
 * final removeActor action leads to remove, which returns the instance to the pool.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkPools;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class HeartEffect extends DarkImage {

    public static HeartEffect create(int n, Actor from, Actor to) {
        HeartEffect heartEffect = DarkPools.obtain(HeartEffect.class);
        heartEffect.init(n, from, to);
        return heartEffect;
    }

    public void init(int n, Actor from, Actor to) {
        // Picks one of heart1 to heart5; for example, n = 7 clamps to 5 and n = 0 clamps to 1.
        String imgName = "heart" + MathUtils.clamp(n, 1, 5);
        set(imgName);
        // Drops actions left from an earlier pooled use before new ones are queued.
        clearActions();

        Vector2 fromPos = from.localToStageCoordinates(new Vector2(from.getWidth() / 2, from.getHeight() / 2));
        // Up to 50 units of random jitter on each axis spreads repeated hearts around the target.
        Vector2 toPos = new Vector2(to.getX(Align.center) + MathUtils.random(-50, 50), to.getY(Align.center) + MathUtils.random(-50, 50));
        setPosition(fromPos.x, fromPos.y, Align.center);


        // When the target lies below the start, the arc rises only 50 units instead of 300, so a
        // downward flight makes a small hop.
        boolean down = toPos.y - fromPos.y < 0;

        float t = 0.5f;
        float h = 300f;
        if (down) {
            h = 50;
        }

        float p1y = fromPos.y;
        float p2y = fromPos.y + h;
        float p3y = toPos.y;

        float p1x = fromPos.x;
        float p2x = (fromPos.x + toPos.x) / 2f;
        float p3x = toPos.x;

        // The x and y sequences run in parallel with the same timing. x moves linearly to the
        // midpoint and then to the target. y eases out to the apex and then eases in down to the
        // target, which gives a curved one-second flight.
        addAction(sequence(
                Actions.moveBy(p2x - p1x, 0, t),
                Actions.moveBy(p3x - p2x, 0, t)
        ));

        addAction(sequence(
                Actions.moveBy(0, p2y - p1y, t, Interpolation.circleOut),
                Actions.moveBy(0, p3y - p2y, t, Interpolation.circleIn)
        ));

        // A third parallel sequence keeps the heart visible for 0.8 s and then fades it over 0.3
        // s. It disappears at 1.1 s, just after the 1 s flight ends.
        addAction(sequence(
                alpha(1),
                delay(0.8f),
                alpha(0, 0.3f),
                removeActor()
        ));
    }

    @Override
    public boolean remove() {
        // Frees the instance to the pool when it is removed, including when the trailing
        // removeActor action runs.
        DarkPools.free(this);
        return super.remove();
    }
}
