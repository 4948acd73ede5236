/*
 * Singleton wrapping a libGDX AssetManager. ResourcesData lists asset paths grouped by type and
 * loadResources() queues them. update() must then be called repeatedly to carry loading forward,
 * getLoadingProgress() reports how far it has got, and get() fetches a finished asset. Textures
 * fetched through get() get linear filtering, and getCached() keeps a per-path map of them.
 * getMaskedTexture() works outside the AssetManager, building a new texture from an image file and
 * a mask file.
 */
package com.taldavo.locked_doors.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.taldavo.locked_doors.Game;

import java.util.HashMap;

public class ResourcesManager {
    public static class ResourcesData{
        /**
         * The no-argument constructor gives every type an empty list, so a lookup by any
         * ResourceType returns a list, never null, and iteration keeps enum order.
         */
        private OrderedMap<ResourceType,Array<String>> resources = new OrderedMap<ResourceType, Array<String>>();

        public ResourcesData(){
            for(ResourceType resourcesType : ResourceType.values()){
                resources.put(resourcesType,new Array<String>());
            }
        }
        /**
         * Each path goes under the type its extension gives; the parts' resources are added too.
         */
        public ResourcesData(String[] paths, ResourcesData[] parts){
            // paths may be null but parts must not be; pass an empty array for none. Part lists
            // are appended as they are, so a path listed twice stays twice.
            this();
            if(paths != null){
                for(String path : paths){
                    // Audio extensions map only to SOUND; MUSIC entries can be added only through
                    // putResource().
                    if(path.endsWith(".mp3") || path.endsWith(".wav") || path.endsWith(".ogg")){
                        putResource(ResourceType.SOUND, path);
                    }else if(path.endsWith(".atlas")){
                        putResource(ResourceType.ATLAS, path);
                    }else{
                        // Any other extension, e.g. ".png", is treated as a texture.
                        putResource(ResourceType.TEXTURE, path);
                    }
                }
            }
            for(ResourcesData part : parts){
                for(ResourceType resourceType : ResourceType.values()){
                    resources.get(resourceType).addAll(part.getResourcesByType(resourceType));
                }
            }
        }
        public void putResource(ResourceType resourceType,String resource){
            resources.get(resourceType).add(resource);
        }
        public OrderedMap<ResourceType,Array<String>> getResources(){
            return resources;
        }
        public Array<String> getResourcesByType(ResourceType resourceType){
            return resources.get(resourceType);
        }
    }
    public enum ResourceType{
        TEXTURE,ATLAS,SOUND,MUSIC;

        /**
         * Gives the class AssetManager uses to choose a loader; each of the four values maps to
         * one class.
         */
        public static Class getClassByType(ResourceType resourceType){
            Class type = null;
            switch (resourceType){
                case TEXTURE:
                    type = Texture.class;
                    break;
                case ATLAS:
                    type = TextureAtlas.class;
                    break;
                case SOUND:
                    type = Sound.class;
                    break;
                case MUSIC:
                    type = Music.class;
                    break;
            }
            return type;
        }
    }
    private static ResourcesManager instance;
    private HashMap<String,Texture> texturesCache = new HashMap<String,Texture>();

    private AssetManager assetManager  = new AssetManager();
    public AssetManager getAssetManager(){
        return assetManager;
    }

    private ResourcesManager(){}
    public static ResourcesManager getInstance(){
        if(instance == null){
            instance = new ResourcesManager();
        }
        return instance;
    }
    /**
     * Only queues loads. Nothing is ready until update() calls have finished them, which
     * getLoadingProgress() reaching 1 shows. A null argument is ignored.
     */
    public void loadResources(ResourcesData dataToLoad){
        if(dataToLoad != null){
            for(ResourceType resourceType : ResourceType.values()){
                for(String resource : dataToLoad.getResourcesByType(resourceType)){
                    assetManager.load(resource,ResourceType.getClassByType(resourceType));
                }
            }
        }
    }
    /**
     * Unloads every listed path through the AssetManager; a null argument is ignored.
     */
    public void unloadResources(ResourcesData dataToUnload){
        if(dataToUnload != null){
            for(ResourceType resourceType : ResourceType.values()){
                for(String resource : dataToUnload.getResourcesByType(resourceType)){
                    assetManager.unload(resource);
                }
            }
        }
    }
    /**
     * A cached texture stays in the map for the life of the singleton and is returned without
     * asking the AssetManager again, as with the static sheet in LevelButton.
     */
    public Texture getCached(String filename){
        Texture texture;
        if(texturesCache.containsKey(filename)) {
            texture = texturesCache.get(filename);
        }else{
            texture  =  get(filename);
            texturesCache.put(filename,texture);
        }
        return texture;
    }

    /**
     * The caller's variable type fixes T, so a mismatched type shows up as a ClassCastException at
     * the call site. AssetManager.get throws if the asset isn't loaded yet.
     */
    public synchronized <T> T  get(String filename){
        if(Game.DEBUG) {
            Gdx.app.log("ResourcesManager -> Get", filename);
        }
        T object =  assetManager.get(filename);
        // Filtering is set on every fetch of a texture, not just the first.
        if(object instanceof Texture){
            ((Texture) object).setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        }
        return object;
    }

    public static Texture getMaskedTexture(String textureName,String maskName){
        Pixmap texturePixmap = new Pixmap(Gdx.files.internal(textureName));
        Pixmap maskPixmap = new Pixmap(Gdx.files.internal(maskName));
        // Both images are redrawn into RGBA8888 copies at the texture's size, so pixels are read
        // in one known format whatever the files use; the result takes the texture's size too.
        Pixmap textureRgba = new Pixmap(texturePixmap.getWidth(),texturePixmap.getHeight(),Pixmap.Format.RGBA8888);
        Pixmap maskRgba = new Pixmap(texturePixmap.getWidth(),texturePixmap.getHeight(),Pixmap.Format.RGBA8888);
        Pixmap maskedPixmap = new Pixmap(texturePixmap.getWidth(),texturePixmap.getHeight(),Pixmap.Format.RGBA8888);
        Color color = new Color();
        textureRgba.drawPixmap(texturePixmap,0,0);
        maskRgba.drawPixmap(maskPixmap,0,0);

        texturePixmap.dispose();
        maskPixmap.dispose();
        // the mask's red channel becomes the alpha of each texture pixel
        for(int j=0;j<maskPixmap.getHeight();j++){
            for(int i=0;i<maskPixmap.getWidth();i++){
                Color.rgba8888ToColor(color,maskRgba.getPixel(i,j));
                float alpha = color.r;
                Color.rgba8888ToColor(color,textureRgba.getPixel(i,j));
                color.a = alpha;
                // For example, a mask pixel with red 0.25 keeps the texture pixel's colour at
                // alpha 0.25, while black makes it fully transparent.
                maskedPixmap.drawPixel(i,j,Color.rgba8888(color));
            }
        }
        // The new texture belongs to the caller, not the AssetManager, and the caller must dispose
        // it.
        Texture maskedTexture = new Texture(maskedPixmap);

        textureRgba.dispose();
        maskRgba.dispose();
        maskedPixmap.dispose();
        return maskedTexture;
    }
    public void update(float timeDelta){
        // timeDelta is unused; each call advances queued loading by one AssetManager step.
        assetManager.update();
    }
    public float getLoadingProgress(){
        return assetManager.getProgress();
    }
}
