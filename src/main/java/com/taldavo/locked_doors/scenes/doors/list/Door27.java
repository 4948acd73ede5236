/*
 * Builds a level where the door code is typed on a keyboard that is reached by using tools in
 * order. Dragging the toolbox uncovers the screwdriver. Tapping buttonKeyboard with the
 * screwdriver active swaps it for buttonKeyboardOpened, and tapping that with the pliers active
 * swaps it for buttonKeyboardHacked, which toggles a working Keyboard. Tool use is detected by
 * comparing the inventory's active cell entity with the screwdriver or pliers field; until the
 * screwdriver is used, tapping buttonKeyboard toggles a KeyboardBroken instead. The Keyboard
 * callback opens the doors and enables the lift, whose click zooms the scene and loads Door28.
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.KeyboardBroken;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door27 extends GameScene implements IGameScene, IFullscreenAdsScene {

    private Image lift;
    private Image liftArrow;
    private Background background;
    private Image doorLeft;
    private Image doorRight;
    private Image buttonKeyboard;
    private Image buttonKeyboardOpened;
    private Image buttonKeyboardHacked;
    private KeyboardBroken keyboardBroken;
    private Keyboard keyboard;
    private Entity pliers;
    private Entity screwdriver;
    private Image toolbox;

    @Override
    public void create() {
        setScale(1);
        setOrigin(240, 500);

        getInventory().setLevelIndex(27);

        this.lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        this.lift.setPosition(123, Game.HEIGHT - this.lift.getHeight() - 136);
        // The lift stays disabled until the Keyboard callback enables it.
        this.lift.setTouchable(Touchable.disabled);
        this.lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                lift.setTouchable(Touchable.disabled);

                addAction(
                    Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Door28 is requested first, then this level is recorded as
                                // complete.
                                Game.getInstance().loadLevel(Door28.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                    )
                );
            }
        });

        this.addActor(lift);

        this.liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        this.liftArrow.setPosition(203, 500);
        this.liftArrow.setTouchable(Touchable.disabled);
        // Repeated forever, so the arrow keeps cycling for as long as the scene lives.
        this.liftArrow.addAction(
            Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                    Actions.moveTo(this.liftArrow.getX(), 420, 0),
                    Actions.delay(0.3f),
                    Actions.moveTo(this.liftArrow.getX(), 470, 0),
                    Actions.delay(0.3f),
                    Actions.moveTo(this.liftArrow.getX(), 520, 0),
                    Actions.delay(0.3f)
                )
            )
        );

        this.addActor(liftArrow);

        this.doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/027/doorLeft.png"));
        this.doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);

        this.addActor(this.doorLeft);

        this.doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/027/doorRight.png"));
        this.doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);

        this.addActor(this.doorRight);

        // Added after the lift and doors, so the background covers them; everything added later is
        // drawn above it.
        this.background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/027/background.jpg"));
        this.background.setTouchable(Touchable.disabled);
        this.background.setPosition(0, 200);

        this.addActor(background);

        this.buttonKeyboard = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/027/buttonKeyboard.png"));
        this.buttonKeyboard.setPosition(62, 474);
        this.buttonKeyboard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // The null check lets a tap with no item selected fall through to the toggle.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(screwdriver)) {
                    // fadeOut only lowers alpha; buttonKeyboardOpened, added later at nearly the
                    // same spot, sits above this button and takes the taps where the two overlap.
                    buttonKeyboard.addAction(Actions.fadeOut(0.1f));

                    // Alpha is set to 0 before the image is shown, so the fade starts from
                    // transparent rather than flashing at full opacity.
                    buttonKeyboardOpened.setColor(1f, 1f, 1f, 0f);
                    buttonKeyboardOpened.setVisible(true);
                    buttonKeyboardOpened.addAction(Actions.fadeIn(0.1f));

                    keyboardBroken.hide();
                } else {
                    keyboardBroken.toggle();
                }
            }
        });

        this.addActor(buttonKeyboard);

        this.buttonKeyboardOpened = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/027/buttonKeyboardOpened.png"));
        this.buttonKeyboardOpened.setPosition(37, 472);
        this.buttonKeyboardOpened.setVisible(false);
        this.buttonKeyboardOpened.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // There is no else branch, so without the pliers a tap here only plays the sound.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(pliers)) {
                    buttonKeyboardOpened.addAction(Actions.fadeOut(0.1f));

                    buttonKeyboardHacked.setColor(1f, 1f, 1f, 0f);
                    buttonKeyboardHacked.setVisible(true);
                    buttonKeyboardHacked.addAction(Actions.fadeIn(0.1f));

                    keyboardBroken.hide();
                }
            }
        });

        this.addActor(this.buttonKeyboardOpened);

        // Placed exactly over buttonKeyboardOpened and added after it, so it is drawn on top and
        // receives the taps once shown.
        this.buttonKeyboardHacked = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/027/buttonKeyboardHacked.png"));
        this.buttonKeyboardHacked.setPosition(37, 472);
        this.buttonKeyboardHacked.setVisible(false);
        this.buttonKeyboardHacked.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // Each tap flips the working keyboard between its two states.
                keyboard.toggle();
            }
        });

        this.addActor(this.buttonKeyboardHacked);

        this.screwdriver = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/027/screwdriver.png"));
        this.screwdriver.setPosition(346, 316);

        this.addActor(this.screwdriver);

        // The toolbox is added after the screwdriver at an overlapping position, so it covers the
        // screwdriver until dragged away.
        this.toolbox = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/027/toolbox.png"));
        this.toolbox.setPosition(334, 300);

        // The toolbox can be dragged horizontally to reveal the screwdriver
        this.toolbox.addListener(new DragListener() {
            // The touch x at drag start, in the toolbox's own coordinates.
            private float startX;

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                startX = x;

                keyboardBroken.hide();
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Because x is measured in the toolbox's coordinates, which move with it, adding x
                // − startX keeps the grab point under the finger. For example, with a grab at
                // local 10 and the finger now at local 40, the box shifts 30 and the finger is
                // back at local 10. Only x changes, with no limit.
                toolbox.setPosition(toolbox.getX() + x - startX, toolbox.getY());
            }
        });

        this.addActor(this.toolbox);

        this.pliers = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/027/pliers.png"));
        this.pliers.setPosition(188, 270);

        this.addActor(this.pliers);

        this.keyboardBroken = new KeyboardBroken("2014", new Runnable() {
            @Override
            public void run() {

            }
        });

        // KeyboardBroken and Keyboard are added last, so they draw over every other actor.
        this.addActor(this.keyboardBroken);

        // Both keyboards are given the same code string; this callback is the only place the lift
        // is enabled and the doors are opened.
        this.keyboard = new Keyboard("2014", new Runnable() {
            @Override
            public void run() {
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                lift.setTouchable(Touchable.enabled);

                // buttonKeyboardHacked's tap is the only other call that toggles keyboard, so this
                // second toggle reverses it.
                keyboard.toggle();
                keyboardBroken.hide();

                // Each door half slides 100 px outward over 1 s with exp10 easing.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(
                    doorLeft.getX() - 100,
                    doorLeft.getY(),
                    1, Interpolation.exp10)
                ));

                doorRight.addAction(Actions.sequence(Actions.moveTo(
                    doorRight.getX() + 100,
                    doorRight.getY(),
                    1, Interpolation.exp10)
                ));
            }
        });

        this.addActor(this.keyboard);
    }
}
