/*
 * Builds a lift puzzle level in which the doors open only when the key is used on them; clicking
 * the lift behind them then zooms the scene and loads the next door level. Actors are added back
 * to front: the lift sits behind the sliding doors, the background is drawn over both, and the
 * puzzle pieces go on top. The background is untouchable, so clicks fall through to the doors
 * beneath it. The side puzzle runs in a fixed order: dragging rock02 left to its stop sets
 * isLeverReady, only then can the bone be placed at rock01, and clicking the placed bone tilts it
 * and rock01.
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
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door72 extends GameScene implements IGameScene, IFullscreenAdsScene {

    private Background background;
    private Image rock01, rock02;
    private Entity bone;
    private Entity key;
    private Image doorLeft, doorRight;
    private Image lift, liftArrow;

    /**
     * Set true only when the rock02 drag reaches its left stop; until then rock01 refuses the
     * bone.
     */
    private boolean isLeverReady;

    /**
     * A second bone image, hidden until the bone is used on rock01; it is separate from the bone
     * entity, which is cleared from the active inventory cell.
     */
    private Image placedBone;

    @Override
    public void create() {
        // Scale 1 with origin 240,500 is the starting point for the 1.3x zoom that the lift click
        // plays on the whole scene.
        setScale(1);
        setOrigin(240, 500);
        getInventory().setLevelIndex(72);
        isLeverReady = false;

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Disabled until the key opens the doors, so the lift cannot be clicked through a closed
        // door.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Disabled again at once, so a second click during the 0.3 s zoom cannot queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door73.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Zero-duration moves make the arrow jump between y 420, 470 and 520, holding each for 0.3
        // s, in a 0.9 s loop; the starting y of 500 is replaced on the first step.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        // Both halves share one listener, so using the key on either half opens both.
        doorLeft.addListener(doorsClickListener);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        doorRight.addListener(doorsClickListener);
        addActor(doorRight);

        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        bone = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/bone.png"));
        bone.setPosition(218, 287);
        addActor(bone);

        key = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/key.png"));
        key.setPosition(182, 316);
        addActor(key);

        rock01 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/rock01.png"));
        rock01.setPosition(75, 316);
        // Pivot for the 5 degree tilt applied when the placed bone is clicked.
        rock01.setOrigin(19, 17);
        rock01.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // All three conditions must hold: an inventory cell is selected, its entity is the
                // bone, and rock02 has already been pushed aside. The null check comes first, so
                // getEntity is never called when no cell is selected.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(bone) && isLeverReady) {
                    ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                    // Clearing the cell uses up the bone; the hidden placedBone image then stands
                    // in for it.
                    getInventory().getActiveCell().reset();
                    placedBone.setVisible(true);
                }
            }
        });
        addActor(rock01);

        rock02 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/rock02.png"));
        rock02.setPosition(348, 322);
        rock02.addListener(new DragListener() {
            // Per-listener state: isMovable ends the drag for good, and pos keeps the touch point
            // in rock02's local coordinates.
            private boolean isMovable = true;
            private Vector2 pos = new Vector2();

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                // Touch x and y are local to rock02, so moving the actor by x minus this grab
                // point keeps the same spot under the finger.
                pos.set(x, y);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

                if (isMovable) {
                    // Only horizontal motion is applied. Example: grabbed at local x 10 and
                    // dragged to local x 40, the rock moves 30 right, then is clamped back to 348
                    // if that carries it past its start.
                    rock02.moveBy (x - pos.x, 0);

                    // Reaching x 275 fixes the rock at the stop, arms the lever and removes this
                    // listener, so the rock cannot be dragged back.
                    if (rock02.getX() <= 275) {
                        rock02.setX(275);
                        isMovable = false;
                        isLeverReady = true;
                        rock02.removeListener(this);
                    }

                    // 348 is the starting x, so the rock can never move right of where it began.
                    if (rock02.getX() >= 348) {
                        rock02.setX(348);
                    }
                }
            }
        });
        addActor(rock02);

        placedBone = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/072/bone.png"));
        placedBone.setPosition(248, 310);
        // This origin and the 75 degree starting rotation give the bone its raised angle before a
        // click turns it down.
        placedBone.setOrigin(13, 26);
        placedBone.setRotation(75);
        placedBone.setVisible(false);
        placedBone.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Checked against 74 rather than 75: once the 45 degree turn toward 30 has moved
                // the bone below 74, further clicks do nothing.
                if (placedBone.getRotation() >= 74) {
                    ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                    placedBone.addAction(Actions.rotateBy(-45, 1));
                    rock01.addAction(Actions.rotateBy(5, 1));
                    // rock01 stops taking clicks after it tilts.
                    rock01.setTouchable(Touchable.disabled);
                }
            }
        });
        addActor(placedBone);
    }

    /**
     * Plays a tap on every click. Only with the key selected does it consume the key, enable the
     * lift and slide the door halves 100 px apart over 1 s.
     */
    private ClickListener doorsClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
            if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(key)) {
                getInventory().getActiveCell().reset();

                ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                lift.setTouchable(Touchable.enabled);
                // Targets are taken from the current x, so each half ends 100 px from where it
                // stood when the key was used.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
            }
        }
    };
}
