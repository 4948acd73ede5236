/*
 * Builds the next lift-door scene, where a chain of item steps ends in a five-digit keyboard code
 * that opens the doors. Tapping gift1 three times reveals gift2 and a draggable gift3. Clicking
 * gift3 hands over the screwdriver, and using the screwdriver on buttonKey opens buttonPlace.
 * Placing the keyboard item in buttonPlace installs buttonKeyboard, which opens the code pad.
 * Separately, wire1 and wire2 switch a looping five-light sequence on and off. Listeners share the
 * fields set in create and the isScrewPicked flag. The accepted code enables the lift, which zooms
 * the scene and loads Door46.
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
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door45 extends GameScene implements IGameScene, IFullscreenAdsScene {

    private Image doorLeft, doorRight, lift, liftArrow;
    private Background background;
    private Image l1, l2, l3, l4, l5;
    private Image wire1, wire2;
    private Keyboard keyboard;
    private Region buttonPlace;
    private Image buttonKey, buttonKeyboard;
    private Entity buttonKeyboardEntity;
    private Image gift1, gift2, gift3;
    private Entity screwdriver;
    /**
     * Set to false in create and to true on the first gift3 click, so the screwdriver is handed
     * out only once.
     */
    private Boolean isScrewPicked;

    @Override
    public void create() {
        this.setScale(1);
        // The lift click scales the scene about this origin to 1.3 before loading the next level.
        this.setOrigin(Game.WIDTH/2, 500);

        getInventory().setLevelIndex(45);
        isScrewPicked = false;

        //LIFT
        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT-lift.getHeight()-136);
        // Untouchable until the keyboard callback enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once so that repeated clicks during the 0.3 s zoom cannot queue more
                // level loads.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door46.class);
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
        // Jumps between y 420, 470 and 520 and holds each for 0.3 s, a 0.9 s loop that replaces
        // the y 500 set above.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
            Actions.moveTo(liftArrow.getX(), 420, 0),
            Actions.delay(0.3f),
            Actions.moveTo(liftArrow.getX(), 470, 0),
            Actions.delay(0.3f),
            Actions.moveTo(liftArrow.getX(), 520, 0),
            Actions.delay(0.3f)
        )));
        addActor(liftArrow);


        //UP
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT-doorLeft.getHeight()-161);
        // These halves have no listener here. Only the keyboard callback moves them.
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight()-161);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/045/background.jpg"));
        // Not touchable, so clicks go through to the doors and lift drawn beneath it.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        l1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/lights1.png"));
        l1.setPosition(0, 307);
        // Each light overlay starts fully transparent at the same spot. Only its alpha changes,
        // driven by the wire listeners.
        l1.setColor(1,1,1,0);
        addActor(l1);

        l2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/lights2.png"));
        l2.setPosition(0, 307);
        l2.setColor(1,1,1,0);
        addActor(l2);

        l3 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/lights3.png"));
        l3.setPosition(0, 307);
        l3.setColor(1,1,1,0);
        addActor(l3);

        l4 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/lights4.png"));
        l4.setPosition(0, 307);
        l4.setColor(1,1,1,0);
        addActor(l4);

        l5 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/lights5.png"));
        l5.setPosition(0, 307);
        l5.setColor(1,1,1,0);
        addActor(l5);

        wire1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/wire1.png"));
        wire1.setPosition(37, 306);
        wire1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // Swaps to wire2 so that the next click reaches wire2's listener, which stops the
                // lights.
                wire1.setVisible(false);
                wire2.setVisible(true);

                // Every loop lasts 6 s: fade in 0.1, lit 1, fade out 0.1, plus the leading and
                // trailing delays, e.g. l1 is 0.1+1+0.1+4.8. Each light starts 1.2 s after the one
                // before: l2 waits 1.2, l3 2.4, l4 3.6 and l5 4.8. So the five light one after
                // another, each fully visible for about 1 s of its 1.2 s slot.
                l1.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.fadeIn(0.1f),
                        Actions.delay(1),
                        Actions.fadeOut(0.1f),
                        Actions.delay(4.8f)
                )));

                l2.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.delay(1.2f),
                        Actions.fadeIn(0.1f),
                        Actions.delay(1),
                        Actions.fadeOut(0.1f),
                        Actions.delay(3.6f)
                )));

                l3.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.delay(2.4f),
                        Actions.fadeIn(0.1f),
                        Actions.delay(1),
                        Actions.fadeOut(0.1f),
                        Actions.delay(2.4f)
                )));

                l4.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.delay(3.6f),
                        Actions.fadeIn(0.1f),
                        Actions.delay(1),
                        Actions.fadeOut(0.1f),
                        Actions.delay(1.2f)
                )));

                // No trailing delay here, because the 4.8 s leading delay already fills the rest
                // of the 6 s period.
                l5.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                        Actions.delay(4.8f),
                        Actions.fadeIn(0.1f),
                        Actions.delay(1),
                        Actions.fadeOut(0.1f)
                )));
            }
        });
        addActor(wire1);

        wire2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/wire2.png"));
        wire2.setPosition(37, 306);
        wire2.setVisible(false);
        wire2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                wire2.setVisible(false);
                wire1.setVisible(true);

                // Clearing the loops stops the sequence. Without this, a later wire1 click would
                // add a second set of loops on top of the first.
                l1.clearActions();
                l2.clearActions();
                l3.clearActions();
                l4.clearActions();
                l5.clearActions();

                // Alpha goes back to 0 because clearActions can leave a light fully lit or
                // part-way through a fade.
                l1.setColor(1,1,1,0);
                l2.setColor(1,1,1,0);
                l3.setColor(1,1,1,0);
                l4.setColor(1,1,1,0);
                l5.setColor(1,1,1,0);
            }
        });
        addActor(wire2);

        // Hidden until the screwdriver is used on buttonKey, and a hidden region gets no clicks.
        buttonPlace = new Region(360, 480, 60, 80);
        buttonPlace.setVisible(false);
        buttonPlace.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the keyboard item is accepted. Its cell is cleared, buttonKeyboard appears
                // at the old button spot, and the slot is hidden so it cannot be used twice.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(buttonKeyboardEntity)) {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    getInventory().getActiveCell().reset();
                    buttonKeyboard.setVisible(true);
                    buttonPlace.setVisible(false);
                }
            }
        });
        addActor(buttonPlace);

        buttonKey = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonMonoActive.png"));
        buttonKey.setPosition(372, 492);
        buttonKey.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Unlike the other item uses here, this does not reset the active cell. It only
                // swaps buttonKey for the empty buttonPlace.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(screwdriver)) {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    buttonKey.setVisible(false);
                    buttonPlace.setVisible(true);
                }
            }
        });
        addActor(buttonKey);

        buttonKeyboard = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        // Same position as buttonKey, which it replaces once installed.
        buttonKeyboard.setPosition(372, 492);
        buttonKeyboard.setVisible(false);
        buttonKeyboard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(buttonKeyboard);

        buttonKeyboardEntity = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/045/keyboard.png"));
        buttonKeyboardEntity.setPosition(246, 262);
        addActor(buttonKeyboardEntity);

        gift1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/gift1.png"));
        gift1.setPosition(226, 240);
        gift1.addListener(new ClickListener(){
            // Click count kept inside this listener alone.
            private int hits = 0;
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                hits++;
                // Clicks 1 and 2 shake the gift. Click 3 hides it and shows gift2 and gift3, so no
                // fourth click can reach it.
                if (hits >= 3) {
                    gift1.setVisible(false);
                    gift2.setVisible(true);
                    gift3.setVisible(true);
                } else {
                    // The offsets +5, -10, +10 and -5 sum to 0, so after 0.2 s the gift is back
                    // where it started.
                    gift1.addAction(Actions.sequence(
                        Actions.moveBy(5, 0, 0.05f),
                        Actions.moveBy(-10, 0, 0.05f),
                        Actions.moveBy(10, 0, 0.05f),
                        Actions.moveBy(-5, 0, 0.05f)
                    ));
                }
            }
        });
        addActor(gift1);

        gift2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/gift2.png"));
        gift2.setPosition(120, 230);
        gift2.setVisible(false);
        addActor(gift2);

        gift3 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/045/gift3.png"));
        gift3.setPosition(224, 240);
        gift3.addListener(new DragListener() {
            private float startX;
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                // x is in gift3's own coordinates, so it is the grab point within the image.
                this.startX = x;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Moves only along x, by the pointer's offset from the grab point. The grab point
                // therefore stays under the pointer. E.g. with startX 10, a drag event at local x
                // 25 shifts gift3 15 px right, after which the pointer is again at local x 10.
                gift3.setPosition(gift3.getX() + x - this.startX, gift3.getY());
            }
        });
        gift3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Guarded by isScrewPicked, so only the first click plays the sound and hands over
                // the screwdriver.
                if (!isScrewPicked) {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    isScrewPicked = true;
                    screwdriver.setVisible(true);

                    screwdriver.pushToInventory();
                }
            }
        });
        gift3.setVisible(false);
        addActor(gift3);

        screwdriver = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/045/screwdriver.png"));
        // Sits where gift3 starts and is drawn above it because it is added later. It stays hidden
        // until gift3 is clicked.
        screwdriver.setPosition(224, 240);
        screwdriver.setVisible(false);
        addActor(screwdriver);

        // Created and added last, so it is drawn on top. buttonKeyboard's listener reads this
        // field only at click time. The accepted code closes the pad, enables the lift and slides
        // both halves 100 px apart over 1 s.
        keyboard = new Keyboard("42513", new Runnable() {
            @Override
            public void run() {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1, Interpolation.exp10)));
            }
        });
        addActor(keyboard);
    }
}
