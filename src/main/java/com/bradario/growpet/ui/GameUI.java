/*
 * Builds the main HUD as one scene2d group: a top holder with settings and shop buttons, coin,
 * super-coin and per-second labels, experience and evolution bars, nine dialog windows, a backdrop
 * and two animated images. The order of the children sets both draw order and hit order.
 * showWindow and closeAllWindows decide which dialogs are open.
 */
package com.bradario.growpet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.common.LabelStyles;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.ext.DarkClipImage;
import com.bradario.growpet.ext.DarkImage;
import com.bradario.growpet.ext.DarkStage;

public class GameUI extends Group {

    /**
     * Full-stage backdrop for dialogs; it starts hidden and fades in and out through
     * showWindowBack and hideWindowBack.
     */
    public DarkImage windowBack = new DarkImage("windowback");
    public DarkImage settings, shop;
    public Label coin, superCoin,coinPerSecond;
    public DarkImage shopAlarm;
    public DarkClipImage expLine, evoLine;
    private DarkImage circles, circlesHotspot;
    public Label expLabel, evoLabel;
    public X2Button x2Button;
    public ClickSapphire clickSapphire;
    public ShopWindow shopWindow;
    public OptionsWindow optionsWindow;
    public RateWindow rateWindow;
    public OfflineWindow offlineWindow;
    public LevelUpWindow levelUpWindow;
    public EvolutionWindow evolutionWindow;
    public VideoWindow videoWindow;
    public PayShopWindow payShopWindow;
    public StatWindow statWindow;

    public GameUI() {

        DarkImage h = new DarkImage("holder");
        settings = new DarkImage("settings");
        shop = new DarkImage("shop");

        coin = new Label("0", LabelStyles.whiteFont30);
        superCoin =  new Label("0", LabelStyles.whiteFont30);
        coinPerSecond=new Label("999,999 c/s",LabelStyles.persec30);

        shopAlarm = new DarkImage("alarm");

        expLine = new DarkClipImage("exp_line");
        evoLine = new DarkClipImage("evo_line");
        circles = new DarkImage("lvl_circles");
        circlesHotspot = new DarkImage("hp_lvl_circles");
        expLabel = new Label("999", LabelStyles.whiteFont40);
        evoLabel = new Label("5", LabelStyles.whiteFont40);
        x2Button = new X2Button();
        clickSapphire=new ClickSapphire();
        // The windows are built before the layout below runs, so their constructors see the HUD
        // actors still at their default positions.
        shopWindow = new ShopWindow(this);
        optionsWindow = new OptionsWindow(this);
        rateWindow = new RateWindow(this);
        offlineWindow=new OfflineWindow(this);
        levelUpWindow=new LevelUpWindow(this);
        evolutionWindow=new EvolutionWindow(this);
        videoWindow =new VideoWindow(this);
        payShopWindow =new PayShopWindow(this);
        statWindow =new StatWindow(this);


        windowBack.setVisible(false);
        windowBack.setSize(DarkStage.w, DarkStage.h);

        // The layout chains: settings follows the holder, shop follows settings, coin follows shop
        // and superCoin follows coin, so moving one shifts every one after it.
        h.setPosition(DarkStage.halfW, DarkStage.h, Align.top);
        coin.setAlignment(Align.left);
        coinPerSecond.setAlignment(Align.center);
        expLabel.setAlignment(Align.center);
        evoLabel.setAlignment(Align.center);
        // The labels over the circles ignore touch, so taps fall through to the actors under them,
        // such as circlesHotspot.
        expLabel.setTouchable(Touchable.disabled);
        evoLabel.setTouchable(Touchable.disabled);

        settings.setPosition(h.getX() + 45f, DarkStage.h - 7f, Align.topLeft);
        shop.setPosition(settings.getX(Align.right) + 13f, settings.getY(Align.top), Align.topLeft);
        coin.setPosition(shop.getX(Align.right) + 100f, shop.getY(Align.top) - 5f, Align.topLeft);
        // superCoin is placed from coin's width at this moment (its "0" text), so it stays put
        // when coin's text later grows.
        superCoin.setPosition(coin.getX(Align.right)+220f, coin.getY(Align.center)-7f, Align.left);
        coinPerSecond.setPosition(DarkStage.halfW+25f,DarkStage.h-92f,Align.center);

        shopAlarm.setOrigin(Align.center);
        shopAlarm.setTouchable(Touchable.disabled);
        shopAlarm.setVisible(false);
        Utils.warningActionForever(shopAlarm);

        expLine.setPosition(DarkStage.halfW - 45f + 2f, DarkStage.h - 130f+0f, Align.center);
        evoLine.setPosition(DarkStage.halfW - 38f + 2f, DarkStage.h - 163f+2f, Align.center);
        circles.setPosition(DarkStage.halfW + 243f, DarkStage.h - 139f, Align.center);
        circlesHotspot.setPosition(circles.getX(Align.center) - 3f, circles.getY(Align.center) - 2f, Align.center);
        expLabel.setPosition(circles.getX(Align.center) + 11f, circles.getY(Align.center) + 23f, Align.center);
        evoLabel.setPosition(circles.getX(Align.center) - 40f, circles.getY(Align.center) - 29f, Align.center);

        x2Button.setPosition(100f,DarkStage.halfH*1.5f,Align.center);
        clickSapphire.setPosition(DarkStage.halfW,DarkStage.halfH,Align.center);

        // Add order is z-order: x2Button sits under the backdrop, the windows sit above it, and
        // the holder, bars, labels, alarm and clickSapphire draw over any open window.
        addActor(x2Button);
        addActor(windowBack);
        addActor(shopWindow);
        addActor(optionsWindow);
        addActor(rateWindow);
        addActor(levelUpWindow);
        addActor(evolutionWindow);
        addActor(offlineWindow);
        addActor(videoWindow);
        addActor(payShopWindow);
        addActor(statWindow);
        addActor(h);
        addActor(expLine);
        addActor(evoLine);
        addActor(circles);
        addActor(circlesHotspot);
        addActor(expLabel);
        addActor(evoLabel);
        addActor(settings);
        addActor(shop);
        addActor(coin);
        addActor(superCoin);
        addActor(coinPerSecond);
        addActor(shopAlarm);
        addActor(clickSapphire);

    }

