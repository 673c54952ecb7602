/*
 * Builds the full-screen upgrades window: a panel with a close button that hides it, and under the
 * panel a vertical scroll pane wrapping a top-aligned table that callers fill through the public
 * table field. Every hide also scrolls the list back to the top.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;

/**
 * Upgrades window
 */
public class ShopWindow extends Window {
    public Table table;
    public ScrollPane pane;

    public ShopWindow(final GameUI ui) {
        super(ui);
        setSize(DarkStage.w, DarkStage.h);
        DarkImage back = new DarkImage("panel_upgrade");
        DarkImage closeButton = new DarkImage("but_close");

        back.setPosition(DarkStage.halfW + 7, DarkStage.h - 347, Align.bottom);
        closeButton.setPosition(back.getX(Align.right) - 10, DarkStage.h - 280, Align.bottomRight);
        addActor(back);
        addActor(closeButton);
        closeButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });

        createTable();
    }

    private void createTable() {
        table = new Table();
        table.align(Align.top);
        float paneHeight = DarkStage.h - 180 - 150 - 20;
        pane = new ScrollPane(table);
        pane.setSize(DarkStage.w, paneHeight);
        // The top edge sits at stage height minus 350, so the pane fills the stage from the bottom
        // up to that line.
        pane.setPosition(DarkStage.halfW, paneHeight, Align.top);
        addActor(pane);
    }

    @Override
    public void hide() {
        super.hide();
        // This is null when Window's constructor calls this override, before createTable has run.
        if (pane != null) {
            pane.setScrollPercentY(0);
        }
    }
}
