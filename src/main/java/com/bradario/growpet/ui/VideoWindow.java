/*
 * Builds a centred prompt with a message label and no and yes buttons, and passes false so it does
 * not use GameUI's window back. Only no is wired here, to hide the prompt; the owner sets the
 * message through the public text field and handles yes.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;

public class VideoWindow extends Window {

    public DarkImage yes;
    public Label text;

    DarkImage back;
    DarkImage no;

    public VideoWindow(final GameUI ui) {
        super(ui, false);
        back = new DarkImage("win_video");
        no = new DarkImage("but_no");
        yes = new DarkImage("but_yes");
        text = new Label("hi", LabelStyles.whiteFont30);

        text.setAlignment(Align.center);
        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        // The buttons straddle the centre, with no ending 15 to its left and yes starting 10 to
        // its right; yes sits 2 pixels higher.
        no.setPosition(DarkStage.halfW - 15, back.getY(Align.bottom) + 55, Align.right);
        yes.setPosition(DarkStage.halfW + 10, back.getY(Align.bottom) + 57, Align.left);
        text.setPosition(DarkStage.halfW, DarkStage.halfH + 50, Align.center);
        addActor(back);
        addActor(no);
        addActor(yes);
        addActor(text);

        no.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                VideoWindow.this.hide();
            }
        });
    }


}