    /**
     * clearActions cancels a hide that is still fading. Alpha snaps to 0 before show() so the 0.2
     * s fade always starts from transparent.
     */
    public void showWindowBack() {
        windowBack.clearActions();
        windowBack.addAction(Actions.sequence(Actions.alpha(0),
                Actions.show(),
                Actions.alpha(1,0.2f)));
    }

    /**
     * The reverse of show: snap to opaque, fade out over 0.2 s, then hide so the backdrop stops
     * drawing and catching touches.
     */
    public void hideWindowBack() {
        windowBack.clearActions();
        windowBack.addAction(Actions.sequence(Actions.alpha(1),
                Actions.alpha(0,0.2f),
                Actions.hide()));
    }
    /**
     * The point (30, 30) in shop's space is turned into stage coordinates and used as the alarm's
     * local position, which holds only while this group sits at the stage origin without scaling.
     */
    public void showAlarm() {
        Vector2 shopAlarmVec = shop.localToStageCoordinates(Utils.vec(30f, 30f));
        shopAlarm.setPosition(shopAlarmVec.x, shopAlarmVec.y, Align.center);
        shopAlarm.setVisible(true);
    }

    public void hideAlarm() {
        shopAlarm.setVisible(false);
    }

    /**
     * offlineWindow and evolutionWindow are not in this list, so showWindow(..., true) leaves them
     * open.
     */
    public void closeAllWindows(){
        shopWindow.hide();
        optionsWindow.hide();
        rateWindow.hide();
        levelUpWindow.hide();
        videoWindow.hide();
        statWindow.hide();
        payShopWindow.hide();
    }

    /**
     * Closing runs before wnd.show(), so a window that is in the close list still ends up shown.
     */
    public void showWindow(Window wnd,boolean closeOtherWindows){
        if (closeOtherWindows){
            closeAllWindows();
        }
        wnd.show();
    }


    /**
     * When idle it wobbles and takes taps; when working it flashes yellow and white every 0.5 s
     * and ignores taps.
     */
    public class X2Button extends DarkImage{
        public X2Button() {
            super("frame");
            setOrigin(Align.center);
            startNormalAnimation();
        }
        /**
         * The wobble is cleared and rotation set to zero first, so the flashing starts upright.
         */
        public void startWorkingAnimation(){
            stopNormalAnimation();
            setTouchable(Touchable.disabled);
            addAction(Actions.forever(
                    Actions.sequence(
                            Actions.color(Color.YELLOW,0.25f),
                            Actions.color(Color.WHITE,0.25f)
                    )
            ));
        }
        /**
         * Re-enables taps, clears the flash and its tint, then starts the wobble again.
         */
        public void stopWorkingAnimation(){
            setTouchable(Touchable.enabled);

            clearActions();
            setColor(Color.WHITE);
            startNormalAnimation();
        }
        /**
         * One cycle turns -10°, +20° and -10° (net 0°) over 0.8 s, then pauses for 1 s.
         */
        private void startNormalAnimation(){
            float dur=0.2f;
            addAction(
                    Actions.forever(
                            Actions.sequence(
                                    Actions.rotateBy(-10,dur),
                                    Actions.rotateBy(20,2*dur),
                                    Actions.rotateBy(-10,dur),
                                    Actions.delay(1f)
                            )

                    )
            );
        }
        /**
         * Clearing in the middle of a cycle can leave the image tilted by up to 10°, so rotation
         * is reset here.
         */
        private void stopNormalAnimation(){
            clearActions();
            setRotation(0);
        }


    }

    /**
     * Starts transparent, so it is seen only while startAnimation runs.
     */
    public class ClickSapphire extends DarkImage{
        public ClickSapphire() {
            super("supercoin");
            setOrigin(Align.center);
            addAction(Actions.alpha(0));
        }
        /**
         * Pops to 2× and back in 0.4 s, then flies for 0.4 s until its right edge is half its
         * width left of superCoin's left edge, level with superCoin's centre, and fades out in 0.1
         * s. The target is read when the call starts.
         */
        public void startAnimation(float x,float y){
            clearActions();
            setPosition(x,y, Align.center);
            addAction(Actions.sequence(
                    Actions.alpha(1),
                    Actions.scaleTo(2,2,0.2f),
                    Actions.scaleTo(1,1,0.2f),
                    Actions.moveToAligned(superCoin.getX(Align.left)-getWidth()/2,superCoin.getY(Align.center),Align.right,0.4f),
                    Actions.alpha(0,0.1f)
            ));
        }


    }

}
