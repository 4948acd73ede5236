/*
 * Builds the level-32 scene, where the doors open in two stages driven by the active inventory
 * item. Using the key on the lock region sets isPreOpened and nudges the halves 5 units apart.
 * Only then does the shared doorClick listener on both halves accept the crowbar: it resets the
 * active cell, slides the halves a further 100 units and enables the lift. The safe door goes from
 * closed to broken to opened images and breaks only with the hammer active; any other click
 * toggles a Keyboard. Clicking the lift zooms the scene and loads Door33.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door32 extends GameScene implements IGameScene {
    private Image lift, liftArrow;
    private Background background;
    private Image doorLeft, doorRight;
    private Entity key, crowbar, hammer;
    private Keyboard keyboard;
    private Region lock;
    private Image safeDoor, safeDoorBroken, safeDoorOpened;
    /**
     * Set to false in create and to true only by the key on the lock. doorClick reads it, so the
     * crowbar does nothing before the key step.
     */
    private Boolean isPreOpened;

    /**
     * Built as a field initializer before create runs, but it reads lift, the doors and crowbar
     * only at click time, after create has assigned them. Both halves share it, so a click on
     * either one works.
     */
    private ClickListener doorClick = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The null check comes first so the entity test never runs when no cell is active; the
            // && chain stops at the first false test.
            if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(crowbar) && isPreOpened) {
                getInventory().getActiveCell().reset();
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                lift.setTouchable(Touchable.enabled);

                // Measured from the current x, so after the key's 5-unit nudge the left half goes
                // 136 → 36 and the right 245 → 345.
                doorLeft.addAction(sequence(
                        moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)
                ));
                doorRight.addAction(sequence(
                        moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)
                ));
            }
        }
    };

    @Override
    public void create() {
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(32);

        // Reset in create so each new build of the scene starts with the doors not pre-opened.
        isPreOpened = false;

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136);
        // Untouchable until doorClick enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Off at once so extra clicks during the 0.3 s zoom queue no further loads.
                lift.setTouchable(Touchable.disabled);

                // Scales the scene around origin (240, 500) for 0.3 s, then loads Door33 and marks
                // this level complete.
                addAction(sequence(
                        scaleTo(1.3f, 1.3f, 0.3f),
                        run(
                                new Runnable() {
                                    public void run() {
                                        Game.getInstance().loadLevel(Door33.class);
                                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                                    }
                                }
                        )
                ));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // A 0.9 s loop that jumps the arrow through y 420, 470 and 520.
        liftArrow.addAction(repeat(RepeatAction.FOREVER,
                sequence(
                        moveTo(liftArrow.getX(), 420, 0),
                        delay(0.3f),
                        moveTo(liftArrow.getX(), 470, 0),
                        delay(0.3f),
                        moveTo(liftArrow.getX(), 520, 0),
                        delay(0.3f)
                )
        ));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/032/doorLeft.png"));
        // Both halves get the same listener instance, and its condition alone decides whether
        // anything happens.
        doorLeft.addListener(doorClick);
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/032/doorRight.png"));
        doorRight.addListener(doorClick);
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);

        // Added after the doors and untouchable, so it covers them visually while clicks still
        // reach them.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/032/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Added before the safe images, so they draw over it where they overlap.
        key = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/032/key.png"));
        key.setPosition(386, 348);
        addActor(key);

        // Added after the background, so it is hit-tested above it.
        lock = new Region(72, 470, 60, 70);
        lock.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // !isPreOpened lets the key work once; later key clicks fail the test and leave
                // the doors where they are.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(key) && !isPreOpened) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    isPreOpened = true;

                    // A 5-unit nudge each way over 0.3 s, left 141 → 136 and right 240 → 245. The
                    // crowbar step then starts from these positions.
                    doorLeft.addAction(sequence(
                            moveTo(doorLeft.getX() - 5, doorLeft.getY(), 0.3f, Interpolation.exp10)
                    ));
                    doorRight.addAction(sequence(
                            moveTo(doorRight.getX() + 5, doorRight.getY(), 0.3f, Interpolation.exp10)
                    ));
                }
            }
        });
        addActor(lock);

        safeDoor = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/032/safeDoor.png"));
        safeDoor.setPosition(358, 322);
        safeDoor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A click without the hammer active, including one with no cell active, falls to
                // the else branch and toggles the keyboard.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(hammer)) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    // Swaps images in place: the broken image sits at the same (358, 322)
                    // position.
                    safeDoor.setVisible(false);
                    safeDoorBroken.setVisible(true);
                } else {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    keyboard.toggle();
                }
            }
        });
        addActor(safeDoor);
        safeDoorBroken = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/032/safeDoorBroken.png"));
        safeDoorBroken.setPosition(358, 322);
        safeDoorBroken.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                // One click on the broken door reveals the opened image, which sits at (312, 319),
                // offset from the other two, and gets no listener.
                safeDoorBroken.setVisible(false);
                safeDoorOpened.setVisible(true);
            }
        });
        // Hidden until the hammer click reveals it.
        safeDoorBroken.setVisible(false);
        addActor(safeDoorBroken);
        safeDoorOpened = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/032/safeDoorOpened.png"));
        safeDoorOpened.setPosition(312, 319);
        safeDoorOpened.setVisible(false);
        addActor(safeDoorOpened);

        // crowbar and hammer are added after the safe images, so they draw above them.
        crowbar = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/032/crowbar.png"));
        crowbar.setPosition(152, 200);
        addActor(crowbar);

        hammer = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/032/hammer.png"));
        hammer.setPosition(-34, 272);
        addActor(hammer);

        // Toggled only from the safe door's non-hammer branch. Added last, so it draws and is
        // hit-tested above every other actor.
        keyboard = new Keyboard(
                "156932",
                new Runnable() {
                    @Override
                    public void run() {
                    }
                }
        );
        addActor(keyboard);
    }
}
