/*
 * Builds one statistics row: a background with a name label on its left and a value label on its
 * right, both centred vertically.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;

public class StatWindowItem extends Group {
    public StatWindowItem(String name, String amount) {
        DarkImage back = new DarkImage("statback");
        Label title = new Label(name, LabelStyles.shopName30);
        Label value = new Label(amount, LabelStyles.shopName30);

        title.setAlignment(Align.left);
        value.setAlignment(Align.right);

        // back sits at 0,0 in the group, so both labels keep 30 pixels from its sides.
        title.setPosition(back.getX(Align.left) + 30, back.getY(Align.center), Align.left);
        value.setPosition(back.getX(Align.right) - 30, back.getY(Align.center), Align.right);

        addActor(back);
        addActor(title);
        addActor(value);
        // The group takes the background's size, so layouts that place it, such as a Table, can
        // read it.
        setSize(back.getWidth(), back.getHeight());
    }
}
