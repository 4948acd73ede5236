/*
 * Builds the level-66 puzzle scene: a lift behind two sliding doors, a pig with a balloon, a rope,
 * an empty and a full bucket, and a water patch. The puzzle has three steps, each a tap on a
 * target while a given entity is the active inventory cell: rope onto the rope spot, empty bucket
 * onto the placed rope, full bucket onto the water. Each step resets the active cell and reveals
 * the next prop. The last step starts a timed chain that swaps the pig images, opens the doors and
 * enables the lift. A tap on the lift then zooms the scene and loads Door67.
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
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

/**
 * Scene for level 66; all actors are created and wired in create(), and the puzzle progress is
 * held only in the visibility of its actors.
 */
public class Door66 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Image lift;
    private Image doorLeft;
    private Image doorRight;
    private Image liftArrow;
    private Image pigActive;
    private Image pigInactive;
    private Image balloon;
    private Background background;
    private Entity rope;
    private Image ropeUsed;
    /**
     * bucketEmpty and bucketFull share one position; bucketFull stays hidden until the empty
     * bucket is used on the placed rope.
     */
    private Entity bucketEmpty;
    private Entity bucketFull;
    private Image water;
    /**
     * ropeRegion and waterRegion are tap targets laid over the rope spot and the water rectangle.
     */
    private Region ropeRegion;
    private Region waterRegion;

    @Override
    public void create() {
        setScale(1);
        // The origin is the point the lift-click scaleTo zooms the whole scene around.
        setOrigin(240, 500);

        getInventory().setLevelIndex(66);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The y is measured from the top: the lift's top edge ends up 136 units below Game.HEIGHT.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling again at once stops a second tap during the 0.3 s zoom from queueing
                // another level load.
                lift.setTouchable(Touchable.disabled);
                // The action runs on the scene itself, so the whole scene grows to 1.3x around
                // (240, 500) before the next level is loaded and this door is saved as complete.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door67.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow moves with no tween: it jumps 420 → 470 → 520 every 0.3 s and loops, so the
        // start y of 500 is replaced on the first frame.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.moveTo(liftArrow.getX(), 420, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 470, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 520, 0),
                        Actions.delay(0.3f)
                )
        ));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        // Added after the lift, so each door half draws over it until the halves slide apart.
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/066/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        // Added after the doors, so it draws on top of them and of the lift.
        addActor(background);

        water = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/water.png"));
        water.setPosition(397, 355);
        // Hidden until the full bucket is poured on waterRegion.
        water.setVisible(false);
        addActor(water);

        pigInactive = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/pigInactive.png"));
        pigInactive.setPosition(190, 206);
        addActor(pigInactive);

        pigActive = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/pigActive.png"));
        pigActive.setPosition(303, 311);
        pigActive.setVisible(false);
        addActor(pigActive);

        balloon = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/balloon.png"));
        balloon.setPosition(265, 266);
        balloon.setScale(1);
        // Each loop waits 2 s, then rocks +10° and −10° fifteen times at 0.1 s per half, which is
        // 3 s of wobble with no net rotation, about 5 s per loop.
        balloon.addAction(Actions.repeat(RepeatAction.FOREVER,
                        Actions.sequence(
                                Actions.delay(2),
                                Actions.repeat(15,
                                        Actions.sequence(
                                                Actions.rotateBy(10, 0.1f, Interpolation.exp5),
                                                Actions.rotateBy(-10, 0.1f, Interpolation.exp5)
                                        )
                                )
                        )
                )
        );
        addActor(balloon);

        ropeUsed = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/066/ropeUsed.png"));
        ropeUsed.setPosition(6, 415);
        ropeUsed.setVisible(false);
        ropeUsed.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only acts while the active cell holds bucketEmpty; the check for null comes
                // first because getEntity() is called on the cell.
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(bucketEmpty)){
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    getInventory().getActiveCell().reset();
                    // Shows the full bucket at the empty bucket's spot, so it can then be used on
                    // waterRegion.
                    bucketFull.setVisible(true);
                }
            }
        });
        addActor(ropeUsed);

        rope = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/066/rope.png"));
        rope.setPosition(373, 461);
        addActor(rope);

        bucketEmpty = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/066/bucketEmpty.png"));
        bucketEmpty.setPosition(61, 287);
        addActor(bucketEmpty);

        bucketFull = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/066/bucketFull.png"));
        bucketFull.setPosition(61, 287);
        bucketFull.setVisible(false);
        addActor(bucketFull);

        ropeRegion = new Region(ropeUsed.getX(), ropeUsed.getY(), ropeUsed.getWidth(), ropeUsed.getHeight());
        ropeRegion.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(rope)){
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    // Hiding the region ends this step, so the rope cannot be placed twice.
                    ropeRegion.setVisible(false);
                    getInventory().getActiveCell().reset();
                    ropeUsed.setVisible(true);
                }
            }
        });
        addActor(ropeRegion);

        // Sized from water's rectangle while water is still hidden; added last, so it sits on top
        // of every other actor.
        waterRegion = new Region(water.getX(), water.getY(), water.getWidth(), water.getHeight());
        waterRegion.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(bucketFull)){
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    getInventory().getActiveCell().reset();
                    // Hiding the region stops a second pour from restarting the pig chain.
                    waterRegion.setVisible(false);
                    water.setVisible(true);
                    // Timeline after the pour: wait 3 s, fade the inactive pig out over 0.3 s,
                    // swap images, fade the active pig in over 0.3 s, then open the doors, about
                    // 3.6 s in all.
                    pigInactive.addAction(Actions.sequence(
                            Actions.delay(3),
                            Actions.fadeOut(0.3f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    pigInactive.setVisible(false);
                                    balloon.setVisible(false);
                                    // Alpha is set to 0 before the image is shown, so fadeIn
                                    // starts from fully transparent and avoids a one-frame flash.
                                    pigActive.setColor(1,1,1,0);
                                    pigActive.setVisible(true);
                                    pigActive.addAction(Actions.sequence(
                                            Actions.fadeIn(0.3f),
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                                                    // This is the only place the lift is enabled, so the
                                                    // level can be left only after the pig swap ends.
                                                    lift.setTouchable(Touchable.enabled);
                                                    // Each half slides 100 units outward over 1 s: left
                                                    // to x 41, right to x 340.
                                                    doorLeft.addAction(Actions.sequence(
                                                            Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1, Interpolation.exp10)
                                                    ));
                                                    doorRight.addAction(Actions.sequence(
                                                            Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1, Interpolation.exp10)
                                                    ));
                                                }
                                            })
                                    ));
                                }
                            })
                    ));
                }
            }
        });
        addActor(waterRegion);
    }
}
