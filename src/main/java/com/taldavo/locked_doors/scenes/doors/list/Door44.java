/*
 * Builds a lift-door puzzle scene whose two door halves open after a four-digit code is entered on
 * the on-screen keyboard. With the floor paper selected in the inventory, a click on the shredder
 * takes it in. A second click gives back a new item, paperInventory. Using that item on either
 * door half shows paperMask. When the keyboard accepts its code, the callback fades that mask,
 * enables the lift and slides both halves apart. A lift click zooms the whole scene and loads
 * Door45. The listeners read the fields that create() sets, so they rely on create having run
 * before any input.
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
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door44 extends GameScene implements IGameScene {

    /**
     * All of these are assigned in create(). The lift stays untouchable until the code is
     * accepted, and button opens and closes the keyboard.
     */
    private Image doorLeft, doorRight, lift, liftArrow, button;
    private Background background;
    private Keyboard keyboard;
    private Image handImg;
    private Region shredder;
    private Entity paper, paperInventory;
    private Image paperSmall, paperMask;

    @Override
    public void create() {
        // Scale 1 with the origin at the horizontal centre and y 500 is the pivot that the lift
        // click later uses to scale the scene to 1.3.
        this.setScale(1);
        this.setOrigin(Game.WIDTH/2, 500);

        getInventory().setLevelIndex(44);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT-lift.getHeight()-136);
        // Only the keyboard callback enables the lift, so it cannot be clicked before the code is
        // accepted.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once so that a second click during the 0.3 s zoom cannot queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                // The zoom runs on the scene itself, not on the lift. The next level loads and the
                // door is marked complete only after the scale action has finished.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door45.class);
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
        // Jumps instantly between y 420, 470 and 520 and holds each for 0.3 s, a 0.9 s loop. The y
        // 500 set above is replaced by the first step.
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
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/044/doorLeft.png"));
        // Added after the lift, so it is drawn over it. Both halves share doorsClickListener.
        doorLeft.setPosition(141, Game.HEIGHT-doorLeft.getHeight()-161);
        doorLeft.addListener(doorsClickListener);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/044/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight()-161);
        doorRight.addListener(doorsClickListener);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/044/background.jpg"));
        // Drawn above the doors but not touchable, so clicks pass through it to the doors and lift
        // beneath.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        handImg = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/044/hand.png"));
        handImg.setPosition(28, 531);
        // The 180 degree turn during a shredder press rotates the hand about this point, (6,1) in
        // the image's own coordinates.
        handImg.setOrigin(6,1);
        addActor(handImg);

        shredder = new Region(38, 505, 70, 70);
        shredder.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // If the paper is not the selected item, pressing the shredder turns the hand
                // upside down. With the paper selected, the hand does not move.
                if (getInventory().getActiveCell() == null ||
                        !getInventory().getActiveCell().getEntity().equals(paper)) {
                    handImg.setRotation(180);
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same test as touchDown, so the hand goes back upright on release in exactly the
                // cases where it was turned.
                if (getInventory().getActiveCell() == null ||
                        !getInventory().getActiveCell().getEntity().equals(paper)) {
                    handImg.setRotation(0);
                }

                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Two steps. With the paper selected, the cell is cleared and paperSmall appears.
                // A later click without the paper, while paperSmall shows, swaps it for
                // paperInventory and pushes that to the inventory. A click with neither condition
                // does nothing.
                if (getInventory().getActiveCell() != null &&
                        getInventory().getActiveCell().getEntity().equals(paper)) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    getInventory().getActiveCell().reset();
                    paperSmall.setVisible(true);
                } else if (paperSmall.isVisible()) {
                    paperSmall.setVisible(false);
                    paperInventory.setVisible(true);
                    paperInventory.pushToInventory();
                }
            }
        });
        addActor(shredder);

        paperSmall = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/044/paperSmall.png"));
        paperSmall.setPosition(47, 560);
        paperSmall.setVisible(false);
        addActor(paperSmall);

        paper = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/044/paperFloor.png"));
        paper.setPosition(322, 286);
        addActor(paper);

        paperInventory = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/044/paperInventory.png"));
        paperInventory.setPosition(44, 504);
        paperInventory.setVisible(false);
        addActor(paperInventory);

        paperMask = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/044/paperMask.png"));
        paperMask.setPosition(107, 297);
        paperMask.setVisible(false);
        addActor(paperMask);

        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(400, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(button);

        // Created after the button that toggles it. That works because the button's listener reads
        // this field only when clicked, after create has finished. Added last, so it is drawn
        // above everything else.
        keyboard = new Keyboard("4448", new Runnable() {
            @Override
            public void run() {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // The mask fades over 0.2 s but stops taking touches at once, so clicks reach what
                // lies beneath it during the fade too.
                paperMask.addAction(Actions.fadeOut(0.2f));
                paperMask.setTouchable(Touchable.disabled);
                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                // Each half slides 100 px outward from its current position over 1 s with exp10
                // easing.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1, Interpolation.exp10)));
            }
        });
        addActor(keyboard);
    }

    /**
     * A field initializer, so it already exists when create() attaches it to both door halves. It
     * reads paperInventory and paperMask only at click time. Using paperInventory on either half
     * clears the cell and shows paperMask.
     */
    private ClickListener doorsClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getInventory().getActiveCell() != null &&
                    getInventory().getActiveCell().getEntity().equals(paperInventory)) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                getInventory().getActiveCell().reset();
                paperMask.setVisible(true);
            }
        }
    };
}
