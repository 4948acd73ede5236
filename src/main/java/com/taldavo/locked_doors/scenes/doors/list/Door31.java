/*
 * Builds the level-31 scene: a keyboard button beside a pair of sliding doors in front of a lift.
 * The button toggles a Keyboard, and its callback slides the door halves 100 units apart and makes
 * the lift clickable. Clicking the lift then zooms the scene and loads Door32. The lift, its
 * animated arrow and the doors reuse the level-30 layout, with the door tops set 159 units below
 * Game.HEIGHT.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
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
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door31 extends GameScene implements IGameScene {
    private Image lift, liftArrow, button;
    private Background background;
    private Image doorLeft, doorRight;
    private Keyboard keyboard;

    @Override
    public void create() {
        // The origin (240, 500) is the point the lift click's 1.3× zoom grows from.
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(31);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136);
        // Untouchable until the keyboard callback enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Turned off at once so repeated clicks during the 0.3 s zoom do not queue extra
                // level loads.
                lift.setTouchable(Touchable.disabled);

                // Runs on the scene, not the lift: once the zoom ends, Door32 is loaded and then
                // this level is marked complete.
                addAction(sequence(
                        scaleTo(1.3f, 1.3f, 0.3f),
                        run(
                                new Runnable() {
                                    public void run() {
                                        Game.getInstance().loadLevel(Door32.class);
                                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                                    }
                                }
                        )
                ));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Jumps y between 420, 470 and 520 with 0.3 s pauses, a 0.9 s loop that repeats forever.
        liftArrow.addAction(repeat(RepeatAction.FOREVER,
                sequence(
                        moveTo(liftArrow.getX(), 420, 0),
                        delay(0.3f),
                        moveTo(liftArrow.getX(), 470, 0),
                        delay(0.3f),
                        moveTo(liftArrow.getX(), 520, 0),
                        delay(0.3f)
                )
        ));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/031/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/031/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);

        // Added after the doors and made untouchable, so it draws over them but lets clicks reach
        // the doors and lift.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/031/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/031/keyboardButton.png"));
        button.setPosition(80, 480);
        // Unlike level 30, this button is never disabled; each click only flips the keyboard.
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(button);

        // Created after the button listener, which reads keyboard only at click time. Added last,
        // so it draws and is hit-tested above the rest.
        keyboard = new Keyboard(
                "101335",
                new Runnable() {
                    @Override
                    public void run() {
                        ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                        lift.setTouchable(Touchable.enabled);

                        // Flips the keyboard opened by the button as the doors start to slide.
                        keyboard.toggle();
                        lift.setTouchable(Touchable.enabled);

                        // Left half goes 141 → 41 and right 240 → 340 over 1 s, measured from
                        // their x when the callback runs.
                        doorLeft.addAction(sequence(
                                moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)
                        ));
                        doorRight.addAction(sequence(
                                moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)
                        ));
                    }
                }
        );
        addActor(keyboard);
    }
}
