/*
 * Shows an icon and a text label side by side in one table row. The cell width is fixed from a
 * wide placeholder text, so later setText calls don't change the layout.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;

public class CoinWithLabel extends Table {

    DarkImage icon;
    Label label;

    public CoinWithLabel(String iconName) {
        icon = new DarkImage(iconName);
        label = new Label("999,999 Mi", LabelStyles.whiteFont30);
        add(icon).padRight(5f);
        add(label).width(label.getWidth());
        // The width adds the 5-unit pad after the icon plus 5 more, and the height comes from the
        // icon alone.
        float w = icon.getWidth() + label.getWidth() + 10f;
        float h = icon.getHeight();
        setSize(w, h);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
