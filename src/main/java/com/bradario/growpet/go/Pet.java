/*
 * Shows the pet as a Spine skeleton chosen by the model's evolution level, and picks animations
 * according to a three-state view mode. Animations are grouped by name into regular, click and
 * evolve sets, and completion callbacks choose the next one. click switches to the click set for
 * two completed plays before returning to regular. evolve plays an evolve animation; when it
 * completes, it notifies the game screen and reloads the skeleton for any new level.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.common.SoundManager;
import com.bradario.growpet.common.Utils;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.screens.GameScreen;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SpineActor;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Pet extends Group {

    private SpineActor spineActor;
    /**
     * Starts at 0, so the constructor's checkUpgrade loads a skeleton whenever the evolution level
     * is above 0.
     */
    private int viewUpgrade = 0;
    private String spineNamePattern = "spine/cat";
    private static float ANIMATION_MIX_DURATION = 0.1f;

    /**
     * From this view level up, a click plays playMeowOrFurr instead of playMeow.
     */
    private static int CAN_FURR_LEVEL = 3;

    private GameScreen gameScreen;
    private Model model;

    /**
     * Counts click animations completed since the last click; each click resets it.
     */
    private int clickPlayingCount = 0;

    public enum ViewState {
        REGULAR,
        CLICK,
        EVOLVE
    }

    public ViewState viewState = ViewState.REGULAR;

    Array<Animation> regularAnimations = new Array<Animation>();
    Array<Animation> clickAnimations = new Array<Animation>();
    Array<Animation> evolveAnimations = new Array<Animation>();

    MyAnimationStateListener animationListener = new MyAnimationStateListener();

    public Pet(GameScreen gameScreen, Model model) {
        this.gameScreen = gameScreen;
        this.model = model;

        setTouchable(Touchable.disabled);
        setOrigin(Align.bottom);
        checkUpgrade();
    }

    public void checkUpgrade() {
        int evoLvl = model.calcPetEvolutionLevel();
        Utils.log("checkUpgrade: evoLvl: " + evoLvl + " viewLvl: " + viewUpgrade + " petLvl: " + model.petLevel);
        // The skeleton only moves forward, and a lower evolution level never replaces it. For
        // example, with viewUpgrade 1 and evoLvl 2, it loads spine/cat2.
        if (viewUpgrade < evoLvl) {
            viewUpgrade = evoLvl;
            String spineName = spineNamePattern + viewUpgrade;
            setSpine(spineName);

            // Pops in from half size to full size with a 2 s elastic scale.
            setScale(0.5f, 0.5f);
            addAction(scaleTo(1, 1, 2f, Interpolation.elasticOut));

            Utils.log("checkUpgrade: " + spineName);
        }
    }

    public void setSpine(String name) {
        // Removes the old skeleton actor and disposes it before the new one takes its place.
        if (spineActor != null) {
            spineActor.remove();
            spineActor.dispose();
        }
        spineActor = new SpineActor(name);
        addActor(spineActor);
        // The listener is attached before any animation starts, so every completion reaches
        // onAnimationComplete.
        spineActor.setListener(animationListener);
        // The sets are rebuilt for the new skeleton and the state is reset to REGULAR, which ends
        // any evolve that was running.
        collectAnimations();
        viewState = ViewState.REGULAR;
        startAnimationFromState();
    }

    //region Animation manipulation
    private class MyAnimationStateListener extends AnimationState.AnimationStateAdapter {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            onAnimationComplete(entry.getAnimation());
        }
    }

    private void setRandomAnimationFrom(Array<Animation> animations) {
        // Does nothing when the set is empty, so the current track entry is left as it is.
        if (animations.size > 0) {
            Animation animation = animations.random();
            AnimationState animationState = spineActor.getAnimationState();
            // Track 0 with looping off, so every play ends with a complete callback that picks the
            // next animation.
            animationState.setAnimation(0, animation, false);
        }
    }

    private void collectAnimations() {
        regularAnimations.clear();
        clickAnimations.clear();
        evolveAnimations.clear();

        for (Animation animation : spineActor.getAnimations()) {
            // Names are matched by substring in this order, so a name containing both "regular"
            // and "click" joins only the regular set. Names that match none are ignored.
            if (animation.getName().contains("regular")) {
                regularAnimations.add(animation);
            } else if (animation.getName().contains("click")) {
                clickAnimations.add(animation);
            } else if (animation.getName().contains("evolve")) {
                evolveAnimations.add(animation);
            }
        }

        mixCollectedAnimations();
    }

    /**
     * Fill the gaps of mix animation duration. Need to call each time animations collections are changed.
     */
    private void mixCollectedAnimations() {
        // Only regular-to-click and click-to-regular switches get the 0.1 s crossfade; other pairs
        // use the data's default mix.
        AnimationStateData data = spineActor.getAnimationState().getData();
        for (Animation regularAnim : regularAnimations) {
            for (Animation clickAnim : clickAnimations) {
                data.setMix(regularAnim, clickAnim, ANIMATION_MIX_DURATION);
                data.setMix(clickAnim, regularAnim, ANIMATION_MIX_DURATION);
            }
        }
    }
    //endregion

    //region Actions
    public void click() {
        if (viewUpgrade >= CAN_FURR_LEVEL) {
            SoundManager.playMeowOrFurr();
        } else {
            SoundManager.playMeow();
        }
        // A click during EVOLVE only plays the sound. A click during CLICK keeps the state but
        // resets the counter below, which lengthens the click run.
        if (viewState == ViewState.REGULAR) {
            viewState = ViewState.CLICK;
            startAnimationFromState();
        }
        clickPlayingCount = 0;
    }

    public void evolve() {
        // Ignores repeated evolve calls while one is running.
        if (viewState != ViewState.EVOLVE) {
            viewState = ViewState.EVOLVE;
            startAnimationFromState();
            // Adds the burst to the parent 150 units above the pet's position, so the pet must
            // already have a parent.
            getParent().addActor(EvolutionBoom.create(getX(), getY() + 150));
            SoundManager.playWoosh();
        }
    }

    private void startAnimationFromState() {
        if (viewState == ViewState.REGULAR) {
            setRandomAnimationFrom(regularAnimations);
        } else if (viewState == ViewState.CLICK) {
            setRandomAnimationFrom(clickAnimations);
        } else if (viewState == ViewState.EVOLVE) {
            setRandomAnimationFrom(evolveAnimations);
        }
    }

    private void onAnimationComplete(Animation animation) {
        // Sets are searched by identity, matching the Animation objects of the current skeleton.
        if (regularAnimations.contains(animation, true)) {
            startAnimationFromState();
        } else if (clickAnimations.contains(animation, true)) {
            clickPlayingCount++;
            // After a click, the first completed click animation (count 1) plays another one. The
            // second completion (count 2) returns to REGULAR.
            if (clickPlayingCount > 1) { // Click is finished
                // Leaves the state alone if evolve took over in the meantime.
                if (viewState == ViewState.CLICK) {
                    viewState = ViewState.REGULAR;
                }
            }
            startAnimationFromState();

        } else if (evolveAnimations.contains(animation, true)) {
            // The screen is notified first, then checkUpgrade runs. If the level rose, setSpine
            // resets to REGULAR and starts a regular animation. Otherwise the state stays EVOLVE
            // and no new animation is started.
            gameScreen.finishPetEvolution();
            checkUpgrade();
        }
    }
    //endregion
}
