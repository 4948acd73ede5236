/*
 * Builds a lift-door puzzle scene where a rag item is used on two blood stains and a keypad
 * callback opens the doors. A stain fades when dragged over while the inventory's active cell
 * holds the rag. The keyboard callback plays a sound, slides the doors apart and enables the lift.
 * Clicking the lift zooms the whole scene, then loads Door26 and marks this level complete. Actors
 * are added in drawing order, so the rag and keypad draw above the stains and background.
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door25 extends GameScene implements IGameScene {
	private Keyboard keyboard;
	private Background background;
    private Entity rag;
    private Image blood01, blood02;
    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    private Image button;
    
    @Override
    public void create() {
         // Scale starts at 1, and the origin is the zoom centre for the lift click's scaleTo on
         // the scene.
         setScale(1.0f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(25);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT-lift.getHeight()-136);
        // Stays disabled until the keyboard callback enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/bell.mp3");
                // Disabled on the first click so taps during the 0.3 s zoom cannot trigger a
                // second load.
                lift.setTouchable(Touchable.disabled);
                sound.play();

                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door26.class);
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
        // Steps the arrow through y 420, 470 and 520 with zero-duration moves and 0.3 s holds, a
        // 0.9 s loop at fixed x 203.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(),  420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(),  470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(),  520, 0),
                Actions.delay(0.3f)
                )));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/025/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT-doorLeft.getHeight()-162);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/025/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight()-162);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/025/background.jpg"));
        // With touch disabled, taps reach the lift drawn beneath the background.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 460);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/tap.mp3");
                sound.play();
                // The keyboard field is only assigned further down, but this runs on a click,
                // after create() returns.
                keyboard.toggle();
            }
        });
        addActor(button);

        blood01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/025/blood.png"));
        // Both stains use the same texture; this one starts at x -31, partly past the left edge.
        blood01.setPosition(-31, 475);
        blood01.addListener(new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Checks for null first because no inventory cell may be active; equals(rag) reads
                // the rag field, which is set later in create() but before any drag can fire.
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(rag)) {
                    // Fades to half opacity over 0.1 s, and disabling touch stops further drag
                    // events on this stain, so the fade runs once.
                    blood01.addAction(Actions.alpha(0.5f, 0.1f));
                    blood01.setTouchable(Touchable.disabled);
                }
            }
        });
        addActor(blood01);

        blood02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/025/blood.png"));
        blood02.setPosition(332, 413);
        blood02.addListener(new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Same rag check and one-time fade as for blood01.
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(rag)) {
                    blood02.addAction(Actions.alpha(0.5f, 0.1f));
                    blood02.setTouchable(Touchable.disabled);
                }
            }
        });
        addActor(blood02);

        rag = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/025/rag.png"));
        rag.setPosition(349, 249);
        // Added after both stains, so the rag draws over them.
        addActor(rag);

        // The callback is passed to Keyboard with its code string; when invoked, it opens the
        // exit.
        keyboard = new Keyboard("4164", new Runnable() {
            @Override
            public void run() {
                Sound sound = ResourcesManager.getInstance().get("sfx/open.mp3");
                sound.play();

                keyboard.toggle();

                // This is the only place the lift becomes clickable.
                lift.setTouchable(Touchable.enabled);
                // The doors slide 100 units outward over 1 s with exp10 easing: left from 141 to
                // 41, right from 240 to 340.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        });
        // Added last so the keypad draws above everything else.
        addActor(keyboard);
    }
}
