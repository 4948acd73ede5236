/*
 * Runs a level whose exit lift stays locked until a code is entered on a keypad. create lays out
 * the lift, its bouncing arrow, the door halves and the background. A button in the upper right
 * then toggles a Keyboard built with the string "51728" and a callback. The callback plays the
 * open sound, enables the lift and slides the doors open; tapping the lift zooms the scene and
 * loads Door51.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

public class Door50 extends GameScene implements IGameScene {

    private Background background;
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Image button;
    private Keyboard keyboard;

    public Door50() {
        super();
    }

    @Override
    public void create() {
        // The origin (240, 500) is the pivot for the 1.3x zoom the lift click starts.
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(50);
        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Locked until the keypad callback turns it on.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Turned off again immediately so repeated taps cannot start several zooms or
                // level loads.
                lift.setTouchable(Touchable.disabled);
                Door50.this.addAction(
                        Actions.sequence(
                                Actions.scaleTo(
                                        1.3f,
                                        1.3f,
                                        0.3f
                                ),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reached only when the 0.3-second scale to 1.3 ends,
                                        // because it is the second step of the sequence.
                                        Game.getInstance().loadLevel(Door51.class);
                                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                                    }
                                })
                        )
                );
            }
        });
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Jumps the arrow through y = 420, 470 and 520 with instant moves and 0.3-second pauses,
        // giving a 0.9-second cycle that never ends. Its x stays at 203, read once while the
        // sequence is built.
        liftArrow.addAction(
                Actions.repeat(
                        RepeatAction.FOREVER,
                        Actions.sequence(
                                Actions.moveTo(liftArrow.getX(), 420, 0),
                                Actions.delay(0.3f),
                                Actions.moveTo(liftArrow.getX(), 470, 0),
                                Actions.delay(0.3f),
                                Actions.moveTo(liftArrow.getX(), 520, 0),
                                Actions.delay(0.3f)
                        )
                )
        );
        addActor(liftArrow);

        // The left half starts at x = 141 and the right at x = 240; the callback shifts each 100
        // pixels away from the other.
        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/050/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/050/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);

        // Drawn over the lift and doors because it is added after them.
        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/050/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(385, 540);
        // Plays a tap sound on each press, and reads keyboard only at click time, after create has
        // assigned it below.
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                keyboard.toggle();
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
            }
        });
        addActor(button);

        // The callback given with the string carries every step that opens the level.
        keyboard = new Keyboard("51728", new Runnable() {
            @Override
            public void run() {
                ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                lift.setTouchable(Touchable.enabled);
                // Toggles the keypad once more, the same call the button uses.
                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                // The halves part by 100 pixels each over one second with exp10 easing, starting
                // from wherever they stand when the callback runs.
                doorLeft.addAction(
                        Actions.sequence(
                                Actions.moveTo(
                                        doorLeft.getX() - 100,
                                        doorLeft.getY(),
                                        1,
                                        Interpolation.exp10
                                )
                        )
                );
                doorRight.addAction(
                        Actions.sequence(
                                Actions.moveTo(
                                        doorRight.getX() + 100,
                                        doorRight.getY(),
                                        1,
                                        Interpolation.exp10
                                )
                        )
                );
            }
        });
        // Added last, so it is drawn on top of everything else in the scene.
        addActor(keyboard);
    }
}
