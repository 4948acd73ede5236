/*
 * Runs a lift-door puzzle scene built from chained listeners. A long swipe on one panel makes the
 * screwdriver touchable. Using the screwdriver on the hatch hands the player a door piece and
 * opens the battery slot. Placing that piece while the shuttling robot is parked makes its next
 * return trip stop part way and lets the player take its battery. Putting the battery in the slot
 * slides the lift doors apart and enables the lift, whose click zooms the scene and loads the next
 * level. create() wires every listener, and act() drives the robot's trips through three shared
 * flags.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door53 extends GameScene implements IGameScene {
    /**
     * isMoving is true while the robot is travelling, isLocked stays true until its pause after
     * arriving ends, and isOnPosition records which end it last reached.
     */
    private Boolean isOnPosition, isMoving, isLocked;

    private Entity screwdriver, door1, door2, battery;
    private Region placeBatteryRegion, placeDoorRegion;
    private Image liftArrow, lift, batteryInPlace, door3, door4, door5;
    private Image doorLeft, doorRight;
    private Background background;
    private Group roboGroup;
    private Image robot;

    @Override
    public void create() {
        // Reset on every create() so each visit starts with the robot at its left end and free to
        // start its first trip.
        isOnPosition = false;
        isMoving = false;
        isLocked = false;

        setScale(1);
        // The origin is the point the exit zoom in the lift listener scales around.
        setOrigin(240, 500);

        getInventory().setLevelIndex(53);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Stays disabled until the battery is placed. The doors added after it are drawn over it
        // until they slide apart.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/bell.mp3");
                // Disabled again at once so a second click during the 0.3 s zoom cannot start
                // another level load.
                lift.setTouchable(Touchable.disabled);
                sound.play();
                // Scales the whole scene to 1.3 about (240, 500) over 0.3 s, then loads Door54 and
                // marks the current level complete.
                addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door54.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);

        // Teleports the arrow between y 420, 470 and 520 with 0.3 s holds, so one loop takes 0.9
        // s.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.moveTo(liftArrow.getX(), 420, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 470, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 520, 0),
                        Actions.delay(0.3f)
                )
        ));

        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/053/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/053/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/053/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        door1 = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/053/door1.png"),
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // The click only counts when the screwdriver is the active inventory item,
                        // and the null check covers an empty selection.
                        if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(screwdriver)) {
                            door1.setVisible(false);

                            // door2 is moved to (21, 410) and shown before being handed to the
                            // inventory.
                            door2.setPosition(21, 410);
                            door2.setVisible(true);
                            door2.pushToInventory();

                            // The battery slot shares door1's bounds and only accepts clicks once
                            // the hatch is gone.
                            placeBatteryRegion.setTouchable(Touchable.enabled);
                        }
                    }
                }
        );
        door1.setPosition(36, 485);
        addActor(door1);

        door2 = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/053/door2.png"));
        door2.setVisible(false);
        addActor(door2);

        // door5 reuses door2's texture and is the placed copy. Its visibility is what act() checks
        // to shorten the robot's return trip.
        door5 = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/053/door2.png"));
        door5.setVisible(false);
        door5.setPosition(185, 248);
        addActor(door5);

        screwdriver = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/053/screwdriver.png"));
        screwdriver.setPosition(365, 384);
        // Not touchable until the door3 swipe succeeds.
        screwdriver.setTouchable(Touchable.disabled);
        addActor(screwdriver);

        door3 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/053/door3.png"));
        door3.setPosition(362, 411);
        door3.addListener(new DragListener() {
            // Holds the touch-down point, then becomes the start minus end offset on release.
            private Vector2 swipe = new Vector2();

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                swipe.set(x, y);

                // Returning true claims the touch so this listener also receives the matching
                // touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                swipe.sub(x, y);

                // Only the length counts, so a swipe in any direction works. For example, down at
                // (10, 10) and up at (130, 10) gives 120, which is more than 100.
                if (swipe.len() > 100) {
                    Sound sound = ResourcesManager.getInstance().get("sfx/tap.mp3");
                    sound.play();
                    door3.setVisible(false);
                    door4.setVisible(true);

                    screwdriver.setTouchable(Touchable.enabled);
                }
            }
        });
        addActor(door3);

        door4 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/053/door4.png"));
        door4.setPosition(352, 337);
        door4.setVisible(false);
        addActor(door4);

        roboGroup = new Group();
        // The robot starts off-screen to the left at x = -100.
        roboGroup.setPosition(-100, 284);

        robot = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/053/robot.png"));
        roboGroup.addActor(robot);

        battery = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/053/battery.png"),
                new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        // move the battery from robot group coordinates to scene coordinates
                        battery.setPosition(battery.getX() + roboGroup.getX() - roboGroup.getOriginX(), battery.getY() + roboGroup.getY());

                        // Re-parents the battery from the robot group to the scene. With the group
                        // at x 240 after a short return, the scene x becomes 47 + 240 minus half
                        // the robot's width, and y becomes 39 + 284 = 323.
                        addActor(battery);

                        battery.pushToInventory();
                    }
                }
        );
        battery.setPosition(47, 39);
        // The battery only becomes clickable at the end of a short return trip in act().
        battery.setTouchable(Touchable.disabled);
        roboGroup.addActor(battery);

        // Putting the origin at the robot's horizontal centre lets setScaleX(-1) mirror it in
        // place instead of around its left edge.
        roboGroup.setOrigin(robot.getWidth() / 2, 0);
        addActor(roboGroup);

        placeDoorRegion = new Region(150, 240, 170, 90);
        placeDoorRegion.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(door2)) {
                    // Accepted only while the robot is parked at its right end, which is during
                    // the 4 s pause after arriving there.
                    if (isOnPosition && !isMoving) {
                        placeDoorRegion.setVisible(false);
                        getInventory().getActiveCell().reset();

                        door5.setVisible(true);
                    }
                }
            }
        });
        addActor(placeDoorRegion);

        batteryInPlace = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/053/battery.png"));
        batteryInPlace.setPosition(66, 527);
        batteryInPlace.setVisible(false);
        addActor(batteryInPlace);

        // Disabled until the screwdriver removes door1, so the battery cannot be placed through
        // the closed hatch.
        placeBatteryRegion = new Region(door1.getX(), door1.getY(), door1.getWidth(), door1.getHeight());
        placeBatteryRegion.setTouchable(Touchable.disabled);
        placeBatteryRegion.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(battery)) {
                    getInventory().getActiveCell().reset();

                    batteryInPlace.setVisible(true);

                    Sound sound = ResourcesManager.getInstance().get("sfx/open.mp3");
                    sound.play();

                    lift.setTouchable(Touchable.enabled);

                    // Each half slides 100 px outward over 1 s, uncovering the lift that was just
                    // enabled.
                    doorLeft.addAction(
                            Actions.sequence(
                                    Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
                            )
                    );
                    doorRight.addAction(
                            Actions.sequence(
                                    Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
                            )
                    );
                }
            }
        });
        addActor(placeBatteryRegion);
    }

    @Override
    public void act(float delta) {
        // The actions are advanced first, so the Runnables that clear the flags have run before
        // the flags are tested below.
        super.act(delta);

        // A new trip starts only when no trip is running and the previous pause has ended. Both
        // flags are set at once so the next frame does not start a second trip.
        if (roboGroup != null && !isMoving && !isLocked) {
            isMoving = true;
            isLocked = true;

            if (!isOnPosition) {
                // Outward trip: the robot faces right and its battery is hidden.
                roboGroup.setScaleX(1);

                battery.setVisible(false);

                // Moves from x -100 to 500 over 2 s, marks it parked, then keeps isLocked for 4 s
                // so it pauses before turning back.
                roboGroup.addAction(
                        Actions.sequence(
                                Actions.moveBy(600, 0, 2),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        isMoving = false;
                                        isOnPosition = true;
                                    }
                                }),
                                Actions.delay(4),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        isLocked = false;
                                    }
                                })
                        )
                );
            } else {
                // Return trip: the robot is mirrored to face left and its battery is shown.
                roboGroup.setScaleX(-1);

                battery.setVisible(true);

                // door5 is only visible once the door piece was placed during the pause, so the
                // check is made once, as the return starts.
                if (door5.isVisible()) {
                    // Short return from x 500 to 240 over 1 s with no unlock step.
                    roboGroup.addAction(
                            Actions.sequence(
                                    Actions.moveBy(-260, 0, 1),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            isMoving = false;
                                            isOnPosition = false;

                                            // Because isLocked is never cleared on this path,
                                            // act() starts no further trips and the robot stays
                                            // here so the battery can be clicked.
                                            battery.setTouchable(Touchable.enabled);
                                        }
                                    })
                            )
                    );
                } else {
                    // Normal return from x 500 back to -100 over 2 s, followed by the same 4 s
                    // pause before the next outward trip.
                    roboGroup.addAction(
                            Actions.sequence(
                                    Actions.moveBy(-600, 0, 2),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            isMoving = false;
                                            isOnPosition = false;
                                        }
                                    }),
                                    Actions.delay(4),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            isLocked = false;
                                        }
                                    })
                            )
                    );
                }
            }
        }
    }
}
