/*
 * Shared helpers for number and time formatting, logging, simple scene2d visuals and weighted
 * random choice. Formatting turns coin counts, rates and durations into short display strings. The
 * visual helpers build a solid-colour Image, a NinePatch sized to fit a target, and looping pulse
 * actions added to an actor.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import static com.badlogic.gdx.math.MathUtils.ceil;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static java.lang.String.format;

public class Utils {
    public static String GAME_TAG = "GROW_PET";
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 2.50 gives "2.5" and 3.0
     * gives "3".
     */
    static DecimalFormat floatFormatter2 = new DecimalFormat("#.##");
    static DecimalFormat floatFormatter1 = new DecimalFormat("#.#");

    public static String formatFloat2(float val) {
        return floatFormatter2.format(val);
    }
    public static String formatFloat1(float val) {
        return floatFormatter1.format(val);
    }

    public static void log(String message) {
        Gdx.app.log(GAME_TAG, message);
    }

    public static Image createPixel(Color color, float w, float h) {
        // A 1x1 pixel texture is stretched to w by h by the Image. Only the pixmap is freed here;
        // the texture stays in use by the returned image.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.drawPixel(0, 0);
        Texture pixmaptex = new Texture(pixmap);
        pixmaptex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pixmap.dispose();

        Image tmp = new Image(pixmaptex);
        tmp.setSize(w, h);
        return tmp;
    }

    public static NinePatch createNinePatch(TextureRegion region, int left, int right, int top, int bottom, float needW, float needH) {
        NinePatch patch = new NinePatch(region, left, right, top, bottom);
        // -1 keeps the region's own middle size; otherwise the middle is sized so the whole patch
        // equals the target, e.g. needW 200 with left 10 and right 10 gives a middle of 180.
        if (needW != -1) {
            patch.setMiddleWidth(needW - (left + right));
        }
        if (needH != -1) {
            patch.setMiddleHeight(needH - (top + bottom));
        }
        return patch;
    }

    public static void warningActionForever(Actor actor) {
        float scl = actor.getScaleX();
        // With a current scale of 1 the actor pulses between 0.9 and 1.2, taking 0.2 s for each
        // leg.
        float fromScl = scl - 0.1f;
        float toScl = scl + 0.2f;
        actor.addAction(forever(sequence(scaleTo(fromScl, fromScl, 0.2f), scaleTo(toScl, toScl, 0.2f))));
    }

    public static void warningActionColorForever(Actor actor) {
        // Fades alpha to 0.2 and back to 1, 0.25 s each way, repeating forever.
        actor.addAction(forever(sequence(alpha(0.2f, 0.25f), alpha(1f, 0.25f))));
    }

    public static Vector2 vec(float x, float y) {
        return new Vector2(x, y);
    }

    private <T> T[] list(T... elems) {
        return elems;
    }

    public static String convertCoins(long what) {
        String result = String.valueOf(what);
        long Mi = 1000000L;
        long Bi = Mi * 1000L;
        long Tri = Bi * 1000L;
        // Values under 1000 are returned unchanged. Thousands are shown with a comma and a
        // three-digit zero-padded remainder: 5007 gives "5,007". From a million upward a single
        // tenth digit and a suffix replace that: 1234567 gives "1,2Mi".
        long ThUp = what / 1000L;
        long ThDown = what % 1000L;
        long MiQue = what / Mi;
        long BiQue = what / Bi;
        long TriQue = what / Tri;
        if (ThUp > 0) {
            result = ThUp + ",";
            if (ThDown / 100 == 0) {
                result += "0";
            }
            if (ThDown / 10 == 0) {
                result += "0";
            }
            result += ThDown;
        }
        if (TriQue > 0) {
            result = TriQue + "," + ((BiQue % 1000) / 100) + "Tri";
        } else if (BiQue > 0) {
            result = BiQue + "," + ((MiQue % 1000) / 100) + "Bi";
        } else if (MiQue > 0) {
            result = MiQue + "," + ((ThUp % 1000) / 100) + "Mi";
        }
        return (result);
    }

    /**
     * Возвращает время в формате:
     * Если time < 1 day      HH:mm:ss
     * Если time = 1 day      1d00:00:00
     * Если time > 1 day      4d01:29:00
     * Если time > 30 day     30d02:00:00
     */
    public static String millisToShortDHMS(long ms) {
        // Each unit subtracts the whole larger units already counted: 90061000 ms is 1 day, 1 h, 1
        // min and 1 s, so the result is "1d01:01:01".
        long days = TimeUnit.MILLISECONDS.toDays(ms),
                hours = TimeUnit.MILLISECONDS.toHours(ms) -
                        TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(ms)),
                minutes = TimeUnit.MILLISECONDS.toMinutes(ms) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms)),
                seconds = TimeUnit.MILLISECONDS.toSeconds(ms) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms));
        String res;
        if (days == 0) {
            res = format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            res = format("%dd%02d:%02d:%02d", days, hours, minutes, seconds);
        }
        return res;
    }

    public static String secondsToShortDHMS(long s) {
        return millisToShortDHMS(s * 1000);
    }

    public static String formatCoinsPerSecond(float val) {
        // Rates above 1 are rounded up to a whole number (2.3 gives "3"); smaller rates keep one
        // decimal (0.46 gives "0.5").
        return "" + (val > 1 ? ceil(val) : formatFloat1(val));
    }

    public static boolean isAndroid() {
        return Gdx.app.getType() == Application.ApplicationType.Android;
    }

    public static float getDensity() {
        // Width divided by height, e.g. 1080x1920 gives 0.5625.
        return (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
    }

    public static int genRandomTypeWithChances(int[] chances) {
        int ranType;
        int ranTypeChance;
        // Picks a random index and rolls 1 to 100, repeating until the roll is below that index's
        // chance. With {50, 100}, index 0 is accepted on rolls 1 to 49 and index 1 on rolls 1 to
        // 99. The loop can only exit if at least one entry is above 1.
        do {
            ranType = MathUtils.random(0, chances.length - 1);
            ranTypeChance = MathUtils.random(1, 100);
        } while (ranTypeChance <= 0 || ranTypeChance >= chances[ranType]);
        return ranType;
    }
}
