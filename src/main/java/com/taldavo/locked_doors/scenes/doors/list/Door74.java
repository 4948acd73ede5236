/*
 * Builds a door level where a button opens and closes the doors, and the lift appears only if a
 * valve behind them was first spun up to full speed. The valve's overridden act adds
 * rotationAcceleration into rotationSpeed and rotates by that speed each frame. Holding the valve
 * accelerates it, and letting go before 300 deg/s resets it. The button checks rotationSpeed only
 * when opening, so the valve must be spun while the doors are open, then the doors closed and
 * opened again to reveal liftGroup, whose lift zooms the scene and loads Door75.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door74 extends GameScene implements IGameScene {

    private Background background;
    private Image button;

    private Image doorLeft;
    private Image doorRight;
    private Image lift;
    private Image liftArrow;
    private Image valve;
    private Image liftBg;
    private Group liftGroup;

    /**
     * Degrees per second, read by the button. Capped at 300, and once there it is never lowered by
     * any code here, so the valve keeps spinning.
     */
    public float rotationSpeed = 0;
    /**
     * Degrees per second squared: 20 while the valve is held below full speed, otherwise 0.
     */
    private float rotationAcceleration = 0;

    /**
     * Tracks the door state so the button alternates between opening and closing.
     */
    private boolean isDoorOpened = false;

    @Override
    public void create() {
        setScale(1);
        setOrigin(240, 500);
        getInventory().setLevelIndex(74);

        // Added first, together with the valve, so both are drawn behind the doors and show only
        // when the doors slide apart.
        liftBg = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/074/inside.png"));
        liftBg.setPosition(140, 362);
        liftBg.setSize(liftBg.getWidth(), liftBg.getHeight() + 1);
        addActor(liftBg);

        valve = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/074/valve.png")) {
            @Override
            public void act(float delta) {
                super.act(delta);

                // Example: held from rest at 20 deg/s², the speed reaches the 300 cap after 15 s.
                if (rotationAcceleration > 0) {
                    rotationSpeed += rotationAcceleration * delta;
                    if (rotationSpeed > 300) rotationSpeed = 300;
                }

                // Rotates every frame; at zero speed this adds nothing.
                rotateBy(rotationSpeed * delta);
            }
        };
        valve.setPosition(207, 383);
        valve.setOrigin(valve.getWidth() / 2.0f, valve.getHeight() / 2.0f);
        valve.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // At full speed, a new press adds no acceleration.
                if (rotationSpeed < 300) {
                    rotationAcceleration = 20;
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Releasing below 300 drops the spin to zero, so the full 15 s must be held in a
                // single press; at 300 the spin is kept.
                if (rotationSpeed < 300) rotationSpeed = 0;
                rotationAcceleration = 0;
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(valve);

        liftGroup = new Group();
        // Added after the valve so the lift is drawn over it.
        addActor(liftGroup);

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Disabled at once, so repeated clicks during the zoom cannot start more level
                // loads.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door75.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        liftGroup.addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow jumps between y 420, 470 and 520, holding each for 0.3 s.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));
        liftGroup.addActor(liftArrow);
        // Hidden at the start; nothing here hides it again once it has been shown.
        liftGroup.setVisible(false);

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/074/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/074/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/074/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonMonoActive.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                if (!isDoorOpened) {
                    isDoorOpened = true;
                    // This is the only place the lift is shown, and the check runs only at the
                    // moment of opening.
                    if (rotationSpeed >= 300) liftGroup.setVisible(true);

                    ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                    // The lift is made touchable on every opening, whether or not liftGroup is
                    // visible.
                    lift.setTouchable(Touchable.enabled);
                    doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                    doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
                } else {
                    // Closing reverses each half's 100 px slide and disables the lift again.
                    isDoorOpened = false;
                    ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                    lift.setTouchable(Touchable.disabled);
                    button.setTouchable(Touchable.enabled);
                    doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() + 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                    doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() - 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
                }
            }
        });
        addActor(button);
    }
}
