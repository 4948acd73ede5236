package com.taldavo.locked_doors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.managers.TaskManager;
import com.taldavo.locked_doors.scenes.LoadingScene;
import com.taldavo.locked_doors.scenes.MainMenuScene;
import com.taldavo.locked_doors.scenes.doors.GameScene;

/**
 * The game's singleton: it owns the host's IActivity, the fonts and the start sequence.
 */
public class Game extends com.badlogic.gdx.Game {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    public static boolean DEBUG = false;

    private static Game instance;
    private IActivity activity;
    private BitmapFont defaultFont, loadingLabelFont, adsLabelFont, digitalFont;

    public Game(IActivity activity){
        this.activity = activity;
        instance = this;
    }

    public static Game getInstance(){
        return instance;
    }

    public IActivity getActivity(){
        return activity;
    }

    @Override
    public void create(){
        defaultFont = new BitmapFont(Gdx.files.internal("font/default.fnt"));
        loadingLabelFont = new BitmapFont(Gdx.files.internal("font/default.fnt"));
        loadingLabelFont.getData().setScale(2);
        // The promo labels use the default font as it is.
        adsLabelFont = defaultFont;
        // The keypads' display and the doors' digit displays share one font.
        digitalFont = new BitmapFont(Gdx.files.internal("font/digital.fnt"));

        // On a fresh start door 1 is the one opened door.
        if(PreferencesManager.getInstance().getDoorStatus(0) == GameScene.DOOR_STATUS_CLOSED){
            PreferencesManager.getInstance().putInteger("door1Status", GameScene.DOOR_STATUS_OPENED);
            PreferencesManager.getInstance().flush();
        }

        final Screen screen = new Screen();
        setScreen(screen);

        // Global resources, never unloaded: the sounds and cell every door uses, and the font page
        // doors 62 and 71 take while they are built, before their own resources load. The rest is
        // the menus'.
        ResourcesManager.ResourcesData resources = new ResourcesManager.ResourcesData(new String[]{
                "sfx/tap.mp3", "sfx/bell.mp3", "sfx/open.mp3", "gfx/emptyCell.png",
                "gfx/background.jpg", "gfx/title.png", "gfx/mainMenuButton.png", "gfx/buttonPrivacy.png",
                "gfx/100DoorsChallengeIcon.png", "gfx/100DoorsChallenge2Icon.png", "gfx/100DoorsPuzzleBoxIcon.png",
                "gfx/door.png", "font/default.png"
        }, new ResourcesManager.ResourcesData[]{});
        ResourcesManager.getInstance().loadResources(resources);

        SceneManager.getInstance().changeScene(LoadingScene.class);
        TaskManager.getInstance().addCommand(new TaskManager.RunOnLoadResources(new Runnable() {
            @Override
            public void run() {
                screen.createInventory();
                SceneManager.getInstance().changeScene(MainMenuScene.class);
                activity.showPrivacyPolicyDialog();
            }
        }));
    }

    public void loadLevel(Class scene){
        SceneManager.getInstance().changeScene(scene);
    }

    public BitmapFont getDefaultFont(){
        return defaultFont;
    }

    public BitmapFont getLoadingLabelFont(){
        return loadingLabelFont;
    }

    public BitmapFont getAdsLabelFont(){
        return adsLabelFont;
    }

    public BitmapFont getDigitalFont(){
        return digitalFont;
    }
}
