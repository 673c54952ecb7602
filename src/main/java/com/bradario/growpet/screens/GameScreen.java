/*
 * Runs the main pet screen. show builds the model and stat model, stacks a background, a
 * full-screen tap zone, the game layer and the UI on the stage, wires button listeners, and then
 * creates the controllers that tie the windows to the models. Each frame, render advances the
 * helper animations and a model timer, checks for a level-up or an evolution, and refreshes the UI
 * values and the upgrade alarm on timers fed with dt. Taps on the tap zone go to
 * model.onHumanClick, and the pet, the bowl and the effects react. pause saves both models as
 * JSON, and show and resume both credit offline coins.
 */
package com.bradario.growpet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.bradario.growpet.common.ActionResolver;
import com.bradario.growpet.common.SaveKeeper;
import com.bradario.growpet.common.SoundManager;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.controllers.BowlAndModelController;
import com.bradario.growpet.controllers.EvolutionAndLevelUpWindowController;
import com.bradario.growpet.controllers.PayShopWindowController;
import com.bradario.growpet.controllers.RateWindowController;
import com.bradario.growpet.controllers.ShopWindowAndModelController;
import com.bradario.growpet.controllers.StatModelAndModelListenerController;
import com.bradario.growpet.controllers.VideoWindowController;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.DarkTimer;
import com.bradario.growpet.ext.ScaleTargetClickListener;
import com.bradario.growpet.go.Background;
import com.bradario.growpet.go.Bowl;
import com.bradario.growpet.go.CarpetHelper;
import com.bradario.growpet.go.CircusRacoonHelper;
import com.bradario.growpet.go.CountHelperView;
import com.bradario.growpet.go.FairyRacoonHelper;
import com.bradario.growpet.go.FireplaceHelper;
import com.bradario.growpet.go.HeartEffect;
import com.bradario.growpet.go.HelperView;
import com.bradario.growpet.go.NumberEffect;
import com.bradario.growpet.go.Pet;
import com.bradario.growpet.go.PetNumberEffect;
import com.bradario.growpet.go.PlantHelper;
import com.bradario.growpet.go.SofaHelper;
import com.bradario.growpet.go.SpyRacoonHelper;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.model.StatModel;
import com.bradario.growpet.ui.GameUI;

public class GameScreen extends ScreenAdapter {
    /**
     * Views that animateHelpersWork updates each frame, filled only through addHelper; the pet and
     * the bowl are not in it.
     */
    Array<HelperView> helpers = new Array<>();

    Bowl bowl;
    Pet pet;
    public Model model;
    public StatModel statModel;

    Group touchZone;
    public DarkStage stage; //ui, world, effects level
    Group gameLayer;

    public GameUI ui;
    /**
     * Calls model.updatePerSecondHelper when its period of 1 elapses. render feeds it dt only
     * while the helpers animate, so this model update pauses along with the helper animation.
     */
    DarkTimer modelTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onUpdate(float timeValue) {

        }

