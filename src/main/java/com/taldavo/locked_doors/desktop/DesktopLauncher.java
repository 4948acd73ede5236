/*
 * main opens a fixed 480x800 window at 60 fps and runs Game with a launcher as its IActivity. It
 * also replaces the window's input so the accelerometer reads the arrow keys. Each dialog is built
 * by dialog(), gets buttons from button(), and is put on the game's stage by show(). Each button
 * carries the Runnable that the dialog's result runs. These helpers read Game's default font and
 * screen, so they work only after Game.create has run. Two preferences, rated and
 * privacyPolicyAccepted, make the rate and privacy dialogs return without showing.
 */
package com.taldavo.locked_doors.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.I18NBundle;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.IActivity;
import com.taldavo.locked_doors.Screen;
import com.taldavo.locked_doors.managers.PreferencesManager;

import java.util.Map;

/**
 * Desktop start, doing the phone host's part. Texts come from i18n/strings.properties and the
 * dialogs are scene2d dialogs on the game's stage. Stand-ins that only log what they were asked:
 * analytics, ads, the app-store page, the guide and the privacy policy page. The accelerometer is
 * a stand-in driven by the arrow keys (see getAccelerometerX/Y/Z); Escape is the back key.
 */
public class DesktopLauncher implements IActivity {
    /**
     * Loaded on first use, because main builds the launcher before the application has set up
     * Gdx.files.
     */
    private I18NBundle strings;
    /**
     * Made by the first dialog() call and reused by every later dialog.
     */
    private TextureRegionDrawable dialogBackground;
    /**
     * The Rate buttons mark the game rated and open its store page.
     */
    private Runnable rateOnStorePage = new Runnable() {
        @Override
        public void run() {
            // Marking the game rated first means showRateDialog returns at once from then on.
            PreferencesManager.getInstance().rate();
            openStorePage();
        }
    };

