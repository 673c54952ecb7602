/*
 * App-level tests of pausing and resuming: offline pay shown in a window, the reminder alarm and
 * the notification it posts, and when analytics sessions start and end.
 */
package com.bradario.growpet;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bradario.growpet.model.Model;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifecycleTest extends GameTest {
    @Test
    public void resumingAfterTenMinutesPaysTheCoinsEarnedMeanwhile() {
        phone.pause();
        // Moving the saved session end ten minutes back makes resume count 600 s away; at the
        // starting income of 1 coin per second that pays 600.
        model.gameSessionEndTime -= 10 * 60 * 1000;
        float coins = model.coins;
        phone.resume();
        assertTrue(ui.offlineWindow.isVisible());
        assertTrue(texts(ui.offlineWindow).contains("600"));
        assertEquals(coins + 600, model.coins, 0);
    }

    @Test
    public void pausingWithIncomeSetsAReminderThatPostsANotificationOpeningTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        phone.pause();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // now is read before pause, so up to 5 s of slack is allowed.
        assertEquals(now + Model.MAX_OFFLINE_TIME * 1000, alarm.getTriggerAtMs(), 5000);

        alarms.fireAlarm(alarm);
        phone.frame();
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Grow Pet", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.notification_description), posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AndroidLauncher.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void analyticsSessionFollowsTheActivityAndAppActivationEachResume() {
        assertTrue(flurry().contains("onStartSession AndroidLauncher"));
        phone.pause();
        phone.resume();
        // One activation entry comes from the first start and one from this resume.
        assertEquals(2, ShadowLog.getLogsForTag("AppEventsLogger").size());
        // Pausing ends no analytics session; only closing does.
        assertFalse(flurry().contains("onEndSession AndroidLauncher"));
        phone.close();
        assertTrue(flurry().contains("onEndSession AndroidLauncher"));
        // Starts a fresh app so the @After close has one to close.
        start();
    }
}
