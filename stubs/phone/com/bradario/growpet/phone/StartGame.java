package com.bradario.growpet.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: runs the app on the phone stand-in for a few seconds, pauses and
 * resumes it, with the game's own log printed. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Phone phone = new Phone();
        phone.frames(3);
        phone.pause();
        phone.resume();
        phone.frames(2);
        phone.close();
    }
}