    public static void main(String[] args){
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Locked Doors");
        // The window matches the layout, so the viewport draws at one to one with no bars, and it
        // can't be resized.
        config.setWindowedMode(Game.WIDTH, Game.HEIGHT);
        config.setResizable(false);
        config.setForegroundFPS(60);
        // createInput is overridden so that the window's keyboard also drives the accelerometer
        // readings.
        new Lwjgl3Application(new Game(new DesktopLauncher()), config){
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window){
                return new DefaultLwjgl3Input(window){
                    // The phone lies flat: LEFT/RIGHT tilt it sideways, DOWN turns it over, UP
                    // stands it on edge.
                    @Override
                    public float getAccelerometerX(){
                        // Left gives +5 and right gives -5. If both keys are held, left wins,
                        // because it is checked first.
                        return isKeyPressed(Input.Keys.LEFT) ? 5 : isKeyPressed(Input.Keys.RIGHT) ? -5 : 0;
                    }

                    @Override
                    public float getAccelerometerY(){
                        // Holding Down alone gives (0, -9.5, 9.8): Y changes, and Z stays at its
                        // resting value.
                        return isKeyPressed(Input.Keys.DOWN) ? -9.5f : 0;
                    }

                    @Override
                    public float getAccelerometerZ(){
                        // At rest Z carries gravity, 9.8. Up drops it to 0.5, as when the phone
                        // stands on its edge.
                        return isKeyPressed(Input.Keys.UP) ? 0.5f : 9.8f;
                    }
                };
            }
        };
    }

    @Override
    public void logEvent(String name){
        Gdx.app.log("Analytics", "logEvent " + name);
    }

    @Override
    public void logEvent(String name, Map<String, String> attributes){
        Gdx.app.log("Analytics", "logEvent " + name + " " + attributes);
    }

    @Override
    public void logEvent(String name, boolean time){
        Gdx.app.log("Analytics", "logEvent " + name + " timed=" + time);
    }

    @Override
    public void logEvent(String name, Map<String, String> attributes, boolean time){
        Gdx.app.log("Analytics", "logEvent " + name + " " + attributes + " timed=" + time);
    }

    @Override
    public void endTimeEvent(String name){
        Gdx.app.log("Analytics", "endTimeEvent " + name);
    }

    @Override
    public void clickAds(AdsType type){
        Gdx.app.log("Ads", "clickAds " + type);
    }

    @Override
    public void showFullScreenAds(){
        Gdx.app.log("Ads", "showFullScreenAds");
    }

    @Override
    public String getTranslatedText(String key){
        // The bundle is read on the first call. I18NBundle.get throws MissingResourceException for
        // a key the file lacks.
        if(strings == null){
            strings = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
        }
        return strings.get(key);
    }

    @Override
    public void showRateDialog(){
        // Both Rate and Never call rate(), so after either one the dialog never returns. Later
        // passes null and only closes the dialog, so it shows again on the next call.
        if(PreferencesManager.getInstance().isRated()){
            return;
        }
        Dialog dialog = dialog("rateLevelTitle", "rateLevelText");
        button(dialog, "rateLevelRate", rateOnStorePage);
        button(dialog, "rateLevelLater", null);
        button(dialog, "rateLevelNever", new Runnable() {
            @Override
            public void run() {
                PreferencesManager.getInstance().rate();
            }
        });
        show(dialog);
    }

    @Override
    public void showLastLevelDialog(){
        Dialog dialog = dialog("lastLevelTitle", "lastLevelText");
        button(dialog, "lastLevelRate", rateOnStorePage);
        button(dialog, "lastLevelClose", null);
        show(dialog);
    }

    @Override
    public void showGuide(){
        Gdx.app.log("Guide", "showGuide");
    }

    /**
     * Shown until its Continue button was pressed once.
     */
    @Override
    public void showPrivacyPolicyDialog(){
        // On fresh preferences the default of false makes the dialog show.
        if(PreferencesManager.getInstance().getBoolean("privacyPolicyAccepted", false)){
            return;
        }
        final Dialog dialog = dialog("privacyPolicyTitle", "privacyPolicyMessage");
        button(dialog, "privacyPolicyRead", new Runnable() {
            @Override
            public void run() {
                openPrivacyPolicy();
                // cancel() inside result keeps the dialog open after Read, so only Continue
                // dismisses it.
                dialog.cancel();
            }
        });
        button(dialog, "privacyPolicyContinue", new Runnable() {
            @Override
            public void run() {
                PreferencesManager.getInstance().putBoolean("privacyPolicyAccepted", true);
                // Flushed at once, so the acceptance holds even if the game quits right away.
                PreferencesManager.getInstance().flush();
            }
        });
        show(dialog);
    }

    @Override
    public void openPrivacyPolicy(){
        Gdx.app.log("PrivacyPolicy", "openPrivacyPolicy");
    }

    private void openStorePage(){
        Gdx.app.log("Store", "openStorePage");
    }

    private Dialog dialog(String titleKey, String textKey){
        // Needs Game.create to have run first; before that this font is null.
        BitmapFont font = Game.getInstance().getDefaultFont();
        // One backdrop texture serves every dialog.
        if(dialogBackground == null){
            // A single pixel of dark, nearly opaque colour, stretched over the whole window as its
            // background.
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(0.15f, 0.15f, 0.2f, 0.95f);
            pixmap.fill();
            dialogBackground = new TextureRegionDrawable(new Texture(pixmap));
            // The Texture has already taken the pixel data, so the Pixmap can be freed here.
            pixmap.dispose();
        }
        Window.WindowStyle style = new Window.WindowStyle(font, Color.WHITE, dialogBackground);
        // Each button's object is the Runnable it runs; a null one only closes the dialog.
        Dialog dialog = new Dialog(getTranslatedText(titleKey), style){
            @Override
            protected void result(Object object){
                // object is whatever button() passed to dialog.button. The dialog hides after this
                // returns unless the Runnable called cancel().
                if(object != null){
                    ((Runnable) object).run();
                }
            }
        };
        dialog.getTitleTable().padLeft(20);
        // The window draws its title inside the top padding, so 40 px gives the title row room.
        dialog.padTop(40);
        Label text = new Label(getTranslatedText(textKey), new Label.LabelStyle(font, Color.WHITE));
        text.setWrap(true);
        // A wrapped label needs a fixed cell width: 360 px leaves 60 px on each side of the 480-px
        // layout.
        dialog.getContentTable().add(text).width(360).pad(20);
        dialog.getButtonTable().pad(10);
        return dialog;
    }

    private void button(Dialog dialog, String key, Runnable onClick){
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.font = Game.getInstance().getDefaultFont();
        style.fontColor = Color.YELLOW;
        TextButton button = new TextButton(getTranslatedText(key), style);
        // Registers onClick as the result object of this button, and null is allowed.
        dialog.button(button, onClick);
        // Each button gets 20 px on its left and right, so two buttons side by side end up 40 px
        // apart.
        dialog.getButtonTable().getCell(button).pad(0, 20, 0, 20);
    }

    private void show(Dialog dialog){
        // The scene holder's stage is the screen's stage. The dialog joins its root after the
        // inventory, so it is drawn above everything.
        dialog.show(((Screen) Game.getInstance().getScreen()).getSceneHolder().getStage());
    }
}
