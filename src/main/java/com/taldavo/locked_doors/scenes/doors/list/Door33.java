/*
 * Builds a puzzle room whose exit lift can be used only after the keyboard's callback has run.
 * create() lays out the lift, its stepping arrow, the two door halves, the background and five
 * spinning fly sprites. It then wires three handlers: the button toggles the keyboard, the
 * keyboard callback slides the door halves apart and makes the lift tappable, and a lift tap zooms
 * the scene and loads Door34. The lift starts untouchable, which enforces that order. Actors are
 * added in draw order, so later ones are drawn on top.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.math.Interpolation.exp10;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door33 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Background background;
    /**
     * Five copies of the same fly texture, each spinning forever about its own pivot; none of them
     * carries a listener.
     */
    private Image flyQuick;
    private Image flySlow;
    private Image flyFlipped;
    private Image flyFlippedSlow;
    private Image flyQuickest;
    private Keyboard keyboard;
    private Image button;

    @Override
    public void create() {
        // Scale 1 and the pivot (240, 500) are the base state for the lift tap, whose scaleTo(1.3)
        // zooms the whole scene about this point.
        setScale(1);
        setOrigin(240, 500);

        // SET INVENTORY LEVEL INDEX
        getInventory().setLevelIndex(33);

        // LIFT
        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // Placed from the top: y is Game.HEIGHT minus the texture height minus 136, so the top
        // edge sits 136 units below the top whatever the texture's height.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Untouchable until the keyboard callback enables it, so the exit can't be used before the
        // doors open.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/bell.mp3");
                // Disabled again at once, so a second tap during the 0.3 s zoom can't queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                sound.play();
                // The scene zooms to 1.3 about the origin set at the start of create(), and the
                // level switch runs only after the zoom ends.
                Door33.this.addAction(sequence(scaleTo(1.3f, 1.3f, .3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door34.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        // LIFT ARROW
        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Three instant jumps to y 420, 470 and 520, each held 0.3 s, give a 0.9 s stepping loop;
        // getX() is read once here, so x stays 203.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
                moveTo(liftArrow.getX(), 420, 0),
                delay(.3f),
                moveTo(liftArrow.getX(), 470, 0),
                delay(.3f),
                moveTo(liftArrow.getX(), 520, 0),
                delay(.3f)
        )));
        addActor(liftArrow);

        // DOOR LEFT
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        // DOOR RIGHT
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);

        // BACKGROUND
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/033/background.jpg"));
        // Added after the lift and doors, so it draws over them; making it untouchable lets taps
        // fall through to the actors beneath.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // BUTTON
        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(button);

        // FLY QUICK
        flyQuick = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/fly.png"));
        flyQuick.setPosition(200, 200);
        // With the default origin (0, 0), the sprite turns about its own bottom-left corner, one
        // full clockwise turn every 3 s.
        flyQuick.addAction(repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 3)));
        addActor(flyQuick);

        // FLY SLOW
        flySlow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/fly.png"));
        flySlow.setPosition(100, 500);
        // An origin outside the image makes the sprite circle a point: the pivot in parent space
        // is (100 - 100, 500 - 100) = (0, 400), with one turn every 10 s.
        flySlow.setOrigin(-100, -100);
        flySlow.setScale(.6f);
        flySlow.addAction(repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 10)));
        addActor(flySlow);

        // FLY FLIPPED
        flyFlipped = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/fly.png"));
        flyFlipped.setPosition(480, 600);
        flyFlipped.setOrigin(-100, -100);
        // The negative x scale mirrors the sprite, and the positive rotateBy turns it
        // counter-clockwise about the pivot (380, 500), once every 6 s.
        flyFlipped.setScale(-.7f, .7f);
        flyFlipped.addAction(repeat(RepeatAction.FOREVER, Actions.rotateBy(360, 6)));
        addActor(flyFlipped);

        // FLY FLIPPED SLOW
        flyFlippedSlow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/fly.png"));
        flyFlippedSlow.setPosition(240, 700);
        // The pivot is (240 - 50, 700 - 50) = (190, 650), with one mirrored, counter-clockwise
        // turn every 8 s.
        flyFlippedSlow.setOrigin(-50, -50);
        flyFlippedSlow.setScale(-.8f, .8f);
        flyFlippedSlow.addAction(repeat(RepeatAction.FOREVER, Actions.rotateBy(360, 8)));
        addActor(flyFlippedSlow);

        // FLY QUICKEST
        flyQuickest = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/033/fly.png"));
        flyQuickest.setPosition(460, 800);
        flyQuickest.setScale(.9f, .9f);
        // The default origin again, so the sprite spins about its own corner at (460, 800), the
        // fastest of the five at 2 s per turn.
        flyQuickest.addAction(repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 2)));
        addActor(flyQuickest);

        // KEYBOARD
        keyboard = new Keyboard("31545", new Runnable() {
            @Override
            public void run() {
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, exp10)));
                doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1, exp10)));
            }
        });
        addActor(keyboard);
    }
}
