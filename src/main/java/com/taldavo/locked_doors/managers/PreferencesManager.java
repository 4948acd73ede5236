/*
 * Singleton over one named libGDX Preferences store. It holds door progress, the last opened door
 * index, the rated flag, and values that other managers save through it. A door's status is an
 * integer under "door" plus a number plus "Status", compared with GameScene's constants, and a
 * missing key reads as closed. The generic put methods don't flush, so callers must call flush()
 * to persist.
 */
package com.taldavo.locked_doors.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.taldavo.locked_doors.scenes.doors.GameScene;

public class PreferencesManager {
    private static PreferencesManager instance;
    private Preferences preferences = Gdx.app.getPreferences("MPIGames.100DoorsParallelWorlds");

    private PreferencesManager(){

    }

    public static PreferencesManager getInstance(){
        if(instance == null){
            instance = new PreferencesManager();
        }
        return instance;
    }

    public int getLastOpenedDoor(){
        return preferences.getInteger("doorIndex",0);
    }


    public void rate(){
        preferences.putBoolean("isRated",true);
        preferences.flush();
    }

    public boolean isRated(){
        return preferences.getBoolean("isRated",false);
    }

    public int getDoorStatus(int index){
        // Reads the key numbered index + 1, so index 0 reads "door1Status".
        return preferences.getInteger("door" + (index + 1) + "Status", GameScene.DOOR_STATUS_CLOSED);
    }
    /**
     * Does nothing unless getDoorStatus(index) reports closed. Otherwise it writes opened under
     * the key numbered index. If the key numbered index + 1 is closed or absent, that is opened
     * too, and doorIndex becomes index when index + 1 exceeds the stored value, e.g. index 5 with
     * doorIndex 3 stores 5.
     */
    public void skipDoor(int index){
        if(getDoorStatus(index) == GameScene.DOOR_STATUS_CLOSED) {
            preferences.putInteger("door" + (index) + "Status", GameScene.DOOR_STATUS_OPENED);
            if(preferences.getInteger("door" + (index + 1) + "Status", GameScene.DOOR_STATUS_CLOSED) == GameScene.DOOR_STATUS_CLOSED) {
                preferences.putInteger("door" + (index + 1) + "Status", GameScene.DOOR_STATUS_OPENED);
                if((index + 1)>getLastOpenedDoor()){
                    preferences.putInteger("doorIndex", index);
                    preferences.flush();
                }
            }
            preferences.flush();
        }
    }
    public void setDoorAsComplete(int index){
        // Written unconditionally under the key numbered index; the next key is then opened and
        // doorIndex raised by the same rule as in skipDoor.
        preferences.putInteger("door" + (index) + "Status",GameScene.DOOR_STATUS_COMPLETE);
        if(preferences.getInteger("door" + (index + 1) + "Status", GameScene.DOOR_STATUS_CLOSED) == GameScene.DOOR_STATUS_CLOSED) {
            preferences.putInteger("door" + (index + 1) + "Status", GameScene.DOOR_STATUS_OPENED);
            if((index + 1)>getLastOpenedDoor()){
                preferences.putInteger("doorIndex",index);
                preferences.flush();
            }
        }
        preferences.flush();
    }

    public void putFloat(String key,Float value){
        preferences.putFloat(key,value);
    }
    public void flush(){
        preferences.flush();
    }
    public Float getFloat(String key){
        // Unsaved floats read as 1, so both volumes start at full.
        return preferences.getFloat(key,1f);
    }

    public void putBoolean(String key,boolean value){
        preferences.putBoolean(key,value);
    }
    public boolean getBoolean(String key,boolean defValue){
        return preferences.getBoolean(key,defValue);
    }

    public void putInteger(String key,Integer value){
      preferences.putInteger(key,value);
    }
    public Integer getInteger(String key,Integer defValue){
        return  preferences.getInteger(key,defValue);
    }
}
