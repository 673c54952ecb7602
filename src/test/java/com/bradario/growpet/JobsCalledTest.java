package com.bradario.growpet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bradario.growpet.ext.DarkInt;
import com.bradario.growpet.ext.DarkStage;
import com.bradario.growpet.ext.SetPosDragListener;
import com.bradario.growpet.model.Model;
import com.bradario.growpet.simulation.HumanSimulation;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JobsCalledTest extends PlainTest {
    @Test
    public void balanceSimulationPlaysToLevelTwentyFiveAndLogsItsSummary() {
        Model model = new HumanSimulation().simulate();
        assertEquals(25, model.petLevel);
        assertTrue(log.contains("SIMULATION FINISH"));
        assertTrue(log.stream().anyMatch(line -> line.startsWith("EVO:  next lvl: 5")));
        assertTrue(log.stream().anyMatch(line -> line.startsWith(">> upgradeCount: ")));
    }

    @Test
    public void darkIntKeepsItsIntEncodedAndGivesItBack() {
        DarkInt value = new DarkInt(41);
        assertFalse(value.cryptVal.contains("41"));
        value.inc();
        assertEquals(42, value.get());
        value.add(-50);
        assertEquals(-8, value.get());
    }

    @Test
    public void dragMovesTheActorAndReleaseLogsItsOffsets() {
        DarkStage.halfW = 360;
        DarkStage.halfH = 640;
        DarkStage.h = 1280;
        Actor actor = new Actor();
        actor.setBounds(100, 200, 20, 40);
        InputEvent event = new InputEvent();
        event.setTarget(actor);

        SetPosDragListener fromCenter = new SetPosDragListener(SetPosDragListener.Config.FROM_CENTER);
        fromCenter.drag(event, 30, -10, 0);
        assertEquals(130, actor.getX(), 0);
        assertEquals(190, actor.getY(), 0);
        fromCenter.touchUp(event, 0, 0, 0, 0);
        new SetPosDragListener(SetPosDragListener.Config.FROM_TOP).touchUp(event, 0, 0, 0, 0);
        new SetPosDragListener(SetPosDragListener.Config.NO_DEPEND).touchUp(event, 0, 0, 0, 0);
        assertEquals("set x: 220.0 y: 430.0", log.get(0));
        assertEquals("set x: 220.0 y: 1070.0", log.get(1));
        assertEquals("set x: 140.0 y: 210.0", log.get(2));
    }
}
