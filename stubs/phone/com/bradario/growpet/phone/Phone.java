package com.bradario.growpet.phone;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bradario.growpet.AndroidLauncher;
import com.bradario.growpet.PetGame;
import com.bradario.growpet.screens.GameScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's part of running the app (not Android's code): Android starts
 * AndroidLauncher through Robolectric's activity controller, and this class does what the phone's
 * GL thread and screen would do: it gives the game its surface (portrait, 720 x 1280), draws
 * frames while real time passes, sends touches to the game's view and pauses, resumes and stops
 * the activity as Android does. Music gets a decoder that knows every file, and web pages a
 * browser.
 */
public class Phone {
    public static final String GL_VERSION = "OpenGL ES 2.0";
    public static final int WIDTH = 720, HEIGHT = 1280;
    private static final long FRAME_MS = 16;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == String.class) return GL_VERSION;
                if (type == int.class) return 0;
                if (type == boolean.class) return false;
                return null;
            });

    /**
     * Starts the app and draws frames until the intro screen has loaded the assets and the game
     * screen shows.
     */
    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        installBrowser();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        long end = System.currentTimeMillis() + 60000;
        while (!(PetGame.instance.getScreen() instanceof GameScreen) && System.currentTimeMillis() < end) {
            frame();
        }
        frames(0.3f);
    }

    /**
     * The phone's browser, which opens web pages such as the store page.
     */
    private static void installBrowser() {
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        packageManager.addIntentFilterForActivity(browser, filter);
    }

    public GameScreen screen() {
        return (GameScreen) PetGame.instance.getScreen();
    }

    /**
     * One frame after FRAME_MS of real time; Android's clock moves on as much.
     */
    public void frame() {
        sleep();
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
    }

    private static void sleep() {
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Draws frames while the given real time passes.
     */
    public void frames(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            frame();
        } while (System.nanoTime() < end);
    }

    /**
     * A finger down and up on the actor's centre.
     */
    public void tap(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(point.x, point.y);
    }

    /**
     * A finger down and up on a point of the stage.
     */
    public void tap(float stageX, float stageY) {
        Stage stage = screen().stage;
        Vector2 point = stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, point);
        frame();
        touch(down, MotionEvent.ACTION_UP, point);
        frame();
    }

    private void touch(long downTime, int action, Vector2 point) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, point.x, point.y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Android pauses the activity; the GL thread runs the game's pause frame.
     */
    public void pause() {
        controller.pause();
        awaitGlThread();
    }

    public void resume() {
        controller.resume();
        frame();
    }

    /**
     * Leaves the app as Android does when the player closes it. The activity waits for the
     * game's destroy frame, so frames are handed to the GL thread while it does.
     */
    public void close() {
        launcher.finish();
        AtomicBoolean closed = new AtomicBoolean();
        Thread vsync = new Thread(() -> {
            while (!closed.get()) {
                ((GLSurfaceView) graphics.getView()).queueEvent(() -> graphics.onDrawFrame(gl10));
                sleep();
            }
        }, "vsync stand-in");
        vsync.start();
        try {
            controller.pause().stop().destroy();
        } finally {
            closed.set(true);
        }
    }

    /**
     * Waits until the GL thread has run what was handed to it so far.
     */
    private void awaitGlThread() {
        CountDownLatch latch = new CountDownLatch(1);
        ((GLSurfaceView) graphics.getView()).queueEvent(latch::countDown);
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
