/*
 * Builds the full-screen statistics window: a panel with back and close buttons, and under it a
 * top-aligned table that callers fill through the public field. Unlike the shop windows, the table
 * is not wrapped in a scroll pane. Only the close button is wired here, to hide the window.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;

/**
 * Stat window
 */
public class StatWindow extends Window {
    public Table table;
    public DarkImage backButton;

    public StatWindow(final GameUI ui) {
        super(ui);

        setSize(DarkStage.w, DarkStage.h);
        DarkImage back = new DarkImage("panel_stats");
        backButton = new DarkImage("but_back");
        DarkImage closeButton = new DarkImage("but_close");

        back.setPosition(DarkStage.halfW + 7, DarkStage.h - 347, Align.bottom);
        closeButton.setPosition(back.getX(Align.right) - 10, DarkStage.h - 280, Align.bottomRight);
        backButton.setPosition(back.getX() + 10, DarkStage.h - 277, Align.bottomLeft);
        addActor(back);
        addActor(backButton);
        addActor(closeButton);
        closeButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
        table = new Table();
        table.align(Align.top);
        table.setSize(DarkStage.w, DarkStage.h - 180 - 150 - 20);
        // Centred at the bottom, at y 0, with height h minus 350, it covers the same area as the
        // shop lists.
        table.setPosition(DarkStage.halfW, 0, Align.bottom);
        addActor(table);
    }
}
