/*
 * Schedules a one-off reminder and posts it as a notification when the alarm fires.
 * createNotification stores the title and text as extras on a broadcast aimed at this receiver,
 * then sets a wall-clock alarm. When the alarm fires, onReceive reads the extras back and hands
 * them to buildNotification. buildNotification posts an auto-cancelling notification whose tap
 * opens AndroidLauncher.
 */
package com.bradario.growpet;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class NotificationPublisher extends BroadcastReceiver {
    /**
     * Extra keys shared by createNotification and onReceive; both sides must use the same strings.
     */
    private static String TITLE_KEY = "NAME";
    private static String DESCRIPTION_KEY = "DESC";

    public void onReceive(Context context, Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String name = intent.getStringExtra(TITLE_KEY);
        String desc = intent.getStringExtra(DESCRIPTION_KEY);
        buildNotification(context, name, desc);
    }

    public static void createNotification(Context context, String name, String description, long triggerTime) {
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(TITLE_KEY, name);
        notificationIntent.putExtra(DESCRIPTION_KEY, description);
        // The same request code and intent yield an equal PendingIntent, and AlarmManager.set
        // replaces an alarm with an equal PendingIntent, so a new call reschedules the one pending
        // reminder instead of adding another.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, notificationIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; triggerTime is an offset in
        // milliseconds, e.g. 3600000 fires an hour from now.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + triggerTime, broadcast);
    }

    public static void buildNotification(Context context, String name, String description) {
        Intent myIntent = new Intent(context,
                AndroidLauncher.class);
        // for notification
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT makes the tap intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                myIntent, PendingIntent.FLAG_ONE_SHOT );

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        notification.setAutoCancel(true);
        notification.setContentTitle(name);
        notification.setContentText(description);
        notification.setSmallIcon(R.drawable.ic_launcher);
        notification.setContentIntent(pendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes a new reminder replace one still showing.
        mNotificationManager.notify(0, notification.build());


    }
}
