/*
 * Builds a centred rate prompt with no and rate buttons, and passes false so it does not use
 * GameUI's window back. Only the no button is wired here, to hide the prompt; the owner handles
 * the public yes button.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;

public class RateWindow extends Window {
    public DarkImage yes;
    DarkImage back;
    DarkImage no;

    public RateWindow(final GameUI ui) {
        super(ui, false);
        back = new DarkImage("win_rate");
        no = new DarkImage("but_no");
        yes = new DarkImage("but_rate");

        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        // Both buttons are centred 45 above the background's bottom, with no ending 17 left of
        // centre and rate starting 22 right of it.
        no.setPosition(DarkStage.halfW - 17, back.getY(Align.bottom) + 45, Align.right);
        yes.setPosition(DarkStage.halfW + 22, back.getY(Align.bottom) + 45, Align.left);
        addActor(back);
        addActor(no);
        addActor(yes);

        no.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                RateWindow.this.hide();
            }
        });
    }


}
