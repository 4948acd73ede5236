/*
 * Builds the whole main menu in its constructor: a background and title, four text buttons, a row
 * of three advert icons with captions, and a privacy button. The text buttons are Continue, level
 * select, guide and exit. Listeners hand their work to the platform activity, the game or
 * SceneManager. The Levels, More, Exit and privacy buttons always play a tap sound; Continue plays
 * it only when it cannot load a door. Since the widgets exist from construction, create has
 * nothing to do, and back only logs an event.
 */
package com.taldavo.locked_doors.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.IActivity;
import com.taldavo.locked_doors.Scene;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.scenes.doors.DoorsList;

public class MainMenuScene extends Scene {

    public MainMenuScene() {
        // The background is made untouchable, so a tap that misses every widget is not caught by
        // it.
        Image background = new Image((Texture) ResourcesManager.getInstance().get("gfx/background.jpg"));
        background.setTouchable(Touchable.disabled);
        addActor(background);

        Texture titleTexture = ResourcesManager.getInstance().get("gfx/title.png");

        Image title = new Image(titleTexture);
        // Centred horizontally by subtracting half its width from 240, with its lower edge at y
        // 670.
        title.setPosition(240 - title.getWidth()/2, 670);
        title.setTouchable(Touchable.disabled);
        addActor(title);

        // Splits the sheet into 300 by 70 tiles. Row 0, column 0 is the normal look and the tile
        // below it the pressed look, so the sheet must be at least 300 wide and 140 high.
        TextureRegion[][] buttonTextures = new TextureRegion((Texture) ResourcesManager.getInstance().get("gfx/mainMenuButton.png")).split(300, 70);
        TextButton.TextButtonStyle defaultMainMenuButtonStyle = new TextButton.TextButtonStyle();
        defaultMainMenuButtonStyle.up = new TextureRegionDrawable(buttonTextures[0][0]);
        defaultMainMenuButtonStyle.down = new TextureRegionDrawable(buttonTextures[1][0]);

        defaultMainMenuButtonStyle.font = Game.getInstance().getDefaultFont();

        TextButton play = new TextButton(Game.getInstance().getActivity().getTranslatedText("gameContinue"), defaultMainMenuButtonStyle);
        // A 300-wide button lands at x 90. The four text buttons step down by 80 from y 550 to y
        // 310, leaving 10 units between 70-high buttons.
        play.setPosition(240 - play.getWidth() / 2, 550);
        play.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Loads the last opened door while it is a valid door id. Past the last door it
                // plays the tap sound and shows the last-level dialog.
                if(PreferencesManager.getInstance().getLastOpenedDoor() < DoorsList.getDoorsCount()) {
                    // No tap sound is played on this path, unlike the other text buttons.
                    Game.getInstance().loadLevel(DoorsList.getDoorClassById(PreferencesManager.getInstance().getLastOpenedDoor()));
                } else {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    Game.getInstance().getActivity().showLastLevelDialog();
                }
            }
        });
        addActor(play);

        TextButton levels = new TextButton(Game.getInstance().getActivity().getTranslatedText("gameLevels"), defaultMainMenuButtonStyle);
        levels.setPosition(240 - levels.getWidth() / 2, 470);
        levels.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                // The switch is only queued in TaskManager, so the event below is logged before
                // the level list appears.
                SceneManager.getInstance().changeScene(DoorsListScene.class);
                Game.getInstance().getActivity().logEvent("onLevelsButtonClick");
            }
        });
        addActor(levels);

        TextButton guide = new TextButton(Game.getInstance().getActivity().getTranslatedText("gameMore"), defaultMainMenuButtonStyle);
        guide.setPosition(240 - levels.getWidth() / 2, 390);
        guide.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                Game.getInstance().getActivity().showGuide();
                Game.getInstance().getActivity().logEvent("onGuideButtonClick");
            }
        });
        addActor(guide);

        TextButton exit = new TextButton(Game.getInstance().getActivity().getTranslatedText("gameExit"), defaultMainMenuButtonStyle);
        exit.setPosition(240 - play.getWidth() / 2, 310);
        exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                Game.getInstance().getActivity().logEvent("onExitButtonClick");
                // Gdx.app.exit asks the backend to close the application; the event is logged
                // first so it is recorded before that request.
                Gdx.app.exit();
            }
        });
        addActor(exit);

        // Captions use the advert font, while the heading above the icons uses the default font.
        Label.LabelStyle adsLabelStyle = new Label.LabelStyle();
        adsLabelStyle.font = Game.getInstance().getAdsLabelFont();

        Label.LabelStyle adsTitleStyle = new Label.LabelStyle();
        adsTitleStyle.font = Game.getInstance().getDefaultFont();
        Label adsTitleLabel = new Label(Game.getInstance().getActivity().getTranslatedText("adsTitle"), adsTitleStyle);
        adsTitleLabel.setAlignment(Align.center);
        // Centred on x 240 using the preferred width, with its lower edge at y 240.
        adsTitleLabel.setPosition(240 - adsTitleLabel.getPrefWidth() / 2, 240);
        addActor(adsTitleLabel);

        Image adsChallengeButton = new Image((Texture) ResourcesManager.getInstance().get("gfx/100DoorsChallengeIcon.png"));
        // The three icons sit at x 43, 197 and 351, 154 apart on one row at y 130. Each caption
        // goes 40 below its icon, at y 90.
        adsChallengeButton.setPosition(43, 130);
        adsChallengeButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Game.getInstance().getActivity().clickAds(IActivity.AdsType.Challenge);
            }
        });
        addActor(adsChallengeButton);
        Label adsChallengeLabel = new Label(Game.getInstance().getActivity().getTranslatedText("adsChallenge"), adsLabelStyle);
        adsChallengeLabel.setAlignment(Align.center);
        // Centres the caption on the icon's x plus 43, which is 86 for this icon.
        adsChallengeLabel.setPosition(adsChallengeButton.getX() + 43 - (adsChallengeLabel.getWidth()/2),
                                      adsChallengeButton.getY() - 40);
        addActor(adsChallengeLabel);

        Image adsChallenge2Button = new Image((Texture) ResourcesManager.getInstance().get("gfx/100DoorsChallenge2Icon.png"));
        adsChallenge2Button.setPosition(351, 130);
        adsChallenge2Button.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Game.getInstance().getActivity().clickAds(IActivity.AdsType.Challenge2);
            }
        });
        addActor(adsChallenge2Button);
        Label adsChallenge2Label = new Label(Game.getInstance().getActivity().getTranslatedText("adsChallenge2"), adsLabelStyle);
        adsChallenge2Label.setAlignment(Align.center);
        // This centring uses the preferred width, while the other two captions use the current
        // width; 351 + 43 puts this centre at x 394.
        adsChallenge2Label.setPosition(adsChallenge2Button.getX() + 43 - (adsChallenge2Label.getPrefWidth()/2),
                                       adsChallenge2Button.getY() - 40);
        addActor(adsChallenge2Label);

        Image adsPuzzleBoxButton = new Image((Texture) ResourcesManager.getInstance().get("gfx/100DoorsPuzzleBoxIcon.png"));
        adsPuzzleBoxButton.setPosition(197, 130);
        adsPuzzleBoxButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Game.getInstance().getActivity().clickAds(IActivity.AdsType.PuzzleBox);
            }
        });
        addActor(adsPuzzleBoxButton);
        Label adsPuzzleBoxLabel = new Label(Game.getInstance().getActivity().getTranslatedText("adsPuzzleBox"), adsLabelStyle);
        adsPuzzleBoxLabel.setAlignment(Align.center);
        // 197 + 43 puts this caption's centre at x 240, the same x the text buttons centre on.
        adsPuzzleBoxLabel.setPosition(adsPuzzleBoxButton.getX() + 43 - (adsPuzzleBoxLabel.getWidth()/2),
                                      adsPuzzleBoxButton.getY() - 40);
        addActor(adsPuzzleBoxLabel);

        // Uses 61 by 61 tiles: the top-left tile is the normal look and the one beneath it the
        // pressed look.
        TextureRegion[][] buttonPrivacyTextures = new TextureRegion((Texture) ResourcesManager.getInstance().get("gfx/buttonPrivacy.png")).split(61, 61);
        Button.ButtonStyle buttonPrivacyStyle = new Button.ButtonStyle();
        buttonPrivacyStyle.up = new TextureRegionDrawable(buttonPrivacyTextures[0][0]);
        buttonPrivacyStyle.down = new TextureRegionDrawable(buttonPrivacyTextures[1][0]);

        Button privacy = new Button(buttonPrivacyStyle);
        // With a 61-unit tile, the right edge falls at x 474 and the top at y 795.
        privacy.setPosition(413, 734);
        privacy.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                Game.getInstance().getActivity().openPrivacyPolicy();
            }
        });
        addActor(privacy);
    }

    /**
     * Empty because the constructor already builds every widget, and SceneManager constructs each
     * scene class only once, so the menu is built once.
     */
    @Override
    public void create(){ }

    /**
     * Only logs the event; it neither changes scene nor exits, so the back action leaves the menu
     * as it is.
     */
    @Override
    public void back() {
        Game.getInstance().getActivity().logEvent("onMainMenuBackButtonClick");
    }
}
