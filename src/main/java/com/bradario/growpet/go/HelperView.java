/*
 * Base view for a helper that appears once its model is open, refreshes its visuals when the
 * model's star count rises, and plays a periodic give animation. Each frame, update runs while the
 * model is open: it checks for a visual upgrade and counts the timer down. When the timer reaches
 * zero, update resets it and calls animateGives. Subclasses override upgrade to change visuals and
 * animateGives for the periodic effect.
 */
package com.bradario.growpet.go;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.growpet.ext.DarkGroup;
import com.bradario.growpet.model.PetHelperModel;
import com.bradario.growpet.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Обертка для любого нужного отображения.
 */
public abstract class HelperView extends DarkGroup {
    /**
     * Текущий уровень отображения.
     */
    protected int viewUpgrade = 0;

    protected float timerMax = 1f;
    /**
     * A random start of 0 to 2.5 s staggers the first gives of different helpers.
     */
    protected float timer = MathUtils.random(0, 2.5f);
    protected int upgradeMax = 0;
    GameScreen gameScreen;
    public PetHelperModel model;
    /**
     * Forces the first checkUpgrade to run the fade-in even when the star count has not risen.
     */
    boolean needInit = true;

    Runnable upgradeRunnable = new Runnable() {
        @Override
        public void run() {
            upgrade();
        }
    };

    public HelperView(GameScreen gameScreen, PetHelperModel model, int upgradeMax) {
        this.gameScreen = gameScreen;
        this.model = model;
        viewUpgrade = model.upgrade;
        this.upgradeMax = upgradeMax;
        setTouchable(Touchable.disabled);
        setOrigin(Align.bottom);
        // The view starts transparent; the first upgradeWithAnimation fades it in.
        addAction(alpha(0));
    }

    /**
     * Any visual upgrading before view shows.
     */
    protected void upgrade() {
    }

    public void checkUpgrade() {
        // The level is stars plus one, so zero stars gives level 1; levels only rise here and
        // never drop.
        int viewUpgrade = model.calcStars() + 1;

        if (viewUpgrade > this.viewUpgrade || needInit) {
            this.viewUpgrade = viewUpgrade;
            upgradeWithAnimation();
            needInit = false;
        }
    }

    private void upgradeWithAnimation() {
        // Fades out over 0.25 s, swaps visuals while invisible, then fades back in over 0.25 s.
        addAction(sequence(alpha(0, 0.25f), Actions.run(upgradeRunnable), alpha(1, 0.25f)));
    }


    protected int getLimitedViewUpgrade() {
        // Turns the 1-based level into a 0-based index capped at upgradeMax - 1. With upgradeMax
        // 3, level 5 gives 2 and level 0 gives 0.
        return MathUtils.clamp(this.viewUpgrade - 1, 0, upgradeMax - 1);
    }

    public boolean canShowPoints() {
        return timer <= 0;
    }

    public void resetTimer() {
        timer = timerMax;
    }

    public void update(float dt) {
        // While the model is closed nothing runs, so the timer stays frozen until it opens.
        if (isOpen()) {
            checkUpgrade();
            timer -= dt;
            if (canShowPoints()) {
                resetTimer();
                animateGives();
            }
        }
    }

    public boolean isOpen() {
        return model.isOpen();
    }

    public void animateGives() {

    }
}
