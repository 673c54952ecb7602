/*
 * Builds shared label styles from the loaded fonts and keeps them in static fields for any screen
 * to use. create must run after Assets has finished loading, since each style fetches its font
 * from the asset manager. Until then every field is null.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelStyles {
    public static Label.LabelStyle whiteFont30;
    public static Label.LabelStyle shopName30;
    public static Label.LabelStyle shopCountGives30,shopCountGives25;
    public static Label.LabelStyle persec30;
    public static Label.LabelStyle whiteFont40, whiteFont50;

    public void create(){
        // Several styles share one font object and differ only in colour.
        whiteFont30 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO30), Color.WHITE);
        shopName30 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO30), Color.valueOf("2977dc"));
        shopCountGives30 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO30), Color.valueOf("4c9aff"));
        shopCountGives25 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO25), Color.valueOf("4c9aff"));
        persec30 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO30), Color.valueOf("1794B3"));
        whiteFont40 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO40), Color.WHITE);
        whiteFont50 = new Label.LabelStyle(Assets.getFont(Assets.FONTHOBO50), Color.WHITE);
    }
}
