package com.bradario.growpet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.phone.Phone;
import com.bradario.growpet.screens.GameScreen;
import com.bradario.growpet.ui.GameUI;
import com.bradario.growpet.ui.ShopViewItem;
import com.esotericsoftware.spine.SpineActor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Starts the app from AndroidLauncher on the phone stand-in before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Phone phone;
    protected GameScreen screen;
    protected Model model;
    protected GameUI ui;

    @Before
    public void startApp() {
        start();
    }

    @After
    public void closeApp() {
        phone.close();
    }

    protected void start() {
        phone = new Phone();
        screen = phone.screen();
        model = screen.model;
        ui = screen.ui;
    }

    protected void restart() {
        phone.pause();
        phone.close();
        start();
    }

    /**
     * The pet stands on the carpet; taps there reach the touch zone.
     */
    protected void tapPet() {
        phone.tap(DarkStage.halfW, DarkStage.halfH - 190);
    }

    protected void tap(Actor actor) {
        phone.tap(actor);
    }

    /**
     * Opens the upgrades shop with the shop button and waits for its rows to slide in.
     */
    protected void openShop() {
        tap(ui.shop);
        waitFor(() -> !ui.shopWindow.pane.hasActions());
    }

    /**
     * Draws frames until the condition holds; game time runs at most as fast as real time.
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) phone.frame();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Closes the social helper, the only income at the start, so that coins change only by
     * what the test does.
     */
    protected float noIncome() {
        model.socialHelper.upgrade = 0;
        return model.coins;
    }

    protected ShopViewItem shopRow(int index) {
        return (ShopViewItem) ui.shopWindow.table.getChildren().get(index);
    }

    protected <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(screen.stage.getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group && !(child instanceof SpineActor)) collect((Group) child, type, found);
        }
    }

    protected static List<String> texts(Group group) {
        List<String> texts = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (child instanceof Label) texts.add(((Label) child).getText().toString());
        }
        return texts;
    }

    protected static String text(Label label) {
        return label.getText().toString();
    }

    protected static List<String> flurry() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) messages.add(item.msg);
        return messages;
    }
}
