/*
 * Keeps the game's music and sound effects and lets any code play them through static methods that
 * all go through the single static instance set by create(). Each effect plays only when the sound
 * flag saved in SaveKeeper under SOUND_TAG is on. Music plays only when the flag under MUSIC_TAG
 * is on. Changing the music flag saves it and at once starts or stops playback. create() must run
 * before any static call that reaches instance, and after dispose() such calls would dereference
 * null.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;

public class SoundManager {
    /**
     * Shared by every static method, so only the most recently created manager is used; dispose()
     * clears it.
     */
    static SoundManager instance;
    public static String SOUND_TAG = "SOUND_MANAGER";
    public static String MUSIC_TAG = "MUSIC_MANAGER";
    public static float MUSIC_VOLUME = 0.3f;

    private Music music;
    private Sound windowOpen;
    private Sound offlineCoins;
    private Sound levelUpPet;
    private Sound levelUpHelper;
    private Sound collect;
    private Sound meow;
    private Sound furr;
    private Sound woosh;

    public void create() {
        instance = this;
        music = Assets.getMusic();
        windowOpen = Assets.getSound(Assets.SOUND_WINDOWOPEN);
        offlineCoins = Assets.getSound(Assets.SOUND_OFFLINECOINS);
        levelUpPet = Assets.getSound(Assets.SOUND_LEVELUPPET);
        levelUpHelper = Assets.getSound(Assets.SOUND_LEVELUPHELPER);
        collect = Assets.getSound(Assets.SOUND_COLLECT);
        meow = Assets.getSound(Assets.SOUND_MEOW);
        furr = Assets.getSound(Assets.SOUND_FURR);
        woosh = Assets.getSound(Assets.SOUND_WOOSH);

        // Set before the first playMusic() so the opening playback already loops at the 0.3
        // volume.
        music.setLooping(true);
        music.setVolume(MUSIC_VOLUME);

        playMusic();
    }

    public void pause() {
        pauseMusic();
    }

    public void resume() {
        playMusic();
    }


    public void dispose() {
        stopMusic();
        // Music is stopped first because stopMusic() needs instance to still be set.
        instance = null;
    }


    public static void playWindowOpen() {
        if (getSoundState()) {
            instance.windowOpen.play();
        }
    }

    public static void playOfflineCoins() {
        if (getSoundState()) {
            instance.offlineCoins.play();
        }
    }

    public static void playLevelUpPet() {
        if (getSoundState()) {
            instance.levelUpPet.play();
        }
    }

    public static void playLevelUpHelper() {
        if (getSoundState()) {
            instance.levelUpHelper.play();
        }
    }

    public static void playCollect() {
        if (getSoundState()) {
            instance.collect.play();
        }
    }

    public static void playWoosh() {
        if (getSoundState()) {
            // Volume 1, pitch 1.1 (slightly raised), pan 0 (centred) on every play.
            instance.woosh.play(1, 1.1f, 0);
        }
    }

    public static void playMeow() {
        if (getSoundState()) {
            // Each meow gets a pitch between 0.9 and 1.1, so repeated plays differ slightly.
            float ranPitch = MathUtils.random(0.9f, 1.1f);
            instance.meow.play(1, ranPitch, 0);
        }
    }

    public static void playMeowOrFurr() {
        if (getSoundState()) {
            // Picks meow or furr with equal odds, then applies the same 0.9 to 1.1 random pitch.
            Sound sound = MathUtils.randomBoolean() ? instance.meow : instance.furr;
            float ranPitch = MathUtils.random(0.9f, 1.1f);
            sound.play(1, ranPitch, 0);
        }
    }

    //Музыка.
    public static void playMusic() {
        // Starts only when music is enabled and not already playing, so resume() or enabling twice
        // does not restart the track.
        if (getMusicState() && !instance.music.isPlaying()) {
            instance.music.play();
        }
    }

    public static void stopMusic() {
        if (instance.music.isPlaying()) {
            instance.music.stop();
        }
    }

    public static void pauseMusic() {
        if (instance.music.isPlaying()) {
            instance.music.pause();
        }
    }

    public static void changeMusicState(boolean enable) {
        SaveKeeper.saveBoolean(MUSIC_TAG, enable);
        if (enable) {
            playMusic();
        } else {
            stopMusic();
        }
    }

    public static boolean getMusicState() {
        return SaveKeeper.getBoolean(SoundManager.MUSIC_TAG);
    }

    /**
     * Toggles the saved music flag, starts or stops music to match, and returns the new state.
     */
    public static boolean changeMusicState() {
        boolean newState = !getMusicState();
        changeMusicState(newState);
        return newState;
    }
    //Конец музыки.

    //Звуки.
    public static void changeSoundState(boolean enable) {
        // Only the saved flag changes; effects read it on every play call, so the change applies
        // from the next effect.
        SaveKeeper.saveBoolean(SOUND_TAG, enable);
    }

    public static boolean getSoundState() {
        return SaveKeeper.getBoolean(SoundManager.SOUND_TAG);
    }

    public static boolean changeSoundState() {
        boolean newState = !getSoundState();
        changeSoundState(newState);
        return newState;
    }

}
