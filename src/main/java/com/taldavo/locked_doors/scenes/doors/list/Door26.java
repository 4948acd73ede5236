/*
 * Builds a puzzle level in which the player programs a robot with arrow keys and replays the
 * program to light two green buttons; once both are lit, the doors open and the lift to the next
 * level is enabled. create places all actors. The shared keyClickListener adds U, D, L or R to
 * password, and the play key turns password into a single SequenceAction of moves on the robot.
 * flyPositionChecker runs after every step, and act sends the robot back to the start whenever it
 * leaves the field or touches the wall. isBlocked locks the keys from the play press until reset
 * runs.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door26 extends GameScene implements IGameScene {

    private Image lift;
    private Image liftArrow;
    private Image keyUp;
    private Image keyDown;
    private Image keyLeft;
    private Image keyRight;
    private Image keyPlay;
    private Image buttonGreen01;
    private Image buttonGreen02;
    private Image doorLeft;
    private Image doorRight;
    private Image robot;
    private Background background;

    /**
     * True while a program is running; key presses are ignored until reset sets it back to false.
     */
    private Boolean isBlocked;
    /**
     * Holds the commands entered since the last play press, one letter per key.
     */
    private String password;

    @Override
    public void create() {
        // The origin is the point the lift click's 1.3 zoom scales about.
        setScale(1);
        setOrigin(240, 500);

        getInventory().setLevelIndex(26);

        this.password = "";

        // The lift starts disabled; only flyPositionChecker enables it, once both buttons are lit.
        this.lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        this.lift.setPosition(123, Game.HEIGHT - this.lift.getHeight() - 136);
        this.lift.setTouchable(Touchable.disabled);
        this.lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling the lift at once keeps a second tap from queuing another zoom and
                // load.
                lift.setTouchable(Touchable.disabled);

                // The scene zooms over 0.3 s, then Door27 is requested and this level is marked
                // complete, in that order.
                addAction(
                    Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door27.class);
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
        // The zero-duration moves make the arrow jump between y 420, 470
        // and 520 every 0.3 s.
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

        this.doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/doorLeft.png"));
        this.doorLeft.setPosition(141, Game.HEIGHT - this.doorLeft.getHeight() - 161);

        this.addActor(this.doorLeft);

        this.doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/doorRight.png"));
        this.doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);

        this.addActor(this.doorRight);

        // The background is added after the lift and doors, so scene2d draws it over them; the
        // keys, robot and lights added below sit on top of it.
        this.background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/026/background.jpg"));
        this.background.setTouchable(Touchable.disabled);
        this.background.setPosition(0, 200);

        this.addActor(background);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Game.getInstance().getDigitalFont();
        labelStyle.fontColor = Color.valueOf("e3ff4b");

        // All five keys share keyClickListener, which tells them apart by comparing the event
        // target with each key field; the keys sit in a row at y 200.
        this.keyUp = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/keyUp.png"));
        this.keyUp.setPosition(0, 200);
        this.keyUp.addListener(keyClickListener);
        this.addActor(this.keyUp);

        this.keyDown = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/keyDown.png"));
        this.keyDown.setPosition(96, 200);
        this.keyDown.addListener(keyClickListener);
        this.addActor(this.keyDown);

        this.keyLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/keyLeft.png"));
        this.keyLeft.setPosition(192, 200);
        this.keyLeft.addListener(keyClickListener);
        this.addActor(this.keyLeft);

        this.keyRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/keyRight.png"));
        this.keyRight.setPosition(288, 200);
        this.keyRight.addListener(keyClickListener);
        this.addActor(this.keyRight);

        this.keyPlay = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/keyPlay.png"));
        this.keyPlay.setPosition(386, 200);
        this.keyPlay.addListener(keyClickListener);
        this.addActor(this.keyPlay);

        this.robot = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/robot.png"));
        // The robot starts at (20, 320); every run and every reset returns it here, and the target
        // boxes are reached from here in steps of 66 px and 60 px.
        this.robot.setPosition(20, 320);

        this.addActor(this.robot);

        // buttonGreen01 marks the upper target (y 550 to 570) and buttonGreen02 the lower one (y
        // 430 to 450); both stay hidden until the robot stops inside them.
        this.buttonGreen01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/buttonOn.png"));
        this.buttonGreen01.setPosition(385, 591);
        this.buttonGreen01.setVisible(false);

        this.addActor(this.buttonGreen01);

        this.buttonGreen02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/026/buttonOn.png"));
        this.buttonGreen02.setPosition(385, 478);
        this.buttonGreen02.setVisible(false);

        this.addActor(this.buttonGreen02);

        // The keys accept input only from this point on.
        this.isBlocked = false;
    }

    private ClickListener keyClickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (!isBlocked) {
                event.getTarget().setScaleY(0.8f);
            }

            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (!isBlocked) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // setScale(1) resets both axes, undoing the squeeze from touchDown.
                event.getTarget().setScale(1);

                Image key = (Image) event.getTarget();

                if (key.equals(keyUp)) {
                    password += "U";
                }

                if (key.equals(keyDown)) {
                    password += "D";
                }

                if (key.equals(keyRight)) {
                    password += "R";
                }

                if (key.equals(keyLeft)) {
                    password += "L";
                }

                if (key.equals(keyPlay)) {
                    // Blocking first makes every further press, play included, do nothing until
                    // reset runs.
                    isBlocked = true;

                    // Replay the entered commands as robot moves, checking the buttons after each step
                    SequenceAction flyAction = new SequenceAction();

                    // Each letter adds a 0.2 s move, a 0.1 s pause and a check, so checks happen
                    // only while the robot is at rest. For example, from (20, 320) the program
                    // "RRRRUULUUR" works as follows: four R moves reach x 284, two U moves reach y
                    // 440 and light buttonGreen02, L goes to x 218 to stay clear of the wall act
                    // guards above x 282, two U moves reach y 560, and the last R returns to x 284
                    // and lights buttonGreen01.
                    for (char cmd : Door26.this.password.toCharArray()) {
                        switch (cmd) {
                            case 'U':
                                flyAction.addAction(Actions.moveBy(0, 60, 0.2f));
                                break;
                            case 'D':
                                flyAction.addAction(Actions.moveBy(0, -60, 0.2f));
                                break;
                            case 'R':
                                flyAction.addAction(Actions.moveBy(66, 0, 0.2f));
                                break;
                            case 'L':
                                flyAction.addAction(Actions.moveBy(-66, 0, 0.2f));
                                break;
                        }

                        flyAction.addAction(Actions.delay(0.1f));
                        flyAction.addAction(Actions.run(flyPositionChecker));
                    }

                    // After the last step the robot waits 0.2 s, glides back to the start and runs
                    // reset. An empty password produces only this tail, so the keys unlock after
                    // about 0.4 s.
                    flyAction.addAction(Actions.delay(0.2f));
                    flyAction.addAction(Actions.moveTo(20, 320, 0.2f));
                    flyAction.addAction(Actions.run(reset));

                    Door26.this.robot.addAction(flyAction);

                    // The moves have already been copied into flyAction, so clearing password here
                    // starts the next program empty.
                    Door26.this.password = "";
                }
            }
        }
    };

    private Runnable reset = new Runnable() {
        @Override
        public void run() {
            // reset changes neither the keys' nor the lift's touchability, so after a successful
            // run the keys stay disabled.
            isBlocked = false;
            buttonGreen01.setVisible(false);
            buttonGreen02.setVisible(false);
        }
    };

    private Runnable flyPositionChecker = new Runnable() {
        @Override
        public void run() {
            // Each target is a box of ±10 px around x 280; after four R moves from x 20 the robot
            // stands at x 284, inside it.
            if (robot.getX() <= 290 && robot.getX() >= 270 && robot.getY() <= 450 && robot.getY() >= 430) {
                buttonGreen02.setVisible(true);
            }

            if (robot.getX() <= 290 && robot.getX() >= 270 && robot.getY() <= 570 && robot.getY() >= 550) {
                buttonGreen01.setVisible(true);
            }

            // Buttons stay lit for the rest of the run, so they can be reached in either order.
            // Once both are lit, the keys are disabled for good and the lift is enabled; later
            // checks in the same run find the keys disabled and open nothing again.
            if (buttonGreen01.isVisible() && buttonGreen02.isVisible() && keyPlay.isTouchable()) {
                keyUp.setTouchable(Touchable.disabled);
                keyDown.setTouchable(Touchable.disabled);
                keyLeft.setTouchable(Touchable.disabled);
                keyRight.setTouchable(Touchable.disabled);
                keyPlay.setTouchable(Touchable.disabled);
                lift.setTouchable(Touchable.enabled);

                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // Each door half slides 100 px outward over 1 s, measured from where it stands
                // now.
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
        }
    };

    @Override
    public void act(float delta) {
        // In the condition below, && binds tighter than ||, so the last four tests form one
        // rectangle, x 282 to 378 and y 532 to 546, which is the wall.
        if (robot != null) {
            // Robot left the field or hit the wall: send it back to the start
            if (
                robot.getX() < 10 ||
                robot.getX() > 360 ||
                robot.getY() < 310 ||
                robot.getY() > 600 ||
                robot.getX() < 378 &&
                robot.getX() > 282 &&
                robot.getY() < 546 &&
                robot.getY() > 532
            ) {
                // clearActions drops the rest of flyAction, so its remaining checks and its reset
                // never run; the new sequence runs reset instead. While the robot is still out of
                // bounds, this branch fires again each frame and restarts the return from the
                // robot's current spot, so reset runs only once a return finishes.
                robot.clearActions();
                robot.addAction(Actions.sequence(
                    Actions.moveTo(20, 320, 0.2f),
                    Actions.run(reset)
                ));
            }
        }

        // Actions run in super.act after the check, so a move that crosses a limit is caught on
        // the next frame.
        super.act(delta);
    }
}
