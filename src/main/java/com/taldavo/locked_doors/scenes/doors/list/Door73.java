/*
 * Builds a door level that opens when a code is entered on a pop-up Keyboard, with a pair of
 * rotating circles as the clue. The keypad button toggles the Keyboard. Clicking circleSmall turns
 * it one step and, unless circleBig has been clicked into its locked, shrunken state, also turns
 * circleBig by a paired step. The Keyboard is given the string "156418" and a runnable that
 * removes circleBig, toggles the keyboard, slides the doors apart and enables the lift, whose
 * click zooms the scene and loads Door74. The Keyboard is added last, so it is drawn above every
 * other actor.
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

public class Door73 extends GameScene implements IGameScene {

    private Keyboard keyboard;

    private Background background;
    private Image button;
    private Image circleBig;
    private Image circleSmall;

    private Image doorLeft;
    private Image doorRight;
    private Image lift;
    private Image liftArrow;

    /**
     * True while circleSmall's 0.4 s turn is running; clicks in that window are ignored, so turns
     * never overlap.
     */
    private boolean isSystemLocked;
    /**
     * Toggled by clicking circleBig; while true, circleSmall steps leave circleBig where it is.
     */
    private boolean isBigCircleLocked;

    @Override
    public void create() {
        setScale(1);
        setOrigin(240, 500);
        getInventory().setLevelIndex(73);

        isSystemLocked = false;
        isBigCircleLocked = false;

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Stays disabled until the keyboard runnable enables it.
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
                                Game.getInstance().loadLevel(Door74.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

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
        addActor(liftArrow);

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/073/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/073/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/073/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each click shows or hides the code entry.
                keyboard.toggle();
            }
        });
        addActor(button);

        circleBig = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/073/circleBig.png"));
        circleBig.setPosition(154, 435);
        circleBig.setOrigin(circleBig.getWidth() / 2.0f, circleBig.getHeight() / 2.0f);
        circleBig.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                isBigCircleLocked = !isBigCircleLocked;

                if (isBigCircleLocked) {
                    // The 0.9 scale only marks the locked state; it does not change how rotation
                    // is applied.
                    circleBig.addAction(Actions.scaleTo(0.9f, 0.9f, 0.1f));
                } else {
                    circleBig.addAction(Actions.scaleTo(1f, 1f, 0.1f));
                }
            }
        });
        addActor(circleBig);

        circleSmall = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/073/circleSmall.png"));
        circleSmall.setPosition(354, 287);
        circleSmall.setOrigin(circleSmall.getWidth() / 2.0f, circleSmall.getHeight() / 2.0f);
        circleSmall.addListener(new ClickListener() {
            // Paired step tables read at the same index. Each sums to 360 (small:
            // 45+45+90+45+45+90; big: 90-45+45+225-90+135), so six unlocked clicks bring both
            // circles back to their starting angles.
            private int[] smallRotations = {45, 45, 90, 45, 45, 90};
            private int[] bigRotations = {90, -45, 45, 225, -90, 135};
            private int index = 0;

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!isSystemLocked) {
                    ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                    isSystemLocked = true;

                    // Wraps after the sixth click; the check runs before indexing, so the arrays
                    // are never read past their end.
                    if (index >= bigRotations.length) index = 0;

                    // The Runnable at the end of the turn clears isSystemLocked, allowing clicks
                    // again after 0.4 s.
                    circleSmall.addAction(Actions.sequence(
                            Actions.rotateBy(smallRotations[index], 0.4f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    isSystemLocked = false;
                                }
                            })
                    ));

                    // Example: on the first click circleSmall turns 45 and circleBig turns 90. If
                    // circleBig is locked, only circleSmall turns, but the index still advances.
                    if (!isBigCircleLocked) {
                        circleBig.addAction(Actions.rotateBy(bigRotations[index], 0.4f));
                    }

                    index++;
                }
            }
        });
        addActor(circleSmall);

        keyboard = new Keyboard("156418", new Runnable() {
            @Override
            public void run() {
                ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                // circleBig is made untouchable and faded out, so it can no longer be toggled.
                circleBig.setTouchable(Touchable.disabled);
                circleBig.addAction(Actions.fadeOut(0.2f));
                lift.setTouchable(Touchable.enabled);
                keyboard.toggle();

                lift.setTouchable(Touchable.enabled);
                // Each half slides 100 px outward from its current x over 1 s.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
            }
        });
        addActor(keyboard);
    }
}
