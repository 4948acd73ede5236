/*
 * Builds a lift-door puzzle scene: two doors hide a lift, a swipe region near an arrow switches
 * which of two hint images shows, and a keypad callback slides the doors open and makes the lift
 * clickable. Clicking the lift zooms the whole scene, then loads Door25 and marks this level
 * complete. The parts share state only through actor fields: the keyboard callback enables the
 * lift, and the swipe listener toggles code01 and code02. Actors are added in drawing order, so
 * later ones draw on top and receive touches first.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door24 extends GameScene implements IGameScene, IFullscreenAdsScene {
	private Keyboard keyboard;
    private Background background;
    private Image code01, code02;
    private Region arrowSwipeRegion;
    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    private Image button;
    private Image arrow;

    @Override
    public void create() {
        // The lift click scales the whole scene to 1.3 around this origin, so scale must start at
        // 1 and the origin sets the zoom centre.
        setScale(1.0f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(24);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // Y grows upward from the bottom, so Game.HEIGHT minus the height minus 136 puts the
        // image's top edge 136 units below the top of the screen.
        lift.setPosition(123, Game.HEIGHT-lift.getHeight()-136);
        // Stays disabled until the keyboard callback enables it, so the lift cannot be used while
        // the doors are shut.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/bell.mp3");
                // Disabled again at once so a second tap during the 0.3 s zoom cannot queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                sound.play();

                // This addAction belongs to the scene itself, so the whole scene zooms before the
                // level switch runs.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door25.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203,500);
        liftArrow.setTouchable(Touchable.disabled);
        // Jumps the arrow instantly (duration 0) to y 420, 470 and 520, holding each for 0.3 s,
        // for a 0.9 s loop; getX() is read once here, so x stays 203.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(),  420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(),  470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(),  520, 0),
                Actions.delay(0.3f)
                )));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/024/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT-doorLeft.getHeight()-162);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/024/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight()-162);
        addActor(doorRight);

        // Added after the lift and doors, so it draws above them.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/024/background.jpg"));
        // With touch disabled, taps fall through to the lift beneath once the lift is enabled.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 460);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The keyboard field is only assigned later in create(), but this runs on a click,
                // after create() has finished.
                keyboard.toggle();
            }
        });
        addActor(button);

        arrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/024/arrow.png"));
        arrow.setPosition(375, 507);
        // Rotation pivots on this point of the arrow image.
        arrow.setOrigin(7, 8);
        addActor(arrow);

        // code01 and code02 share one position and both start hidden; the swipe listener shows at
        // most one of them at a time.
        code01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/024/code01.png"));
        code01.setPosition(191,  670);
        code01.setVisible(false);
        addActor(code01);

        code02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/024/code02.png"));
        code02.setPosition(191,  670);
        code02.setVisible(false);
        addActor(code02);

        arrowSwipeRegion = new Region(370, 400, 150, 200);
        arrowSwipeRegion.addListener(new DragListener() {
            private Vector2 swipe = new Vector2();

            // Stores the start point and returns true so touchUp is delivered for the same touch.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                swipe.set(x, y);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // swipe becomes start minus end, pointing against the finger's motion; a drag down
                // from (50,150) to (50,20) gives (0,130), length 130, angle 90.
                swipe.sub(x, y);
                // Shorter drags are ignored; longer ones play the tap sound even if the angle fits
                // neither band below.
                if(swipe.len() > 100) {
                    Sound sound = ResourcesManager.getInstance().get("sfx/tap.mp3");
                    sound.play();

                    // Angles are degrees counterclockwise from +x, so 50 to 110 means a downward
                    // drag, as in the example above, which tilts the arrow to -45 and shows
                    // code01.
                    if(swipe.angle() < 110 && swipe.angle() > 50) {
                        arrow.setRotation(-45);
                        code01.setVisible(true);
                        code02.setVisible(false);
                    }

                    // 230 to 320 means an upward drag; (50,20) to (50,150) gives (0,-130) at 270,
                    // which tilts the arrow to 45 and shows code02.
                    if(swipe.angle() < 320 && swipe.angle() > 230) {
                        arrow.setRotation(45);
                        code01.setVisible(false);
                        code02.setVisible(true);
                    }
                }
            }
        });
        addActor(arrowSwipeRegion);

        // The Runnable passed to Keyboard with its code string opens the exit whenever Keyboard
        // invokes it.
        keyboard = new Keyboard("0753", new Runnable() {
            @Override
            public void run() {
                Sound sound = ResourcesManager.getInstance().get("sfx/open.mp3");
                sound.play();
                keyboard.toggle();

                // This is the only place the lift becomes clickable.
                lift.setTouchable(Touchable.enabled);
                // Each door slides 100 units outward over 1 s with exp10 easing: the left door
                // from x 141 to 41, the right from 240 to 340.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        });
        // Added last so the keypad draws above every other actor.
        addActor(keyboard);
    }
}
