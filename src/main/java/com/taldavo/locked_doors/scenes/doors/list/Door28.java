/*
 * Builds a lift-door puzzle scene with a closed lift behind two door halves, a keypad button, a
 * three-digit display and a play hotspot. Tapping the play region flashes four three-digit groups
 * on the display in turn. The Keyboard receives the string "591023" and a callback that slides the
 * halves apart and makes the lift tappable. Tapping the lift then zooms the scene and loads Door29
 * while marking the level complete. All actors are set up in create(), and the listeners share the
 * lift, door, keyboard and isLocked fields.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door28 extends GameScene implements IGameScene {

    private Label section1;
    private Label section2;
    private Label section3;
    private Background background;

    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;

    private Image button;
    private Keyboard keyboard;

    private Group sectionGroup;
    private Region play;
    /**
     * True while the digit sequence plays; the play listener ignores taps until the last step of
     * that sequence sets it back to false.
     */
    private Boolean isLocked;



    /**
     * Actors are added in draw order: lift and arrow first, then the door halves, the background
     * over them, the controls, and the keyboard on top. Origin 240, 500 is the point the exit zoom
     * grows around.
     */
    public void create() {
        setScale(1f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(28);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // Game.HEIGHT minus height minus 136 puts the lift's top edge 136 units below the screen
        // top, since scene2d y grows upward.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Turning the lift off at once keeps a second tap from queuing another zoom and a
                // second level load during the 0.3 s zoom.
                lift.setTouchable(Touchable.disabled);
                // The action runs on the scene itself, so the whole scene grows to 1.3 around
                // origin 240, 500 before the next level loads.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door29.class);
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
        // Zero-length moves make the arrow jump to 420, 470
        // and 520, one step every 0.3 s, for a 0.9 s cycle. The x is read once here, so it stays
        // 203.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0), Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/028/doorLeft.png"));
        // Using the lift's height rule with offset 159, each half's top edge sits 159 units below
        // the screen top.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/028/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);


        // Added after the lift and doors, the background draws over them, and being untouchable it
        // lets taps fall through to the actors beneath.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/028/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);


        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 480);
        // The keyboard field is read when the button is tapped, not when the listener is attached,
        // so it is already set by the code further down.
        button.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(button);


        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Game.getInstance().getDigitalFont();
        labelStyle.fontColor = Color.valueOf("e3ff4b");

        section1 = new Label("0", labelStyle);
        section1.setPosition(169, 658);

        section2 = new Label("0", labelStyle);
        section2.setPosition(226, 658);

        section3 = new Label("0", labelStyle);
        section3.setPosition(284, 658);

        sectionGroup = new Group();
        sectionGroup.addActor(section1);
        sectionGroup.addActor(section2);
        sectionGroup.addActor(section3);
        // Alpha 0 on the group hides all three labels, so their starting "0" text is never seen.
        // The flash fades this one group rather than each label.
        sectionGroup.setColor(1,1,1,0);
        addActor(sectionGroup);

        isLocked = false;
        play = new Region(357, 460, 70, 90);
        play.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // Taps during a running sequence are dropped. Without this guard a second sequence
                // would stack on the group and the fades would interleave.
                if (!isLocked) {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    isLocked = true;
                    // Flash the digit groups one after another, then allow replaying
                    sectionGroup.addAction(Actions.sequence(
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    section1.setText("2");
                                    section1.invalidate();
                                    section2.setText("1");
                                    section2.invalidate();
                                    section3.setText("3");
                                    section3.invalidate();
                                }
                            }),
                            Actions.fadeIn(0.2f),
                            Actions.delay(1f),
                            Actions.fadeOut(0.2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    section1.setText("9");
                                    section1.invalidate();
                                    section2.setText("5");
                                    section2.invalidate();
                                    section3.setText("1");
                                    section3.invalidate();
                                }
                            }),
                            Actions.fadeIn(0.2f),
                            Actions.delay(1f),
                            Actions.fadeOut(0.2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    section1.setText("3");
                                    section1.invalidate();
                                    section2.setText("1");
                                    section2.invalidate();
                                    section3.setText("2");
                                    section3.invalidate();
                                }
                            }),
                            Actions.fadeIn(0.2f),
                            Actions.delay(1f),
                            Actions.fadeOut(0.2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    section1.setText("3");
                                    section1.invalidate();
                                    section2.setText("0");
                                    section2.invalidate();
                                    section3.setText("2");
                                    section3.invalidate();
                                }
                            }),
                            Actions.fadeIn(0.2f),
                            Actions.delay(1f),
                            Actions.fadeOut(0.2f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing the flag only after the last fade-out is what lets
                                    // the next tap replay the run from the first group.
                                    isLocked = false;
                                }
                            })
                    ));
                }
            }
        });
        addActor(play);

        // This callback unlocks the scene: it plays the open sound, calls toggle on the keyboard
        // and makes the lift tappable.
        keyboard = new Keyboard("591023", new Runnable() {
            @Override
            public void run() {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                lift.setTouchable(Touchable.enabled);
                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                // Each half slides 100 units outward over 1 s with exp10 easing. From x 141 and
                // 240 the halves end at 41 and 340, uncovering the lift.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        });
        addActor(keyboard);
    }
}
