/*
 * Caches the pixel width and height of every region in the loaded atlases, keyed by region name,
 * so sizes can be looked up without the atlas. init fills the map from Assets and size reads it,
 * returning null for unknown names.
 */
package com.bradario.growpet.common;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class ImageSettings {

    private ObjectMap<String,Vector2> sizes = new ObjectMap<String, Vector2>();

    public void init(Assets assets){
        Array<TextureAtlas> atlases = assets.getAllAtlasses();

        for(TextureAtlas atlas : atlases){
            for(TextureAtlas.AtlasRegion region : atlas.getRegions()){
                // Regions that share a name overwrite one another, so the last one read wins.
                insert(region.name,region.getRegionWidth(),region.getRegionHeight());
            }
        }

        handleInit();
    }

    public Vector2 size(String name){
        return  sizes.get(name);
    }

    private void handleInit(){

    }

    private void insert(String name,float w,float h){
        sizes.put(name,Utils.vec(w,h));
    }

}
