/*
 * Singleton holding one looping background track plus the sound and music volumes. The volumes are
 * read from preferences when the instance is created (1 if never saved) and written back with a
 * flush whenever set. Sounds and music come from ResourcesManager, so they must be loaded there
 * first.
 */
package com.taldavo.locked_doors.managers;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {
    private Music backgroundMusic;
    private Float soundVolume = PreferencesManager.getInstance().getFloat("soundVolume");
    private Float musicVolume = PreferencesManager.getInstance().getFloat("musicVolume");
    private String currentBackgroundMusicName = "";

    private static AudioManager instance;
    private AudioManager(){    }
    public static AudioManager getInstance(){
        if(instance == null){
            instance = new AudioManager();
        }
        return instance;
    }
    public void playBackground(String musicName){
        // A request for the track already playing is ignored so it doesn't restart; any other
        // playing track is stopped first. A stopped track with the same name is started again.
        if(backgroundMusic != null && backgroundMusic.isPlaying()){
            if(currentBackgroundMusicName.equals(musicName)){
                return;
            }else{
                backgroundMusic.stop();
            }
        }
        currentBackgroundMusicName = musicName;
        backgroundMusic = ResourcesManager.getInstance().get(musicName);
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(musicVolume);
        backgroundMusic.play();
    }

    public void stopBackground(){
        if(backgroundMusic != null) {
            backgroundMusic.stop();
        }
    }
    public void play(String soundName){
        Sound sound = ResourcesManager.getInstance().get(soundName);
        // Each call starts a new instance of the sound at the current sound volume.
        sound.play(soundVolume);
    }

    public void setSoundVolume(Float volume){
        soundVolume = volume;
        PreferencesManager.getInstance().putFloat("soundVolume",volume);
        PreferencesManager.getInstance().flush();
    }
    public void setMusicVolume(Float volume){
        musicVolume = volume;
        // The new level reaches the current track at once, whether it is playing or not.
        if(backgroundMusic != null){
            backgroundMusic.setVolume(volume);
        }
        PreferencesManager.getInstance().putFloat("musicVolume",volume);
        PreferencesManager.getInstance().flush();
    }

    public Float getSoundVolume(){
        return soundVolume;
    }
    public Float getMusicVolume(){
        return musicVolume;
    }
}
