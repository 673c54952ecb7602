/*
 * Builds a full-screen shop window: a panel with back and close buttons, and below it a vertical
 * scroll pane wrapping a top-aligned table that callers fill through the public table field. The
 * close button hides the window, and every hide also scrolls the list back to the top. The back
 * button gets no listener here, so its owner must attach one.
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
 * Window with the list of purchasable shop items
 */
public class PayShopWindow extends Window {
    public Table table;
    public ScrollPane pane;

    public DarkImage backButton;

    public PayShopWindow(final GameUI ui) {
        super(ui);


        setSize(DarkStage.w, DarkStage.h);
        DarkImage back = new DarkImage("panel_shop");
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


        createTable();
    }

    private void createTable() {
        table = new Table();
        table.align(Align.top);
        // Stage height minus 350; with a stage 1280 high the list is 930 tall.
        float paneHeight = DarkStage.h - 180 - 150 - 20;
        pane = new ScrollPane(table);
        pane.setSize(DarkStage.w, paneHeight);
        // With Align.top, paneHeight is the top edge, so the pane runs from y 0 up to paneHeight,
        // flush with the window's bottom.
        pane.setPosition(DarkStage.halfW, paneHeight, Align.top);
        addActor(pane);
    }

    @Override
    public void hide() {
        super.hide();
        // Window's constructor calls this override before createTable runs, so pane is still null
        // at that point.
        if (pane != null) {
            pane.setScrollPercentY(0);
        }
    }
}
