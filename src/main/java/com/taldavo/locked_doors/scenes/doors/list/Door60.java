/*
 * Builds a platform-jump puzzle in which a small figure is dragged sideways under a row of boxes
 * and tapped to jump. A box whose bottom centre lies within 40 px of the figure's head bumps up
 * and then vanishes. Bumping the question box while the figure is still at its 0.8 starting scale
 * reveals a mushroom instead. Tapping the mushroom grows the figure to full scale, which lengthens
 * its jump from 184 to 230 px. The door button slides the door halves apart and makes the lift
 * clickable; the lift then zooms the scene, loads the next level and marks this one complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door60 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Image lift;
    private Image doorLeft, doorRight;
    private Image liftArrow;
    private Image button;
    private Image firstBox, secondBox, thirdBox;
    private Image qBox;
    private Image guy;
    private Image mushroom;

    /**
     * Holds the three plain boxes and the question box, so the jump test can loop over every
     * bumpable target; the mushroom stays outside this group.
     */
    private Group boxes;

    private Background background;

    @Override
    public void create() {
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(60);

        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Starts disabled until the button opens the doors.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
             @Override
             public void clicked(InputEvent event, float x, float y) {
                 ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                 // Disabled at once so further taps during the 0.3 s zoom cannot start a second
                 // level load.
                 lift.setTouchable(Touchable.disabled);

                 Door60.this.addAction(Actions.sequence(
                         Actions.scaleTo(1.3f, 1.3f, 0.3f),
                         Actions.run(new Runnable() {
                             @Override
                             public void run() {
                                 Game.getInstance().loadLevel(Door61.class);
                                 PreferencesManager.getInstance().setDoorAsComplete(Door60.this.getInventory().getLevel());
                             }
                         })
                 ));
             }
        });
        addActor(lift);

        liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));

        addActor(liftArrow);

        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/060/background.jpg"));
        // Disabled so it never catches touches itself.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0,200);
        addActor(background);

        button = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/button.png"));
        // Added before the boxes group, so the boxes draw over it and receive hits first wherever
        // they overlap it.
        button.setPosition(154, 660);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                Door60.this.lift.setTouchable(Touchable.enabled);
                // Disabled so a second click cannot push the doors another 100 px apart.
                Door60.this.button.setTouchable(Touchable.disabled);
                Door60.this.doorLeft.addAction(Actions.sequence(Actions.moveTo(Door60.this.doorLeft.getX() - 100,
                        Door60.this.doorLeft.getY(), 1, Interpolation.exp10)));
                Door60.this.doorRight.addAction(Actions.sequence(Actions.moveTo(Door60.this.doorRight.getX() + 100,
                        Door60.this.doorRight.getY(), 1, Interpolation.exp10)));
            }
        });
        addActor(button);

        boxes = new Group();
        addActor(boxes);

        firstBox = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/box.png"));
        firstBox.setPosition(24, 658);
        boxes.addActor(firstBox);

        secondBox = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/box.png"));
        secondBox.setPosition(148, 658);
        boxes.addActor(secondBox);

        thirdBox = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/box.png"));
        thirdBox.setPosition(252, 658);
        boxes.addActor(thirdBox);

        mushroom = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/mushroom.png"));
        mushroom.setPosition(378, 654);
        mushroom.setVisible(false);
        // Starts flattened to zero height; with the bottom-centre origin set next, the later
        // scaleTo(1, 1) makes it grow upward.
        mushroom.setScale(1, 0);
        mushroom.setOrigin(mushroom.getWidth() / 2, 0);
        mushroom.addListener(new ClickListener() {
             @Override
             public void clicked(InputEvent event, float x, float y) {
                 ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                 // Hidden at once so it cannot be clicked again while the guy grows to full scale
                 // over 1 s with a bounce.
                 Door60.this.mushroom.setVisible(false);
                 Door60.this.guy.addAction(Actions.scaleTo(1, 1, 1, Interpolation.bounce));
             }
        });

        // Added directly to the scene rather than to boxes, so the jump test never bumps it.
        addActor(mushroom);

        qBox = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/questionBox.png"));
        // Sits 78 px below the plain boxes' row at y 658.
        qBox.setPosition(378, 580);
        boxes.addActor(qBox);

        guy = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/060/guy.png"));
        guy.setPosition(176, 295);
        // A bottom-centre origin keeps the feet in place when the scale changes from 0.8 to 1.
        guy.setOrigin(guy.getWidth() / 2, 0);
        // This exact 0.8 value is what the question-box test compares against when deciding
        // whether to reveal the mushroom.
        guy.setScale(0.8f);
        guy.addListener(new DragListener() {
            // Scratch vectors reused across events: grabPoint holds the touch x relative to the
            // guy's origin at drag start, and boxBottom is overwritten for each box tested.
            private Vector2 grabPoint = new Vector2(), startPosition = new Vector2(), boxBottom = new Vector2();

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                 // A release without a drag counts as a tap, unless the guy is still jumping or
                 // growing. This check must run before super.touchUp, which clears the dragging
                 // flag.
                 if(!isDragging() && !Door60.this.guy.hasActions()) {
                     ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                     // jump and hit any box right above the guy's head
                     Door60.this.guy.clearActions();
                     // Both the up and down distances are fixed from the current scale when the
                     // sequence is built, so the guy lands where he started even if his scale
                     // changes mid-jump: 230 * 0.8 = 184 px while small, 230 px once grown.
                     Door60.this.guy.addAction(Actions.sequence(Actions.moveBy(0, 230 * Door60.this.guy.getScaleY(), 0.2f),
                             Actions.run(new Runnable() {
                                 @Override
                                 public void run() {
                                     // Runs at the top of the jump and compares each box's bottom
                                     // centre with the guy's top centre, using his unscaled
                                     // height.
                                     for(Actor b : Door60.this.boxes.getChildren()){
                                         // Logs the same distance that the test below computes.
                                         // boxBottom is a reused scratch vector.
                                         Gdx.app.log("DST", "" + boxBottom.set(b.getX() + b.getWidth() / 2, b.getY()).dst(
                                                 Door60.this.guy.getX() + Door60.this.guy.getWidth() / 2,
                                                 Door60.this.guy.getY() + Door60.this.guy.getHeight()));
                                         if (boxBottom.set(b.getX() + b.getWidth() / 2, b.getY()).dst(
                                                 Door60.this.guy.getX() + Door60.this.guy.getWidth() / 2,
                                                 Door60.this.guy.getY() + Door60.this.guy.getHeight()) < 40) {
                                             // Clearing first restarts the bump if the box is
                                             // still moving from an earlier hit.
                                             b.clearActions();
                                             b.addAction(Actions.sequence(
                                                     Actions.moveBy(0, 30, 0.1f),
                                                     Actions.run(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             // While the guy is at exactly 0.8, the question box
                                                             // stays in place and only shows the mushroom, so
                                                             // repeated hits show it again; once his scale has
                                                             // changed, the question box vanishes like the
                                                             // others.
                                                             if (b.equals(Door60.this.qBox) && Door60.this.guy.getScaleX() == 0.8f) {
                                                                 Door60.this.mushroom.setVisible(true);
                                                                 Door60.this.mushroom.addAction(Actions.scaleTo(1, 1, 0.3f));
                                                             } else {
                                                                 b.setVisible(false);
                                                             }
                                                         }
                                                     }),
                                                     Actions.moveBy(0, -30, 0.1f)
                                             ));
                                         }
                                     }
                                 }
                             }),
                             Actions.moveBy(0, -230 * Door60.this.guy.getScaleY(), 0.2f)));
                 }

                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                // Storing x minus the origin here and adding the origin back in drag() cancel out,
                // so the net move is the finger's current local x minus its local x at the grab.
                grabPoint.set(x - Door60.this.guy.getOriginX(), y);
                startPosition.set(Door60.this.guy.getX(), Door60.this.guy.getY());
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Moves horizontally only. Example: grabbed at local x 30 with the finger now at
                // local x 45, the guy moves 15 px right, which puts the finger back at local x 30
                // for the next event.
                Door60.this.guy.moveBy(x - grabPoint.x - Door60.this.guy.getOriginX(), 0);
            }
        });
        addActor(guy);
    }
}
