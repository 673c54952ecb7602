/*
 * Pooled label that shows a rounded-up coin amount at the latest touch point, drifts up and
 * outward from the stage center, and fades. create takes an instance from DarkPools and calls init
 * with the stage, which maps the input position.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkPools;
import com.bradario.growpet.ext.DarkStage;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class PetNumberEffect extends Label {

    private PetNumberEffect() {
        super("", LabelStyles.whiteFont50);
        setAlignment(Align.center);
    }

    public static PetNumberEffect create(DarkStage stage, float n) {
        PetNumberEffect petNumberEffect = DarkPools.obtain(PetNumberEffect.class);
        petNumberEffect.init(stage, n);
        return petNumberEffect;
    }

    /**
     * Upward drift distance for every instance.
     */
    float dy = 100;

    public void init(DarkStage stage, float n) {
        // Rounds up before formatting, so n = 2.1 is shown as convertCoins(3).
        setText("+" + Utils.convertCoins(MathUtils.ceil(n)));
        // Maps the latest input position from screen pixels to stage coordinates.
        Vector2 touchPos = stage.screenToStageCoordinates(new Vector2(Gdx.input.getX(), Gdx.input.getY()));
        // The sideways drift is twice the offset from the center. A touch 100 units right of
        // center drifts 200 further right, so numbers spread outward.
        float dx = (touchPos.x - DarkStage.halfW) * 2;
        setPosition(touchPos.x, touchPos.y, Align.center);
        getColor().a = 0.5f;
        addAction(sequence(
                Actions.moveBy(dx, dy, 1.5f),
                fadeOut(0.3f),
                removeActor()));
    }

    @Override
    public boolean remove() {
        // Frees the instance to the pool when the trailing removeActor action removes it.
        DarkPools.free(this);
        return super.remove();
    }
}
