/*
 * Builds level 38, where the lift opens after a generator is filled and then cranked. Tapping the
 * generator while the selected inventory cell holds the jerry entity sets isGeneratorFilled and
 * clears that cell. Only after that does dragging on the generator brighten the light and count
 * rolls. The fifth roll starts a forever flicker on the light and swaps the inactive button for
 * the active one, whose tap enables the lift and slides the door halves apart. Tapping the lift
 * zooms the scene, loads Door39 and marks this level complete.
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
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door38 extends GameScene implements IGameScene {

    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    private Image generator;
    private Entity jerry;
    private Image buttonInactive, button;
    private Image light;
    private Background background;
    /**
     * Shared by the generator's two listeners: the click listener sets it, and the drag listener
     * reads it to decide whether dragging counts.
     */
    private Boolean isGeneratorFilled;


    @Override
    public void create() {

        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(38);
        isGeneratorFilled = false;

        // LIFT
        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Stays untouchable until the active button's listener enables it.
        lift.setTouchable(Touchable.disabled);

        lift.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once so that a repeated tap during the 0.3 s zoom cannot load the
                // next level twice.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override public void run() {
                                // Runs only after the 0.3 s zoom around (240, 500) has finished.
                                Game.getInstance().loadLevel(Door39.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());

                            }
                        })
                ));
            }
        });

        addActor(lift);

        // LIFT_ARROW
        liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);

        // Instant hops between y 420, 470 and 520, 0.3 s apart. x is fixed at 203 because getX()
        // is read once here.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));

        addActor(liftArrow);


        // DOORS
        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/038/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/038/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);


        // BACKGROUND
        background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/038/background.jpg"));
        // Drawn over the lift and doors, so it must stay untouchable for taps to reach them.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // LIGHT
        light = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/038/light.png"));
        light.setPosition(120, 640);
        // Alpha 0 hides the light at first. The drag listener raises it in steps and fades it back
        // out.
        light.setColor(1, 1, 1, 0);
        addActor(light);


        // GENERATOR
        generator = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/038/generator.png"));
        generator.setPosition(0, 250);

        generator.addListener(new DragListener(){

            // startPoint holds the touch-down point. isRolled lets each gesture count at most one
            // roll. iteration counts rolls across gestures and is never reset in this scene.
            private Vector2 startPoint;
            private boolean isRolled;
            private int iteration;

            {
                startPoint = new Vector2();
                iteration = 0;
            }

            @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Reset on each touch so that a new gesture can count one more roll.
                isRolled = false;
                startPoint.set(x, y);
                // Returning DragListener's own result keeps its drag tracking working, so
                // touchDragged keeps arriving for this gesture.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if(isGeneratorFilled && !isRolled){
                    // Each drag event adds 0.05 alpha, so about 20 events take the light from 0 to
                    // fully opaque within one gesture.
                    light.setColor(1, 1, 1, light.getColor().a + 0.05f);
                    // cpy() keeps startPoint untouched, because sub() changes the vector it is
                    // called on.
                    // Distance is taken from the touch-down point, so the 300 px must be covered
                    // within one gesture.
                    if(startPoint.cpy().sub(x, y).len() > 300){
                        // Example: touch down at (0, 0). A drag to (180, 240) is exactly 300 away
                        // and does not count. A drag to (200, 240) is about 312 away and counts
                        // once, and later drags in the same gesture are ignored.
                        isRolled = true;
                        iteration++;
                        // Five counted gestures are needed. From the fifth counted roll on, this
                        // branch runs instead of the fade-out.
                        if(iteration >= 5){
                            ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                            // Alternating 0.01 s fades repeat forever, so the light keeps
                            // flickering for the rest of the scene.
                            light.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                                    Actions.fadeOut(0.01f),
                                    Actions.fadeIn(0.01f)
                            )));
                            // button is assigned further down in create() and read here at drag
                            // time. Both buttons sit at (370, 480), so swapping visibility
                            // replaces the inactive picture with the tappable one.
                            button.setVisible(true);
                            buttonInactive.setVisible(false);
                        } else{
                            ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                            // Before the fifth roll, the light fades back out after each counted
                            // roll.
                            light.addAction(Actions.fadeOut(0.1f));
                        }
                    }
                }
            }

            @Override public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Lifting the finger fades the light out whether or not a roll was counted.
                light.addAction(Actions.fadeOut(0.1f));
                super.touchUp(event, x, y, pointer, button);
            }
        });

        generator.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                // Nothing happens unless an inventory cell is selected.
                if(getInventory().getActiveCell() != null) {
                    if (getInventory().getActiveCell().getEntity().equals(jerry) && !isGeneratorFilled) {
                        ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                        isGeneratorFilled = true;
                        // The selected cell is reset once the generator takes jerry. The
                        // !isGeneratorFilled test stops a second fill from clearing another cell.
                        getInventory().getActiveCell().reset();
                    }
                }
            }
        });

        addActor(generator);


        // JERRY
        jerry =  new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/038/jerry.png"));
        jerry.setPosition(300, 200);
        addActor(jerry);


// BUTTONS
        buttonInactive = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonMonoInActive.png"));
        buttonInactive.setPosition(370, 480);
        buttonInactive.setVisible(true);
        addActor(buttonInactive);

        button = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonMonoActive.png"));
        button.setPosition(370, 480);
        // Hidden until the fifth roll. A hidden actor gets no hits, so the doors cannot be opened
        // earlier.
        button.setVisible(false);
        button.addListener(new ClickListener(){
            @Override public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                lift.setTouchable(Touchable.enabled);
                // Disabled after one tap so the door halves slide only once.
                button.setTouchable(Touchable.disabled);


                // The left half moves from x 141 to 41 and the right half from 240 to 340, each
                // over 1 s with exp10 easing.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(
                        doorLeft.getX() - 100,
                        doorLeft.getY(), 1, Interpolation.exp10))
                );
                doorRight.addAction(Actions.sequence(Actions.moveTo(
                        doorRight.getX() + 100,
                        doorRight.getY(), 1, Interpolation.exp10))
                );
            }
        });

        addActor(button);

    }
}
