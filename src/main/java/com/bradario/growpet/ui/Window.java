/*
 * Base for the game's windows: each starts hidden, and show and hide toggle visibility and, when
 * needShowBack is set, GameUI's window back.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class Window extends Group {
    protected boolean needShowBack = true;
    GameUI gameUi;

    public Window(GameUI gameUi) {
        this.gameUi = gameUi;
        hide();
    }

    public Window(GameUI gameUi, boolean needShowBack) {
        // needShowBack is still true while this(gameUi) runs hide(), so hideWindowBack is called
        // even for windows built with false.
        this(gameUi);
        this.needShowBack = needShowBack;
    }

    public void showWithHideOther() {
        gameUi.showWindow(this, true);
    }

    public void show() {
        if (needShowBack) {
            gameUi.showWindowBack();
        }
        setVisible(true);
    }

    public void hide() {
        if (needShowBack) {
            gameUi.hideWindowBack();
        }
        setVisible(false);
    }
}
