/*
 * Key-value save storage built on libGDX Preferences and shared through a static field. create
 * must run before any static getter or setter. Each save flushes at once, and pause and dispose
 * flush again.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SaveKeeper {

    static Preferences pref;
    static String PREF_NAME = "SAVE_KEEPER_PREF";

    public void create() {
        pref = Gdx.app.getPreferences(PREF_NAME);
    }

    public void pause() {
        pref.flush();
    }

    public void dispose() {
        pref.flush();
    }

    public static void saveString(final String key, final String value) {
        pref.putString(key, value);
        pref.flush();
    }

    public static String getString(String key) {
        return pref.getString(key);
    }

    public static void saveBoolean(final String key, final boolean value) {
        pref.putBoolean(key, value);
        pref.flush();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as true, not false.
        return pref.getBoolean(key, true);
    }

    public static void saveInt(final String key, final int value) {
        pref.putInteger(key, value);
        pref.flush();
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return pref.getInteger(key, 0);
    }
}
