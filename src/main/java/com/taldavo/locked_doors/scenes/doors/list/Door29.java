/*
 * Builds a lift-door scene without a digit display. The Keyboard receives the string "1316" and a
 * callback that slides the two door halves apart and makes the lift tappable. Tapping the lift
 * then zooms the whole scene and loads Door30 while marking the level complete. The keypad button
 * only calls toggle on the keyboard, and all listeners share the fields set up in create().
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

public class Door29 extends GameScene implements IGameScene {

    private Background background;
    private Image liftArrow;
    private Image lift;
    private Image doorLeft;
    private Image doorRight;

    private Image button;
    private Keyboard keyboard;

    public void create() {
        setScale(1f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(29);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The lift's top edge sits 136 units below the screen top because scene2d y grows upward.
        // It starts untouchable so it can't be used while the doors are shut.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Turning the lift off here keeps a repeated tap from starting a second zoom and a
                // second load of Door30.
                lift.setTouchable(Touchable.disabled);
                // The scale action runs on the scene itself, growing it to 1.3 around origin 240,
                // 500 over 0.3 s, and only then loads the next level.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door30.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);
        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow jumps between y 420, 470 and 520 every 0.3 s, which is 0.9
        // s per cycle, and its x stays 203.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0), Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/029/doorLeft.png"));
        // These halves use offset 161 rather than the lift's 136, so their top edges sit 25 units
        // lower than the lift's.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/029/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // Added after the doors, the background is drawn over them; being untouchable, it lets
        // taps through to the lift beneath.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/029/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);


        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 480);
        // keyboard is read when the button is tapped, after create() has assigned it below.
        button.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(button);


        keyboard = new Keyboard("1316", new Runnable() {
            @Override
            public void run() {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                lift.setTouchable(Touchable.enabled);
                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                // From x 141 and 240 the halves move to 41 and 340 over 1 s with exp10 easing.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        });
        addActor(keyboard);
    }
}