        @Override
        public void onFinish() {
            model.updatePerSecondHelper();
        }
    });
    /**
     * Throttles updateUIValues to once per 0.2 of fed dt instead of every frame; render feeds it
     * even during evolution.
     */
    DarkTimer uiTimer = new DarkTimer(0.2f, new DarkTimer.TimerListener() {
        @Override
        public void onUpdate(float timeValue) {

        }

        @Override
        public void onFinish() {
            updateUIValues();
        }
    });

    /**
     * Shows the UI alarm while the model reports an affordable upgrade and hides it otherwise,
     * rechecked on the same 0.2 period as uiTimer.
     */
    DarkTimer canUpgradeTimer = new DarkTimer(0.2f, new DarkTimer.TimerListener() {
        @Override
        public void onUpdate(float timeValue) {

        }

        @Override
        public void onFinish() {
            if (model.canUpgradeAnyCat()){
                ui.showAlarm();
            }else{
                ui.hideAlarm();
            }
        }
    });

    public ShopWindowAndModelController shopWindowAndModelController;
    public VideoWindowController videoWindowController;
    public RateWindowController rateWindowController;
    public EvolutionAndLevelUpWindowController evolutionAndLevelUpWindowController;
    public PayShopWindowController payShopWindowController;
    public StatModelAndModelListenerController statModelAndModelListenerController;
    public BowlAndModelController bowlAndModelController;

    /**
     * The stage is passed in, not created here; hide only clears its actors, and show rebuilds all
     * of them.
     */
    public GameScreen(DarkStage stage) {
        this.stage = stage;
    }

    @Override
    public void show() {
        Utils.log("GameScreen show");
        //Init
        model = new Model(true);
        statModel = StatModel.createOrLoad();

        // All input goes to the stage, so taps reach touchZone and the UI listeners through
        // scene2d hit testing.
        Gdx.input.setInputProcessor(stage);
        stage.addActor(new Background());

        // Actors added later are drawn over earlier ones and are hit-tested first, so touchZone,
        // which sits below gameLayer and ui, only receives taps that those layers do not take.
        stage.addActor(touchZone = new Group());

        stage.addActor(gameLayer = new Group());

        stage.addActor(ui = new GameUI());

        touchZone.setSize(DarkStage.w, DarkStage.h);
        touchZone.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        touchZone.addListener(createTouchZoneListener());

        // Must run before the controllers are built, because BowlAndModelController takes the bowl
        // created there.
        processLiversAndDecor();
        // The listeners added here read the controller fields only when clicked, so this can run
        // before those fields are assigned below.
        processUI();

        //Controllers
        shopWindowAndModelController = new ShopWindowAndModelController(this, ui.shopWindow);
        videoWindowController = new VideoWindowController(this, ui.videoWindow);
        rateWindowController = new RateWindowController(ui.rateWindow);
        evolutionAndLevelUpWindowController = new EvolutionAndLevelUpWindowController(this);
        statModelAndModelListenerController = new StatModelAndModelListenerController(statModel, ui.statWindow);
        payShopWindowController = new PayShopWindowController(ui.payShopWindow, model);
        bowlAndModelController = new BowlAndModelController(this, bowl, model);

        model.setListener(statModelAndModelListenerController);

        // Called here as well as in resume, so the offline-coin check also runs at launch.
        checkOfflineCoins();
    }

    private void processUI() {
        ui.settings.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.optionsWindow.showWithHideOther();
                SoundManager.playWindowOpen();
            }
        });
        ui.shop.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                shopWindowAndModelController.showWindow();
                SoundManager.playWindowOpen();
            }
        });
        // Applies the level-up and then hides the window. The event is logged after levelUp, so it
        // reports the new petLevel. Hiding the window also lets checkLevelUpAndEvolution fire
        // again.
        ui.levelUpWindow.ok.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                model.levelUp();
                ui.levelUpWindow.hide();
                ActionResolver.logEvent("LevelUp " + model.petLevel);
            }
        });
        // Completes the evolution that checkLevelUpAndEvolution began with evolvePartStart.
        ui.evolutionWindow.ok.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Utils.log("evolution window ok");
                model.evolvePartComplete();
                ui.evolutionWindow.hide();
                ActionResolver.logEvent("Evolve: " + model.calcPetEvolutionLevel());
            }
        });
        // The toggles first show the current SoundManager state. Each click flips that state and
        // displays whatever changeSoundState or changeMusicState returns.
        ui.optionsWindow.setSoundState(SoundManager.getSoundState());
        ui.optionsWindow.setMusicState(SoundManager.getMusicState());
        ui.optionsWindow.soundTouchGrp.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.optionsWindow.setSoundState(SoundManager.changeSoundState());
            }
        });
        ui.optionsWindow.musicTouchGrp.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.optionsWindow.setMusicState(SoundManager.changeMusicState());
            }
        });
        ui.optionsWindow.like.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionResolver.openRateUrl();
            }
        });
        ui.optionsWindow.shop.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                payShopWindowController.showWindow();
            }
        });
        ui.optionsWindow.stats.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                statModelAndModelListenerController.showWindow();
            }
        });
        ui.x2Button.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                videoWindowController.showX2();
            }
        });
        ui.rateWindow.yes.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ActionResolver.openRateUrl();
            }
        });
        // Both back buttons return to the options window, which is where the pay shop and the
        // stats are opened from.
        ui.payShopWindow.backButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.optionsWindow.showWithHideOther();
            }
        });
        ui.statWindow.backButton.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ui.optionsWindow.showWithHideOther();
            }
        });
    }

    /**
     * Binds each view to a fixed index in model.helpers (for example the fireplace to 6 and the
     * grey racoon to 0), plus one view for model.socialHelper, then positions the views and layers
     * them in gameLayer.
     */
    private void processLiversAndDecor() {
        HelperView fireplace = new FireplaceHelper(this, model.helpers.get(6));
        HelperView carpet = new CarpetHelper(this, model.helpers.get(2));
        HelperView plant = new PlantHelper(this, model.helpers.get(5));
        HelperView sofa = new SofaHelper(this, model.helpers.get(3));

        HelperView racoonGrey = new CountHelperView(this, model.helpers.get(0), "racoongrey", 1);
        HelperView racoonBlue = new CountHelperView(this, model.helpers.get(1), "racoonblue", 2);
        HelperView racoonYellow = new CountHelperView(this, model.helpers.get(4), "racoonyellow", 3);
        HelperView racoonRed = new CountHelperView(this, model.helpers.get(7), "racoonred", 4);
        HelperView racoonGreen = new CountHelperView(this, model.helpers.get(8), "racoongreen", 5);

        HelperView spyRacoon = new SpyRacoonHelper(this, model.helpers.get(9));
        HelperView circusRacoon = new CircusRacoonHelper(this, model.helpers.get(10));
        HelperView fairyRacoon = new FairyRacoonHelper(this, model.helpers.get(11));

        HelperView socialRacoon = new CountHelperView(this, model.socialHelper, "helper_soc", 3);

        pet = new Pet(this, model);

        // The fireplace, carpet, plant and sofa are not positioned here. The racoons and the pet
        // are placed from the positions those views already hold; for example, racoonYellow's
        // bottom-left sits 50 below the sofa's top edge.
        racoonGrey.setPosition(0, DarkStage.halfH - 400, Align.left);
        racoonBlue.setPosition(DarkStage.w, DarkStage.halfH - 400, Align.right);
        racoonYellow.setPosition(0, sofa.getY(Align.top) - 50, Align.bottomLeft);
        racoonRed.setPosition(DarkStage.w, fireplace.getY(Align.top) - 50, Align.bottomRight);
        racoonGreen.setPosition(sofa.getX(Align.right), sofa.getY(Align.bottom) + 30, Align.bottom);
        // Depends on racoonBlue being placed first: its bottom-right sits at the right screen
        // edge, 10 above racoonBlue's top.
        socialRacoon.setPosition(DarkStage.w, racoonBlue.getY(Align.top) + 10, Align.bottomRight);
        pet.setPosition(DarkStage.halfW, carpet.getY(Align.center), Align.bottom);

        //Layers
        addHelper(fireplace);
        // Add order is draw order. The fireplace is at the back and fairyRacoon at the front, and
        // only circusRacoon and fairyRacoon draw over the pet.
        addHelper(carpet);
        addHelper(socialRacoon);
        addHelper(plant);
        addHelper(racoonGreen);
        addHelper(sofa);
        addHelper(racoonGrey);
        addHelper(racoonBlue);
        addHelper(racoonYellow);
        addHelper(racoonRed);
        addHelper(spyRacoon);
        // Added directly instead of through addHelper, so animateHelpersWork never updates the
        // pet.
        gameLayer.addActor(pet);
        addHelper(circusRacoon);
        addHelper(fairyRacoon);

        bowl = new Bowl();
        gameLayer.addActor(bowl);
        // The bowl is added last, so it draws over all of gameLayer. Its center goes to half the
        // pet's bottom y; for example, a pet at y 600 puts the bowl at 300.
        bowl.setPosition(DarkStage.halfW, pet.getY() / 2, Align.center);
    }

    /**
     * Keeps the update list and the draw list in step; views added straight to gameLayer are drawn
     * but not updated.
     */
    private void addHelper(HelperView helperView) {
        helpers.add(helperView);
        gameLayer.addActor(helperView);
    }

    @Override
    public void hide() {
        Utils.log("GameScreen hide");
        // Removes every actor; a later show rebuilds them along with a new Model.
        stage.clear();
    }

    @Override
    public void pause() {
        Utils.log("pause");
        // The end time is set before serializing, so it is part of the saved JSON.
        model.setGameSessionEndTime(TimeUtils.millis());
        SaveKeeper.saveString(Model.TAG, model.toJsonString());
        SaveKeeper.saveString(StatModel.TAG, statModel.toJsonString());

        // A notification is scheduled only when calcCoinsPerSecond is positive, and it is given
        // MAX_OFFLINE_TIME.
        if (model.calcCoinsPerSecond() > 0) {
            ActionResolver.createNotification(Model.MAX_OFFLINE_TIME);
        }
    }

    @Override
    public void resume() {
        Utils.log("resume");
        checkOfflineCoins();
    }

    private void checkOfflineCoins() {
        // Passes the current time in milliseconds, the same clock pause uses for
        // setGameSessionEndTime. Nothing is shown for 0 or less. The long cast drops the fraction,
        // so 12.9 coins are passed as 12.
        float earnedOfflineCoins = model.earnOfflineCoins(TimeUtils.millis());
        if (earnedOfflineCoins > 0) {
            ui.offlineWindow.show(Utils.convertCoins((long) earnedOfflineCoins));
            SoundManager.playOfflineCoins();
        }
    }

    @Override
    public void render(float dt) {
        // The helpers and modelTimer stop only when canLevelUp and inEvolution are both true; for
        // example, canLevelUp true with inEvolution false keeps them running. The level-up check
        // and both UI timers run every frame regardless.
        if (!model.canLevelUp() || !model.inEvolution) {
            animateHelpersWork(dt);
            modelTimer.update(dt);
        }
        checkLevelUpAndEvolution();
        uiTimer.update(dt);
        canUpgradeTimer.update(dt);
    }

    private void animateHelpersWork(float dt) {
        for (HelperView helper : helpers) {
            helper.update(dt);
        }
    }

    private ClickListener createTouchZoneListener() {
        return new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onHumanClick(x, y);
            }
        };
    }

    private void onHumanClick(float x, float y) {
        // Taps are ignored entirely while model.inEvolution is set.
        if (!model.inEvolution) {
            long clickPower = model.onHumanClick();

            createPetNumberEffect(clickPower);
            // The flag is cleared right after the animation starts, so one flagged click plays it
            // once.
            if (model.animateSapphireFromClick) {
                ui.clickSapphire.startAnimation(x, y);
                model.animateSapphireFromClick = false;
                SoundManager.playCollect();
            }

            pet.click();
            bowlAndModelController.click();
        }
    }

    private void updateUIValues() {
        // The coin values are cast to long before formatting, which drops any fraction.
        ui.coin.setText(Utils.convertCoins((long) model.coins));
        ui.superCoin.setText(Utils.convertCoins((long) model.supercoins));

        ui.expLine.setTargetWidthPercent(model.calcCurrentExpInPercent());
        ui.evoLine.setTargetWidthPercent(model.calcCurrentEvolutionPointsInPercent());
        ui.expLabel.setText(model.petLevel + "");
        ui.evoLabel.setText(model.calcPetEvolutionLevel() + "");

        ui.coinPerSecond.setText(Utils.formatCoinsPerSecond(model.calcCoinsPerSecond()) + " h/s");
        shopWindowAndModelController.update();
        // Rechecked on every UI tick, so the x2 button appears and disappears as video
        // availability changes.
        ui.x2Button.setVisible(ActionResolver.hasVideo());
    }

    private void checkLevelUpAndEvolution() {
        // The isVisible test keeps this from firing while the level-up window is up; the ok
        // button's levelUp and hide let it fire again if canLevelUp is still true. When canEvolve
        // is true, evolution starts instead of the window, with no sound here; finishPetEvolution
        // plays the sound later.
        if (model.canLevelUp() && !model.inEvolution && !ui.levelUpWindow.isVisible()) {
            if (model.canEvolve()) {
                model.evolvePartStart();
                pet.evolve();
            } else {
                SoundManager.playLevelUpPet();
                evolutionAndLevelUpWindowController.showLevelUp();
            }
        }
    }

    public void createNumberEffect(float num, Actor fromActor) {
        gameLayer.addActor(NumberEffect.create(num, fromActor));
    }

    public void createPetNumberEffect(float num) {
        gameLayer.addActor(PetNumberEffect.create(stage, num));
    }

    public void createHeartEffect(int texIndex, Actor fromActor) {
        gameLayer.addActor(HeartEffect.create(texIndex, fromActor, pet));
    }

    public void finishPetEvolution() {
        // After a delay of 2 given to startDelayRunnable, this shows the evolution window, whose
        // ok button calls evolvePartComplete.
        stage.startDelayRunnable(2, new Runnable() {
            @Override
            public void run() {
                evolutionAndLevelUpWindowController.showEvolution();
                SoundManager.playLevelUpPet();
            }
        });
    }

    /**
     * num becomes the heart's texIndex. The effect is created when the action runs, not when this
     * method is called.
     */
    public Action heartAction(float delay, int num, Actor target) {
        return Actions.delay(delay, Actions.run(new Runnable() {
            @Override
            public void run() {
                createHeartEffect(num, target);
            }
        }));
    }

    /**
     * The delays add up because the actions run in sequence. With delay 0.3 and cnt 3, hearts with
     * texIndex 0, 1 and 2 appear at 0.3, 0.6 and 0.9 after the start. A cnt of 0 gives an empty
     * sequence.
     */
    public Action heartSeq(float delay, int cnt, Actor target) {
        SequenceAction seq = new SequenceAction();
        for (int i = 0; i < cnt; i++) {
            seq.addAction(heartAction(delay, i, target));
        }
        return seq;
    }

    /**
     * calcGives is read when the action runs, so the number reflects the model at that moment.
     */
    public Action numberAction(PetHelperModel targetModel, Actor target) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                createNumberEffect(targetModel.calcGives(), target);
            }
        });
    }
}
