/*
 * Loads and serves the game's atlas, fonts, music and sounds through one libGDX AssetManager held
 * by a static instance. create stores the instance, builds the manager and queues every file.
 * Loading then moves forward through update or finishLoading, and getProgress reports how far it
 * has got. finish must run once loading is complete, because it has ImageSettings record the size
 * of every atlas region. The static getters read from the manager, so they also need loading done,
 * and dispose not yet called, since dispose clears the instance.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Assets {

    //instance
    private static Assets instance = null;
    /**
     * All images come from this one packed atlas, and getRegion looks regions up in it by name.
     */
    private static String GAME_ATLAS = "packed_images/game.atlas";

    //fonts
    public static String FONTHOBO25 = "font/hobo25.fnt";
    public static String FONTHOBO30 = "font/hobo30.fnt";
    public static String FONTHOBO40 = "font/hobo40.fnt";
    public static String FONTHOBO50 = "font/hobo50.fnt";

    //music
    public static String MUSIC = "sound/music.mp3";

    //sounds
    public static String SOUND_WINDOWOPEN = "sound/windowopen.mp3";
    public static String SOUND_OFFLINECOINS = "sound/offlinecoins.mp3";
    public static String SOUND_LEVELUPPET = "sound/leveluppet.mp3";
    public static String SOUND_LEVELUPHELPER = "sound/leveluphelper.mp3";
    public static String SOUND_COLLECT = "sound/collect.mp3";
    public static String SOUND_MEOW = "sound/meow.mp3";
    public static String SOUND_FURR = "sound/furr.mp3";
    public static String SOUND_WOOSH = "sound/woosh.mp3";


    private ImageSettings imageSettings;
    private AssetManager manager;

    public void prepareToLoad() {
        // Nearest filtering when shrinking and Linear when enlarging; one parameter object is
        // shared by all four fonts.
        BitmapFontLoader.BitmapFontParameter fontLoaderParameter = new BitmapFontLoader.BitmapFontParameter();
        fontLoaderParameter.minFilter = Texture.TextureFilter.Nearest;
        fontLoaderParameter.magFilter = Texture.TextureFilter.Linear;

        // load only queues a file; nothing is read until update or finishLoading runs.
        manager.load(GAME_ATLAS, TextureAtlas.class);

        //fonts
        manager.load(FONTHOBO25, BitmapFont.class, fontLoaderParameter);
        manager.load(FONTHOBO30, BitmapFont.class, fontLoaderParameter);
        manager.load(FONTHOBO40, BitmapFont.class, fontLoaderParameter);
        manager.load(FONTHOBO50, BitmapFont.class, fontLoaderParameter);

        //music
        manager.load(MUSIC, Music.class);

        //sounds
        manager.load(SOUND_WINDOWOPEN, Sound.class);
        manager.load(SOUND_OFFLINECOINS, Sound.class);
        manager.load(SOUND_LEVELUPPET, Sound.class);
        manager.load(SOUND_LEVELUPHELPER, Sound.class);
        manager.load(SOUND_COLLECT, Sound.class);
        manager.load(SOUND_MEOW, Sound.class);
        manager.load(SOUND_FURR, Sound.class);
        manager.load(SOUND_WOOSH, Sound.class);
    }

    public void finishLoading() {
        // Blocks until every queued asset has loaded.
        manager.finishLoading();
    }

    public void create() {
        instance = this;
        manager = new AssetManager();

        imageSettings =  new ImageSettings();

        prepareToLoad();
    }

    public void dispose() {
        instance = null;
        manager.dispose();
    }

    public static float getProgress() {
        return instance.manager.getProgress();
    }

    public static boolean update() {
       // Loads one step and returns true once everything queued has loaded; call it repeatedly
       // until then.
       return instance.manager.update();
    }

    public static void finish() {
        // Needs the atlas loaded, since ImageSettings reads every region from it.
        instance.imageSettings.init(instance);
    }

    public static TextureRegion getRegion(String regionName){
        TextureAtlas atlas = instance.manager.get(GAME_ATLAS, TextureAtlas.class);
        // Returns null when the atlas has no region with that name.
        return atlas.findRegion(regionName);
    }

    public static BitmapFont getFont(String fontName) {
        return instance.manager.get(fontName, BitmapFont.class);
    }

    public static Sound getSound(String name) {
        return instance.manager.get(name, Sound.class);
    }
    public static Music getMusic() {
        return instance.manager.get(MUSIC, Music.class);
    }

    /**
     * Non-static but reads through the static instance; collects every loaded atlas, which here is
     * only the game atlas.
     */
    public Array<TextureAtlas> getAllAtlasses(){
        Array<TextureAtlas> atlases = new Array<TextureAtlas>();
        instance.manager.getAll(TextureAtlas.class,atlases);
        return atlases;
    }

    public static Vector2 imageSize(String name){
        // Null before finish has run, or for a name that is not a region.
        return instance.imageSettings.size(name);
    }
}
