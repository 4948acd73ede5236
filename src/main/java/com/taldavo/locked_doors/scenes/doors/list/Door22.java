/*
 * Runs a shell-game puzzle: three cups slide around, and the player must pick the one hiding a key
 * to open the doors and reach the lift. create() builds the scene and calls shuffle(), which locks
 * the cups, animates them and hides the key under one cup at random. glassClick lifts the key's
 * cup; a right pick opens the doors and enables the lift, and a wrong pick lowers that cup and
 * shuffles again after a delay. The lift click zooms the scene and loads Door23. The cups' locked
 * flags, their touchable state and isSelected together control when clicks are accepted.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door22 extends GameScene implements IGameScene
{

    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Background background;

    /**
     * The three cups start 100 units apart, so every ±100 or ±200 move in shuffle() lands a cup on
     * another cup's slot.
     */
    private Glass gl1;
    private Glass gl2;
    private Glass gl3;

    /**
     * True once a cup has been picked in the current round; shuffle() runs only after it is set
     * back to false.
     */
    private boolean isSelected;

    @Override
    public void create()
    {
        setScale(1f);
        // The scene is scaled around this point when the lift is clicked, so the 1.3x zoom centers
        // here.
        setOrigin(240f, 500f);

        getInventory().setLevelIndex(22);

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // The lift ignores clicks until the right cup is picked and glassClick enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener()
        {
            @Override public void clicked(InputEvent event, float x, float y)
            {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                lift.setTouchable(Touchable.disabled);
                // Touch is turned off first so a second click can't queue another zoom and load;
                // the 0.3 s zoom to 1.3x finishes before Door23 is loaded.
                Door22.this.addAction(sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Game.getInstance().loadLevel(Door23.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Loops forever with instant moves, stepping the arrow to y 420, 470 and 520 with 0.3 s
        // pauses, a 0.9 s cycle; the x is read once here, so it stays at 203.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
                moveTo(liftArrow.getX(), 420, 0),
                delay(0.3f),
                moveTo(liftArrow.getX(), 470, 0),
                delay(0.3f),
                moveTo(liftArrow.getX(), 520, 0),
                delay(0.3f)
        )));
        addActor(liftArrow);

        // The two halves meet at x 240, and each slides 100 units outward when the doors open.
        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/022/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/022/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
        addActor(doorRight);

        // Added after the doors, so it is drawn above them; with touch disabled, clicks fall
        // through to the actors beneath.
        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/022/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        gl1 = new Glass();
        gl1.setPosition(106, 250);
        gl1.addListener(glassClick);
        // Each key stays hidden until shuffle() picks a cup to show it under.
        gl1.setKeyVisibility(false);
        addActor(gl1);

        gl2 = new Glass();
        gl2.setPosition(206, 250);
        gl2.addListener(glassClick);
        gl2.setKeyVisibility(false);
        addActor(gl2);

        gl3 = new Glass();
        gl3.setPosition(306, 250);
        gl3.addListener(glassClick);
        gl3.setKeyVisibility(false);
        addActor(gl3);

        isSelected = false;

        shuffle();
    }

    /**
     * Called while all three cups are still locked from a running shuffle, it only re-enables
     * touch and starts no new animation; in any other case it locks the cups, moves them, and
     * reveals one key.
     */
    public void shuffle()
    {
        if (gl1.isLocked() && gl2.isLocked() && gl3.isLocked()) {
            gl1.setTouchable(Touchable.enabled);
            gl2.setTouchable(Touchable.enabled);
            gl3.setTouchable(Touchable.enabled);
        } else {
            // The cups stay locked until their move sequences end, each unlocking itself in its
            // final run step.
            gl1.lock();
            gl2.lock();
            gl3.lock();

            // gl1 goes 106 → 206 at 0.2 s, → 306 at 0.6 s, back to 106 at 1.0 s, then waits until
            // 1.5 s.
            gl1.addAction(sequence(
                    Actions.moveBy(100, 0, 0.2f),
                    delay(0.2f),
                    Actions.moveBy(100, 0, 0.2f),
                    delay(0.2f),
                    Actions.moveBy(-200, 0, 0.2f),
                    delay(0.5f),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            gl1.unlock();

                            // Touch is restored here, at 1.5 s, after gl2 and gl3 have stopped at
                            // 1.4 s, so no cup can be clicked in mid-move.
                            gl1.setTouchable(Touchable.enabled);
                            gl2.setTouchable(Touchable.enabled);
                            gl3.setTouchable(Touchable.enabled);
                        }
                    })
            ));

            // gl2 goes 206 → 106 by 0.2 s, → 306 from 0.8 to 1.0 s, and back to 206 from 1.2 to
            // 1.4 s.
            gl2.addAction(sequence(
                    Actions.moveBy(-100, 0, 0.2f),
                    delay(0.6f),
                    Actions.moveBy(200, 0, 0.2f),
                    delay(0.2f),
                    Actions.moveBy(-100, 0, 0.2f),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            gl2.unlock();
                        }
                    })
            ));

            // gl3 waits 0.4 s, goes 306 → 206 by 0.6 s, then back to 306 from 1.2 to 1.4 s.
            gl3.addAction(sequence(
                    delay(0.4f),
                    Actions.moveBy(-100, 0, 0.2f),
                    delay(0.6f),
                    Actions.moveBy(100, 0, 0.2f),
                    run(new Runnable() {
                        @Override
                        public void run() {
                            gl3.unlock();
                        }
                    })
            ));

            // Both bounds are inclusive, so each of 0, 1 and 2 can come up and exactly one key is
            // shown.
            int glId = MathUtils.random(0, 2);

            if (glId == 0) {
                gl1.setKeyVisibility(true);
                gl2.setKeyVisibility(false);
                gl3.setKeyVisibility(false);
            } else if (glId == 1) {
                gl1.setKeyVisibility(false);
                gl2.setKeyVisibility(true);
                gl3.setKeyVisibility(false);
            } else if (glId == 2) {
                gl1.setKeyVisibility(false);
                gl2.setKeyVisibility(false);
                gl3.setKeyVisibility(true);
            }
        }
    }

    /**
     * Shared by all three cups; the first click of a round reveals the key's cup and judges the
     * pick, and a click with isSelected already set just starts a new shuffle.
     */
    private ClickListener glassClick = new ClickListener() {
        @Override public void clicked(InputEvent event, float x, float y)
        {
            ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
            // All cups are disabled before any branch, so nothing is clickable during the reveal,
            // the door opening or the reshuffle.
            gl1.setTouchable(Touchable.disabled);
            gl2.setTouchable(Touchable.disabled);
            gl3.setTouchable(Touchable.disabled);

            if (isSelected) {
                isSelected = false;
                shuffle();
            } else {
                isSelected = true;

                // The cup over the key is lifted whether or not it was the one picked, so the
                // player always sees where the key was.
                if (gl1.isKeyVisible()) {
                    gl1.up();
                } else if (gl2.isKeyVisible()) {
                    gl2.up();
                } else if (gl3.isKeyVisible()) {
                    gl3.up();
                }

                // The click hits one of a Glass's child images, so its parent is the picked Glass;
                // for example, picking gl2 while gl2's key is visible wins.
                if (((Glass) event.getTarget().getParent()).isKeyVisible()) {
                    ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                    lift.setTouchable(Touchable.enabled);
                    // Each half slides 100 units outward over 1 s, clearing the lift behind them.
                    doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                    doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
                } else {
                    // The lifted cup goes back down after down()'s 0.5 s wait, ending at 0.8 s.
                    if (gl1.isKeyVisible()) {
                        gl1.down();
                    } else if (gl2.isKeyVisible()) {
                        gl2.down();
                    } else if (gl3.isKeyVisible()) {
                        gl3.down();
                    }
                    // The 0.9 s delay lets the 0.3 s lift and the 0.8 s lowering finish before a
                    // new shuffle starts; gl1 only hosts the timer.
                    gl1.addAction(sequence(delay(0.9f), run(new Runnable() {
                        @Override
                        public void run() {
                            isSelected = false;
                            shuffle();
                        }
                    })));
                }
            }
        }
    };

    /**
     * One cup: a shadow, a key and a glass image stacked in that draw order, so the glass covers
     * the key while down.
     */
    private class Glass extends Group
    {
        private Image shadow;
        private Image key;
        private Image glass;

        /**
         * Set by shuffle() while this cup moves and cleared at the end of its moves; shuffle()
         * reads it to tell whether a shuffle is still running.
         */
        private boolean isLocked;

        private Glass()
        {
            shadow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/022/shadow.png"));
            shadow.setPosition(-6, -6);
            addActor(shadow);

            key = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/022/key.png"));
            key.setPosition(6, 3);
            addActor(key);

            glass = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/022/glass.png"));
            addActor(glass);

            isLocked = false;
        }

        public boolean isLocked()
        {
            return isLocked;
        }

        public void lock()
        {
            isLocked = true;
        }

        public void unlock()
        {
            isLocked = false;
        }

        public void setKeyVisibility(boolean isVisible)
        {
            key.setVisible(isVisible);
        }

        public boolean isKeyVisible()
        {
            return key.isVisible();
        }

        /**
         * Only the glass image rises 30 units; the key and shadow stay put, which uncovers the
         * key.
         */
        public void up()
        {
            glass.addAction(sequence(Actions.moveBy(0, 30, 0.3f, Interpolation.exp10)));
        }

        public void down()
        {
            // The 0.5 s wait keeps the cup up long enough to be seen before it covers the key
            // again.
            glass.addAction(sequence(delay(0.5f), Actions.moveBy(0, -30, 0.3f, Interpolation.exp10)));
        }
    }
}
