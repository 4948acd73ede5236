/*
 * Builds level 4, where a key is shaken out of a box and used on the doors. A Tilt actor receives
 * Tilt.shakeAngles, 10f and a callback. The callback slides the box to (30, 300), then drops the
 * key out at the box's position and moves it to (200, 280) before making it touchable. Both door
 * halves share doorsClickListener. When the selected inventory cell holds that key, this listener
 * clears the cell, enables the lift and slides the halves apart. Tapping the lift then zooms the
 * scene, loads Door5 and marks this level complete.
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
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Tilt;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door4 extends GameScene implements IGameScene {

    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    private Background background;
    private Image box;
    private Entity key;
    private Tilt shake;

    @Override
    public void create() {

        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(4);

        // LIFT
        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Locked until the shared door listener accepts the key.
        lift.setTouchable(Touchable.disabled);

        lift.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once so that a repeated tap during the 0.3 s zoom cannot load the
                // next level twice.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override public void run() {
                                // Runs only after the 0.3 s zoom around (240, 500) has finished.
                                Game.getInstance().loadLevel(Door5.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });

        addActor(lift);

        // LIFT_ARROW
        liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);

        // Instant hops between y 420, 470 and 520, 0.3 s apart. x stays at 203 because getX() is
        // read once here.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));

        addActor(liftArrow);


        // DOORS
        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/004/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        // Both halves get the same listener instance, so tapping either half runs the same key
        // check.
        doorLeft.addListener(doorsClickListener);
        addActor(doorLeft);

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/004/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        doorRight.addListener(doorsClickListener);
        addActor(doorRight);


        // BACKGROUND
        background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/004/background.jpg"));
        // Drawn over the doors, so it must stay untouchable for taps to reach them.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);


        // BOX
        key = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/004/key.png"));
        key.setPosition(90, 260);
        // Untouchable and hidden until the box animation ends, so the key cannot be picked up
        // early.
        key.setTouchable(Touchable.disabled);
        key.setVisible(false);
        // Added before the box, so the box is drawn over the key.
        addActor(key);

        box = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/004/box.png"));
        box.setPosition(-14, Game.HEIGHT - 199);
        addActor(box);

        shake = new Tilt(Tilt.shakeAngles, new Runnable() {
            @Override public void run() {
                // The steps chain, so the box's 0.5 s move finishes before the key appears.
                box.addAction(Actions.sequence(Actions.moveTo(30, 300, 0.5f), Actions.run(new Runnable() {
                    @Override public void run() {
                        // The key starts where the box stopped, (30, 300), then slides to (200,
                        // 280) in 0.2 s.
                        key.setPosition(box.getX(), box.getY());
                        key.setVisible(true);
                        key.addAction(Actions.sequence(Actions.moveTo(200, 280, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Touch is enabled only after the slide ends, so the key cannot be
                                // grabbed mid-flight.
                                key.setTouchable(Touchable.enabled);
                            }
                        })));
                    }
                })));
            }
        }, 10f);

        addActor(shake);
    }

    /**
     * Plays the tap sound on every door tap. It opens the doors only when the key is the selected
     * item.
     */
    private ClickListener doorsClickListener = new ClickListener() {
        @Override public void clicked(InputEvent event, float x, float y) {
            ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
            if (getInventory().getActiveCell() != null) {
                // Compared against the key entity created in create(), so any other selected item
                // leaves the doors shut.
                if (getInventory().getActiveCell().getEntity().equals(key)) {
                    // The selected cell is reset as soon as the key is accepted.
                    getInventory().getActiveCell().reset();
                    ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                    // Enabling the lift here makes its tap, and with it the path to Door5,
                    // available only after the key has been used.
                    lift.setTouchable(Touchable.enabled);
                    // The left half slides from x 141 to 41 and the right half from 240 to 340,
                    // over 1 s with exp10 easing.
                    doorLeft.addAction(Actions.sequence(Actions.moveTo(
                            doorLeft.getX() - 100,
                            doorLeft.getY(), 1, Interpolation.exp10)));
                    doorRight.addAction(Actions.sequence(Actions.moveTo(
                            doorRight.getX() + 100,
                            doorRight.getY(), 1, Interpolation.exp10)));
                }
            }
        }
    };

}
