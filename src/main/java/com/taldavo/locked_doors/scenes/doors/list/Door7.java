/*
 * Runs a rotation puzzle scene. Four tiles each turn a quarter turn per tap. When their angles
 * match a fixed pattern, the door halves slide apart and the lift becomes tappable. create builds
 * every actor and wires one shared listener to all four tiles, and after each turn that listener
 * reads all four rotations, so the tiles act as shared state. Tapping the unlocked lift zooms the
 * whole scene, then loads Door8 and marks the current level complete. Two flags gate input: one
 * blocks taps while a tile is turning, the other ends the puzzle once it is solved.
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
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static java.lang.Math.ceil;
import static java.lang.Math.floor;

public class Door7 extends GameScene implements IGameScene {

    private Image lift, liftArrow;                                  // UI
    private Image doorLeft, doorRight;                              // Дверь
    private Image section01, section02, section03, section04;       // Сегменты пазла
    private Background background;                                  // Фон

    /**
     * Set once the pattern matches; only create clears it again.
     */
    private boolean isResolved = false;                             // Загадка решена?
    /**
     * True during the 0.3 second turn of a tile, so taps on any tile in that time are ignored and
     * only one turn runs at a time.
     */
    private boolean isLocked = false;                               // Блокировка сегментов?

    /**
     * Shared by all four tiles. event.getTarget() is the tile that was tapped, but the check after
     * each turn reads every tile.
     */
    private ClickListener sectionClick = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
            if (!isResolved && !isLocked) {
                isLocked = true;
                // The check sits in a run action queued after the 90 degree turn, so it sees the
                // final angle rather than one taken mid-animation.
                event.getTarget().addAction(sequence(Actions.rotateBy(90, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        // A tile turned four times sits near 360 and is put back to 0, which keeps
                        // angles in the 0 to 270 range the bands below test. ceil lets a value
                        // landing just under 360 still count: 359.98 gives 360.
                        if ((int) ceil(section01.getRotation()) >= 340) section01.setRotation(0);
                        if ((int) ceil(section02.getRotation()) >= 340) section02.setRotation(0);
                        if ((int) ceil(section03.getRotation()) >= 340) section03.setRotation(0);
                        if ((int) ceil(section04.getRotation()) >= 340) section04.setRotation(0);

                        // Rounds each angle down to a multiple of ten to absorb float drift: 269.7
                        // gives floor(26.97) = 26, so 260, which is inside the 250 to 290 band.
                        int s01Angle = ((int) floor(section01.getRotation() / 10)) * 10;
                        int s02Angle = ((int) floor(section02.getRotation() / 10)) * 10;
                        int s03Angle = ((int) floor(section03.getRotation() / 10)) * 10;
                        int s04Angle = ((int) floor(section04.getRotation() / 10)) * 10;

                        // Solved when tiles 1 and 3 are at 0 and tiles 2 and 4 are near 270 and
                        // 90. From start angles 0, 0, 180, 270, that takes 0, 3, 2 and 2 taps;
                        // tile 4 goes 270, then 360, which resets to 0, then 90.
                        if (s01Angle == 0
                                && s02Angle <= 290 && s02Angle >= 250
                                && s03Angle == 0
                                && s04Angle <= 110 && s04Angle >= 70) {
                            ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                            // The lift stays disabled from create until this point.
                            lift.setTouchable(Touchable.enabled);
                            isResolved = true;
                            // The halves slide 100 units apart over one second; the lift was added
                            // before them and so draws beneath them.
                            doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                            doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
                            section01.addAction(alpha(0, 0.1f));
                            section02.addAction(alpha(0, 0.1f));
                            section03.addAction(alpha(0, 0.1f));
                            section04.addAction(alpha(0, 0.1f));

                            // Disabling touch on the faded tiles means they no longer take taps.
                            section01.setTouchable(Touchable.disabled);
                            section02.setTouchable(Touchable.disabled);
                            section03.setTouchable(Touchable.disabled);
                            section04.setTouchable(Touchable.disabled);
                        }
                        // Cleared for both outcomes, so the next tap is accepted once this turn
                        // has finished.
                        isLocked = false;
                    }
                })));
            }
        }
    };

    @Override
    public void create() {
        // The origin is the point around which the lift tap zooms the scene to 1.3.
        setScale(1.0f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(7);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once, so a second tap during the 0.3 second zoom cannot queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                // The level change waits for the zoom, in the run action after scaleTo.
                addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door8.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // A moveTo with zero duration jumps instead of gliding. The arrow steps to y 420, 470 and
        // 520, pausing 0.3 seconds at each, and repeats forever. x stays at the 203 read when the
        // action is built.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(moveTo(liftArrow.getX(), 420, 0), delay(0.3f), moveTo(liftArrow.getX(), 470, 0), delay(0.3f), moveTo(liftArrow.getX(), 520, 0), delay(0.3f))));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/007/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/007/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // Added after the lift and doors, so it draws over them. With touch disabled, hit testing
        // skips it and taps reach the actors added before it.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/007/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // The tiles are added last, so they draw on top and are hit first. Each rotates about the
        // centre set by setOrigin.
        section01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/007/puzzleSection.png"));
        section01.setPosition(160, Game.HEIGHT - 298);
        section01.setOrigin(section01.getWidth() / 2, section01.getHeight() / 2);
        section01.addListener(sectionClick);
        section01.setTouchable(Touchable.enabled);
        addActor(section01);

        section02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/007/puzzleSection.png"));
        section02.setPosition(240, Game.HEIGHT - 298);
        section02.setOrigin(section02.getWidth() / 2, section02.getHeight() / 2);
        section02.addListener(sectionClick);
        section02.setTouchable(Touchable.enabled);
        addActor(section02);

        section03 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/007/puzzleSection.png"));
        section03.setPosition(160, Game.HEIGHT - 378);
        section03.setOrigin(section03.getWidth() / 2, section03.getHeight() / 2);
        section03.addListener(sectionClick);
        // Tiles 3 and 4 start at 180 and 270, so the starting layout does not match the solved
        // pattern.
        section03.setRotation(180);
        section03.setTouchable(Touchable.enabled);
        addActor(section03);

        section04 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/007/puzzleSection.png"));
        section04.setPosition(240, Game.HEIGHT - 378);
        section04.setOrigin(section04.getWidth() / 2, section04.getHeight() / 2);
        section04.addListener(sectionClick);
        section04.setRotation(270);
        section04.setTouchable(Touchable.enabled);
        addActor(section04);

        // Both flags are reset here as well as at declaration, so every create starts the puzzle
        // unsolved and unlocked.
        isLocked = false;
        isResolved = false;
    }

}
