/*
 * Plain unit tests of helper classes and the balance simulation, checked through what the code
 * logs into PlainTest's list: the simulated run's summary, DarkInt arithmetic, drag positions and
 * their logged offsets, and a one-shot animation's final frame.
 */
package com.bradario.growpet;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bradario.growpet.ext.AnimatedImage;
import com.bradario.growpet.ext.DarkInt;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.SetPosDragListener;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.simulation.HumanSimulation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ExtAndSimulationTest extends PlainTest {
    @Test
    public void balanceSimulationPlaysToLevelTwentyFiveAndLogsItsSummary() {
        Model model = new HumanSimulation().simulate();
        assertEquals(25, model.petLevel);
        assertTrue(log.contains("SIMULATION FINISH"));
        assertTrue(log.stream().anyMatch(line -> line.startsWith("EVO:  next lvl: 5")));
        assertTrue(log.stream().anyMatch(line -> line.startsWith(">> upgradeCount: ")));
        // Each whole day plays 6 h; the last, partial day's played seconds count too.
        long days = seconds(">> humanTime: ") / (24 * 3600);
        assertTrue(seconds(">> allGamingTime(hand+offline): ") > days * 6 * 3600);
    }

    /**
     * Turns the logged duration after the first line with this prefix into seconds; text with a
     * 'd' splits into days and an H:M:S clock, otherwise days are 0. Example: "1d02:03:04" gives
     * ((1*24+2)*60+3)*60+4 = 93784.
     */
    private long seconds(String prefix) {
        String time = log.stream().filter(line -> line.startsWith(prefix)).findFirst().get().substring(prefix.length());
        String[] dayAndClock = time.contains("d") ? time.split("d") : new String[]{"0", time};
        String[] clock = dayAndClock[1].split(":");
        return ((Long.parseLong(dayAndClock[0]) * 24 + Long.parseLong(clock[0])) * 60 + Long.parseLong(clock[1])) * 60
                + Long.parseLong(clock[2]);
    }

    @Test
    public void darkIntKeepsItsIntEncodedAndGivesItBack() {
        DarkInt value = new DarkInt(41);
        // The stored string must not hold the plain digits of the value.
        assertFalse(value.cryptVal.contains("41"));
        value.inc();
        assertEquals(42, value.get());
        // Adding -50 to 42 crosses zero and reads back -8.
        value.add(-50);
        assertEquals(-8, value.get());
    }

    @Test
    public void dragKeepsTheGrabbedPointUnderTheFingerAndReleaseLogsItsOffsets() {
        // These static screen sizes feed the logged offsets and stay set for later tests in the
        // same run.
        DarkStage.halfW = 360;
        DarkStage.halfH = 640;
        DarkStage.h = 1280;
        Actor actor = new Actor();
        actor.setBounds(100, 200, 20, 40);
        SetPosDragListener fromCenter = new SetPosDragListener(SetPosDragListener.Config.FROM_CENTER);
        InputEvent event = new InputEvent();
        event.setTarget(actor);
        event.setListenerActor(actor);

        Vector2 finger = actor.stageToLocalCoordinates(new Vector2(110, 210));
        // The finger grabs the actor 10, 10 from its corner, and each drag keeps that point under
        // the finger: 140-10 and 200-10 give (130, 190).
        fromCenter.touchDown(event, finger.x, finger.y, 0, 0);
        finger = actor.stageToLocalCoordinates(new Vector2(140, 200));
        fromCenter.touchDragged(event, finger.x, finger.y, 0);
        assertEquals(130, actor.getX(), 0);
        assertEquals(190, actor.getY(), 0);
        // Measured against the moved actor, the finger is at local (20, 40), yet the actor still
        // ends 10, 10 below and left of it.
        finger = actor.stageToLocalCoordinates(new Vector2(150, 230));
        fromCenter.touchDragged(event, finger.x, finger.y, 0);
        assertEquals(140, actor.getX(), 0);
        assertEquals(220, actor.getY(), 0);
        fromCenter.touchUp(event, finger.x, finger.y, 0, 0);
        new SetPosDragListener(SetPosDragListener.Config.FROM_TOP).touchUp(event, 0, 0, 0, 0);
        new SetPosDragListener(SetPosDragListener.Config.NO_DEPEND).touchUp(event, 0, 0, 0, 0);
        // The actor at (140, 220), sized 20 by 40, has its centre at (150, 240); the logged
        // numbers match 360-150 and 640-240 for FROM_CENTER, 1280-240 for FROM_TOP's y, and the
        // centre itself for NO_DEPEND.
        assertEquals("set x: 210.0 y: 400.0", log.get(0));
        assertEquals("set x: 210.0 y: 1040.0", log.get(1));
        assertEquals("set x: 150.0 y: 240.0", log.get(2));
    }

    @Test
    public void aNonLoopingAnimationStopsOnItsLastFrame() {
        TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion()};
        AnimatedImage image = new AnimatedImage(new Animation<>(0.1f, frames), false);
        // With 0.1 s frames, 0.25 s lands on frame 2; the next two calls run past the 0.3 s
        // length, and a non-looping animation stays on the last frame.
        image.act(0.25f);
        image.act(0.1f);
        image.act(0.1f);
        assertSame(frames[2], ((TextureRegionDrawable) image.getDrawable()).getRegion());
    }
}
