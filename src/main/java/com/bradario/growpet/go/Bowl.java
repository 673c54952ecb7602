/*
 * Feeding bowl drawn as the back image, then four hidden food images, then the front image, so
 * food appears inside the bowl. Each click shows the current food, shrinks it by a small step and
 * jerks it. Once its scale falls below the minimum, the food is hidden, a bonus flag is raised and
 * the next food in the cycle starts at full size. The flag stays set until resetBonus.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkGroup;
import com.bradario.growpet.ext.DarkImage;

public class Bowl extends DarkGroup {

    DarkImage back;
    DarkImage front;
    Array<DarkImage> foods = new Array<>();
    int currentFoodIndex = 0;
    boolean canBonus = false;

    float SCALE_MIN = 0.4f;
    float SCALE_DELTA = 0.02f;
    float currentScale = 1f;

    public Bowl() {
        back = new DarkImage("bowl_back");
        addActor(back);

        setSize(back.getWidth(), back.getHeight());
        setTouchable(Touchable.disabled);

        front = new DarkImage("bowl_front");

        foods.addAll(
                new DarkImage("food_apple"),
                new DarkImage("food_fish"),
                new DarkImage("food_milk"),
                new DarkImage("food_sasuage")
        );
        for (DarkImage food : foods) {
            addActor(food);
            food.setVisible(false);
            food.setOrigin(Align.center);
        }

        addActor(front);
    }

    public void onClick() {
        DarkImage currentFood = foods.get(currentFoodIndex);
        // Dropping 0.02 per click from 1, the scale falls below 0.4 after about thirty clicks.
        if (currentScale < SCALE_MIN) {
            Utils.log("hide");
            addHideAction(currentFood);
            canBonus = true;
            currentScale = 1f;
            currentFoodIndex++;
            if (currentFoodIndex >= foods.size) {
                currentFoodIndex = 0;
            }
        } else {
            if (!currentFood.isVisible()) {
                Utils.log("show");
                addShowAction(currentFood);
            }
            currentScale -= SCALE_DELTA;
            addJerkAction(currentFood);
        }
    }

    private void addShowAction(Actor actor) {
        actor.addAction(Actions.sequence(
                Actions.visible(true),
                Actions.scaleTo(currentScale, currentScale, 0.2f)
        ));
    }

    private void addHideAction(Actor actor) {
        // Restores white so the food is untinted the next time it is shown.
        actor.addAction(Actions.sequence(
                Actions.visible(false),
                Actions.color(Color.WHITE)
        ));
    }

    private void addJerkAction(Actor actor) {
        // Skips the jerk while the show animation or an earlier jerk is still running; the scale
        // step in onClick still applies.
        if (actor.hasActions()) return;
        actor.addAction(Actions.sequence(
                Actions.visible(true),
                Actions.scaleTo(currentScale - 0.1f, currentScale + 0.1f, 0.1f),
                Actions.scaleTo(currentScale, currentScale, 0.1f)
        ));
    }

    public void resetBonus() {
        canBonus = false;
    }

    public boolean canBonus() {
        return canBonus;
    }
}
