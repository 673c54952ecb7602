/*
 * Pooled label that shows a plus-prefixed income value at an actor's center, floats up and fades
 * out. create takes an instance from DarkPools and calls init. The trailing removeActor action
 * leads to remove, which frees the instance back to the pool.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkPools;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class NumberEffect extends Label {

    public static NumberEffect create(float n, Actor from) {
        NumberEffect numberEffect = DarkPools.obtain(NumberEffect.class);
        numberEffect.init(n, from);
        return numberEffect;
    }

    private NumberEffect() {
        super("", LabelStyles.whiteFont50);
        setAlignment(Align.center);
    }

    public void init(float n, Actor from) {
        setText("+" + Utils.formatCoinsPerSecond(n));
        // Converts the actor's local center point into stage coordinates.
        Vector2 fromPos = from.localToStageCoordinates(new Vector2(from.getWidth() / 2, from.getHeight() / 2));
        setPosition(fromPos.x, fromPos.y, Align.center);
        // Starts at half opacity; fadeOut later runs from this value down to zero.
        getColor().a = 0.5f;
        // Rises 100 units over 1.5 s, fades over 0.3 s, then removes itself.
        addAction(sequence(
                Actions.moveBy(0, 100f, 1.5f),
                fadeOut(0.3f),
                removeActor()));
    }

    @Override
    public boolean remove() {
        // Returns the instance to the pool whenever it leaves the stage.
        DarkPools.free(this);
        return super.remove();
    }
}
