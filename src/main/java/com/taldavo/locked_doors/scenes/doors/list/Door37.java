/*
 * Builds level 37: a lift behind two sliding door halves, a button that toggles a Keyboard actor,
 * and a callback given to that Keyboard that opens the way. The callback plays a sound, hides the
 * keyboard, makes the lift tappable and slides the halves 100 px apart. Tapping the lift then
 * zooms the scene, loads Door38 and marks this level complete. The lift starts untouchable, so its
 * listener can fire only after the callback has run. Actors are added in draw order, so later ones
 * are drawn above earlier ones and are hit-tested first.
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

public class Door37 extends GameScene implements IGameScene {

    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    private Background background;
    private Image button;
    private Keyboard keyboard;

    @Override
    public void create() {

        setScale(1f);
        // Pivot for the zoom: the scaleTo(1.3) in the lift listener grows the scene around (240,
        // 500) rather than around the lower-left corner.
        setOrigin(240, 500);
        getInventory().setLevelIndex(37);

        // LIFT
        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Locked until the keyboard callback enables it, so a tap before that does nothing.
        lift.setTouchable(Touchable.disabled);

        lift.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled again at once so that a second tap during the 0.3 s zoom cannot queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override public void run() {
                                // Runs only after the zoom ends, because Actions.sequence starts
                                // each step when the one before it finishes.
                                Game.getInstance().loadLevel(Door38.class);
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

        // Zero-duration moveTo actions are instant jumps, so the arrow hops 420 → 470 → 520 with
        // 0.3 s between hops, a 0.9 s cycle. getX() is read once here, so x stays at 203.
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
        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/037/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/037/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);


        // BACKGROUND
        background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/037/background.jpg"));
        // The background is added after the lift and doors, so it is drawn over them. Because it
        // is untouchable, taps fall through it to the actors beneath.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);


        // BUTTON
        button = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
               // keyboard is assigned further down in create(). The field is read at tap time,
               // after create() has finished.
               keyboard.toggle();
            }
        });

        addActor(button);


        // KEYBOARD
        keyboard = new Keyboard("9527", new Runnable() {
            @Override public void run() {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                lift.setTouchable(Touchable.enabled);
                keyboard.toggle();

                // LIFT
                lift.setTouchable(Touchable.enabled);

                // Targets are computed when the callback runs. The left half slides from x 141 to
                // 41 and the right half from 240 to 340, each over 1 s with exp10 easing.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(
                        doorLeft.getX() - 100,
                        doorLeft.getY(), 1, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(
                        doorRight.getX() + 100,
                        doorRight.getY(), 1, Interpolation.exp10)));
            }
        });
        addActor(keyboard);

    }
}
