/*
 * Builds a room with the same lift-and-keyboard exit as Door33, leading to Door35, plus an
 * apple-tree side puzzle. Tapping the ground patch with the fertilizer and then the water as the
 * inventory's active item grows four hidden apples one after another. The last growth sets
 * isApplesReady and puts the shake detector on the stage. Each shake after that drops the third
 * apple and sends the pig to it. Three Boolean flags, shared by the anonymous handlers, hold the
 * puzzle's progress, and create() sets them before any handler can run.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.math.Interpolation.bounceOut;
import static com.badlogic.gdx.math.Interpolation.elasticOut;
import static com.badlogic.gdx.math.Interpolation.exp10;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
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
import com.taldavo.locked_doors.entities.Tilt;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door34 extends GameScene implements IGameScene {
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Background background;
    private Keyboard keyboard;
    private Image button;
    private Image tree;
    private Image apple1;
    private Image apple2;
    private Image apple3;
    private Image apple4;
    private Image pig;
    /**
     * The tap area where the fertilizer and water are used, in that order.
     */
    private Region ground;
    /**
     * Created in create() but placed on the stage only once all four apples have grown, so a shake
     * before that has no effect.
     */
    private Tilt shake;
    /**
     * The ground handler compares the active inventory cell's entity against these exact
     * instances.
     */
    private Entity fertilizer;
    private Entity water;
    /**
     * The flags are boxed Booleans, so they hold null until create() assigns them; unboxing one
     * earlier would throw.
     */
    private Boolean isFertilized;
    private Boolean isWatered;
    private Boolean isApplesReady;

    @Override
    public void create() {
        setScale(1);
        setOrigin(240, 500);

        // SET INVENTORY LEVEL INDEX
        getInventory().setLevelIndex(34);

        // SETTING UP SCENE
        isFertilized = false;
        isWatered = false;
        isApplesReady = false;

        // LIFT
        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The top edge sits 136 units below Game.HEIGHT whatever the texture's height.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // The lift stays untouchable until the keyboard callback enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/bell.mp3");
                // Disabled at once, so taps during the 0.3 s zoom can't load Door35 twice.
                lift.setTouchable(Touchable.disabled);
                sound.play();
                Door34.this.addAction(sequence(scaleTo(1.3f, 1.3f, .3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door35.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        // LIFT ARROW
        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow steps through y 420, 470 and 520, 0.3 s apiece; x is fixed at the 203 read
        // here.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
                moveTo(liftArrow.getX(), 420, 0),
                delay(.3f),
                moveTo(liftArrow.getX(), 470, 0),
                delay(.3f),
                moveTo(liftArrow.getX(), 520, 0),
                delay(.3f)
        )));
        addActor(liftArrow);

        // DOOR LEFT
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        // DOOR RIGHT
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);

        // BACKGROUND
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/034/background.jpg"));
        // Drawn over the lift and doors, and untouchable, so taps reach them through it.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // BUTTON
        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(360, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                keyboard.toggle();
            }
        });
        addActor(button);

        // TREE
        tree = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/tree.png"));
        tree.setPosition(0, 320);
        tree.setTouchable(Touchable.disabled);
        addActor(tree);

        // APPLE #1
        apple1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/apple.png"));
        // Scale 0 hides the apple until the watering chain grows it, and (20, 42) is the point it
        // grows from.
        apple1.setScale(0);
        apple1.setOrigin(20, 42);
        // The position is written as offsets: 172 - 89 = 83 and 632 - 82 = 550, and each apple
        // subtracts the same 89 and 82.
        apple1.setPosition(172-89, 632-82);
        addActor(apple1);

        // APPLE #2
        apple2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/apple.png"));
        apple2.setOrigin(20, 42);
        apple2.setScale(0);
        apple2.setPosition(107-89, 752-82);
        addActor(apple2);

        // APPLE #3
        apple3 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/apple.png"));
        apple3.setOrigin(20, 42);
        apple3.setScale(0);
        apple3.setPosition(273-89, 817-82);
        addActor(apple3);

        // APPLE #4
        apple4 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/apple.png"));
        apple4.setOrigin(20, 42);
        apple4.setScale(0);
        apple4.setPosition(241-89, 706-82);
        addActor(apple4);

        // PIG
        pig = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/034/pig.png"));
        // The pig starts at x 500 and keeps this y when it later walks to the fallen apple.
        pig.setPosition(500, 300);
        addActor(pig);

        // GROUND
        ground = new Region(0, 284, 100, 100);
        ground.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Each branch needs an active cell holding exactly that item, and each fires at
                // most once because its flag is then set. The fertilizer cell is cleared with
                // reset(), and the water takes only after it.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(fertilizer) && !isFertilized) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    isFertilized = true;
                    getInventory().getActiveCell().reset();
                } else if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(water) && isFertilized && !isWatered) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    isWatered = true;
                    // The apples grow in a chain, each scaleTo taking 0.3 s with a bounceOut ease
                    // before starting the next, so all four are full size after 1.2 s.
                    apple1.addAction(sequence(scaleTo(1, 1, .3f, bounceOut), run(new Runnable() {
                        @Override
                        public void run() {
                            apple2.addAction(sequence(scaleTo(1, 1, .3f, bounceOut), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    apple3.addAction(sequence(scaleTo(1, 1, .3f, bounceOut), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            apple4.addAction(sequence(scaleTo(1, 1, .3f, bounceOut), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    isApplesReady = true;
                                                    // A shake counts only from here on.
                                                    addActor(shake);
                                                }
                                            })));
                                        }
                                    })));
                                }
                            })));
                        }
                    })));
                }
            }
        });
        addActor(ground);

        // GROUND TILT
        shake = new Tilt(Tilt.shakeAngles, new Runnable() {
            @Override
            public void run() {
                if (isApplesReady) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    // The apple drops 400 units in 0.3 s with an elasticOut ease, from y 735 to
                    // 335 on the first shake; the pig then walks for 1 s to the apple's x, 184.
                    apple3.addAction(sequence(moveTo(apple3.getX(), apple3.getY() - 400, .3f, elasticOut), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            pig.addAction(moveTo(apple3.getX(), pig.getY(), 1));
                        }
                    })));
                }
            }
        }, 10);

        // FERTILIZER
        fertilizer = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/034/fetilizer.png"));
        // A fertilizer placed on the stage; the ground accepts it only when it is the active
        // inventory item.
        fertilizer.setPosition(345, 330);
        addActor(fertilizer);

        // WATER
        water = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/034/water.png"));
        // The water takes effect at the ground only after the fertilizer has been used.
        water.setPosition(160, 215);
        addActor(water);

        // KEYBOARD
        keyboard = new Keyboard("5619", new Runnable() {
            @Override
            public void run() {
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                keyboard.toggle();
                lift.setTouchable(Touchable.enabled);
                doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, exp10)));
                doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1, exp10)));
            }
        });
        // Added last, so the keyboard draws above every other actor in the room.
        addActor(keyboard);
    }
}
