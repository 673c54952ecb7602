/*
 * Resizes a group to the bounding box of its children's left, right, bottom and top edges. Only
 * the width and height change; the group's own position stays the same.
 */
package com.bradario.growpet.ext;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class DarkGroup extends Group {

    public void calcSize() {
        float minX = Integer.MAX_VALUE;
        float minY = Integer.MAX_VALUE;
        float maxX = Integer.MIN_VALUE;
        float maxY = Integer.MIN_VALUE;

        // Example: children spanning x 0..100 and 50..150 give a width of 150.
        for (Actor actor : getChildren().toArray()) {
            minX = Math.min(minX, actor.getX(Align.left));
            minY = Math.min(minY, actor.getY(Align.bottom));
            maxX = Math.max(maxX, actor.getX(Align.right));
            maxY = Math.max(maxY, actor.getY(Align.top));
        }
        setSize(maxX - minX, maxY - minY);
    }
}
