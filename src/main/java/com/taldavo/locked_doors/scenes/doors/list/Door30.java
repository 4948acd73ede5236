/*
 * Builds the level-30 scene and wires its puzzle through touchable flags and one shared boolean.
 * The lift starts untouchable, and the wall button slides the two door halves apart and makes the
 * lift clickable. Separately, the keyboard region toggles a Keyboard whose callback sets
 * isMachineReady and disables the region; only then does a clock click spin both hands and fade
 * the future overlay, after which that overlay stops catching clicks. Clicking the lift zooms the
 * whole scene and loads Door31. Actors are added in draw order, so later ones paint over earlier
 * ones and are hit-tested before them.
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
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Door30 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Image lift, liftArrow, button;
    private Background background;
    private Image doorLeft, doorRight;
    private Image clock, arrow1, arrow2;
    private Keyboard keyboard;
    private Region keyboardRegion;
    private Image future;
    /**
     * Set to false in create and to true only by the keyboard callback. The keyboard region and
     * the clock both read it, so it decides which of the two responds to clicks.
     */
    private Boolean isMachineReady;

    @Override
    public void create() {
        // The lift click later scales the whole scene to 1.3 around this origin at (240, 500).
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(30);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The y is measured down from the top, so the lift's top edge sits 136 units below
        // Game.HEIGHT whatever the texture height.
        lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136);
        // Stays untouchable until the button handler enables it, so the lift cannot be used while
        // the doors are shut.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling itself at once stops a second click from queuing another zoom and
                // level load during the 0.3 s animation.
                lift.setTouchable(Touchable.disabled);

                // addAction here targets the scene, not the lift, so the zoom grows around the
                // scene origin. loadLevel and the completion write run only after the 0.3 s zoom
                // ends, in that order.
                addAction(sequence(
                        scaleTo(1.3f, 1.3f, 0.3f),
                        run(
                                new Runnable() {
                                    public void run() {
                                        Game.getInstance().loadLevel(Door31.class);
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
        // Zero-duration moves make the arrow jump between y 420, 470 and 520, pausing 0.3 s at
        // each. One cycle takes 0.9 s and repeats without end.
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

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/030/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/030/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // Added after the doors so it draws over them. It is made untouchable so clicks pass
        // through to the doors and lift beneath.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/030/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonMonoActive.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // Disabling the button keeps a second click from sliding the halves another 100
                // units.
                lift.setTouchable(Touchable.enabled);
                button.setTouchable(Touchable.disabled);

                // Each half moves 100 units from its current x over 1 s, left 141 → 41 and right
                // 240 → 340, and exp10 eases steeply in and out.
                doorLeft.addAction(sequence(
                        moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)
                ));

                doorRight.addAction(sequence(
                        moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)
                ));
            }
        });
        addActor(button);

        // Left touchable and added after the button, so it is hit-tested before the button, lift
        // and doors wherever it overlaps them, until the clock sequence disables it.
        future = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/030/future.jpg"));
        future.setPosition(0, 200);
        addActor(future);

        isMachineReady = false;
        // Added after future, so it is hit-tested before the overlay.
        keyboardRegion = new Region(75, 450, 60, 90);
        keyboardRegion.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Guard keeps the keyboard from being toggled again once the callback has accepted
                // input; that callback also disables the region itself.
                if (!isMachineReady) {
                    keyboard.toggle();
                }
            }
        });
        addActor(keyboardRegion);

        clock = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/030/clock.png"));
        clock.setPosition(192, 656);
        clock.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks made before the keyboard callback has run do nothing and leave the clock
                // touchable, so it can be tried again.
                if (isMachineReady) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    // Disabled only on the ready path, so the spin and fade run once.
                    clock.setTouchable(Touchable.disabled);

                    // Over 2 s arrow1 turns 3600° (ten full turns) and arrow2 turns 600°, so
                    // arrow2 ends 240° past its start angle.
                    arrow1.addAction(Actions.rotateBy(3600, 2f, Interpolation.exp10));
                    arrow2.addAction(Actions.rotateBy(600, 2f, Interpolation.exp10));
                    // fadeOut only lowers alpha. The trailing run step is what stops the
                    // transparent image from still catching clicks.
                    future.addAction(sequence(
                            fadeOut(2f, Interpolation.exp10),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    future.setTouchable(Touchable.disabled);
                                }
                            })
                    ));
                }
            }
        });
        addActor(clock);
        // The clock listener reads arrow1 and arrow2 only at click time, by which point create has
        // assigned them.
        arrow1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/030/arrow.png"));
        arrow1.setPosition(241, 696);
        arrow1.setScaleY(0.8f);
        // Origin (2, 8) is the pivot for the initial -35° tilt and the later spin; the 0.8 y-scale
        // draws this hand shorter than arrow2.
        arrow1.setOrigin(2, 8);
        arrow1.rotateBy(-35);
        arrow1.setTouchable(Touchable.disabled);
        addActor(arrow1);
        arrow2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/030/arrow.png"));
        arrow2.setPosition(241, 696);
        arrow2.setOrigin(2, 8);
        arrow2.rotateBy(70);
        arrow2.setTouchable(Touchable.disabled);
        addActor(arrow2);

        // Added last, so it draws above every other actor and is hit-tested first. Its callback is
        // the only place isMachineReady becomes true.
        keyboard = new Keyboard(
                "1895",
                new Runnable() {
                    @Override
                    public void run() {
                        ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                        // The callback toggles the keyboard once more, and disabling the region
                        // blocks any later toggles through it.
                        keyboard.toggle();
                        isMachineReady = true;
                        keyboardRegion.setTouchable(Touchable.disabled);
                    }
                }
        );
        addActor(keyboard);
    }
}
