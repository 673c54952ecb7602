/*
 * Builds the settings dialog: a title panel with a background hung under it, a close button, shop,
 * like and stats buttons, and sound and music ticks, each tick covered by an empty touch group.
 * Only close gets a listener here. setSoundState and setMusicState only show or hide the ticks.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.ScaleTargetClickListener;

public class OptionsWindow extends Window {

    DarkImage back;
    public DarkImage shop, like, stats;
    DarkImage soundTick,musicTick;
    public Group soundTouchGrp,musicTouchGrp;

    public OptionsWindow(GameUI gameUI) {
        super(gameUI);
        setSize(DarkStage.w, DarkStage.h);

        DarkImage title = new DarkImage("panel_options");
        back = new DarkImage("win_options");
        DarkImage close = new DarkImage("but_close");

        shop = new DarkImage("but_shop");
        like = new DarkImage("but_like");
        stats = new DarkImage("but_stats");
        soundTick = new DarkImage("swallow");
        musicTick = new DarkImage("swallow");

        soundTouchGrp=new Group();
        musicTouchGrp=new Group();

        // Tick images ignore touch so taps reach the invisible 150×100 touch groups over them.
        soundTick.setTouchable(Touchable.disabled);
        musicTick.setTouchable(Touchable.disabled);
        soundTouchGrp.setSize(150,100);
        musicTouchGrp.setSize(150,100);

        title.setPosition(DarkStage.halfW + 7f, DarkStage.h - 347f, Align.bottom);
        // title is bottom-aligned, so getY() is its bottom, and back's top sits 5 units under it.
        back.setPosition(DarkStage.halfW, title.getY() - 5f, Align.top);
        // close's right edge is 10 units inside title's right edge, at a fixed height rather than
        // one tied to title.
        close.setPosition(title.getX(Align.right) - 10f, DarkStage.h - 280f, Align.bottomRight);


        like.setPosition(DarkStage.halfW + 47f, back.getY(Align.top) - 150f, Align.left);

        // Shared vertical offset applied to shop, stats and both ticks, but not to like.
        float dy = 315f;

        // With dy = 315, shop's centre is 401 below back's top and stats' centre is 152 below it,
        // so stats sits above shop.
        shop.setPosition(DarkStage.halfW - 132f, back.getY(Align.top) - 86f - dy, Align.center);
        stats.setPosition(DarkStage.halfW - 137f, back.getY(Align.top) + 163f - dy, Align.center);

        // Sound's centre is 465 below back's top and music's is 340 below it, so music sits above
        // sound.
        soundTick.setPosition(DarkStage.halfW + 145f, back.getY(Align.top) - 150f - dy, Align.center);
        musicTick.setPosition(DarkStage.halfW + 145f, back.getY(Align.top) - 25f - dy, Align.center);

        // Hit areas are centred 20 units right of each tick's left edge, level with its bottom
        // edge.
        soundTouchGrp.setPosition(soundTick.getX()+20f,soundTick.getY(),Align.center);
        musicTouchGrp.setPosition(musicTick.getX()+20f,musicTick.getY(),Align.center);

        // The touch groups are added last so they are hit-tested before everything under them; an
        // empty group still catches taps inside its 150×100 size.
        addActor(title);
        addActor(back);
        addActor(close);
        addActor(shop);
        addActor(like);
        addActor(stats);
        addActor(soundTick);
        addActor(musicTick);
        addActor(soundTouchGrp);
        addActor(musicTouchGrp);


        close.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
    }

    /**
     * A visible tick marks the option as enabled.
     */
    public void setSoundState(boolean enable){
        soundTick.setVisible(enable);
    }

    /**
     * Same visible-means-enabled rule as setSoundState.
     */
    public void setMusicState(boolean enable){
        musicTick.setVisible(enable);
    }

}
