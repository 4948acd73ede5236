/*
 * Builds one level as nine Room groups linked by arrow buttons, with only r21 shown at first. Room
 * r00 holds the lift, the two door halves and an animated skeleton, and r02 holds the sword
 * entity. Clicking the skeleton body while the sword is the active inventory item moves the
 * skeleton aside, drops its hand, shrinks both door halves and makes the lift clickable. Clicking
 * the lift then zooms the scene and loads Door62. Links are wired only after every room exists,
 * and each Room builds its arrow images inside act on the next frame.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import java.util.HashMap;

/**
 * Scene for level 61; all actors are built in create, and the private fields let the click
 * listeners reach actors made elsewhere in create.
 */
public class Door61 extends GameScene implements IGameScene {

    @Override
    public void create() {
        this.setScale(1f);
        // Pivot for the whole scene's scaling; the lift click scales the scene to 1.3 around this
        // point.
        this.setOrigin(240, 500);
        // The lift listener later reads this back through getInventory().getLevel() when it
        // records the level as complete.
        this.getInventory().setLevelIndex(61);

        final Group g00 = new Group(); // lift

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setScale(0.9f);
        // The y is measured down from the top edge: Game.HEIGHT minus the image height minus 126
        // puts the image's top 126 units below the top of the screen.
        lift.setPosition(135, Game.HEIGHT - lift.getHeight() - 126);
        // Starts unclickable; the only place that enables it is the skeleton listener, after the
        // sword has been used.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once so that a second click during the 0.3 s zoom cannot queue
                // another level load.
                lift.setTouchable(Touchable.disabled);
                // addAction resolves to the Door61 scene, not the lift, so the whole scene scales
                // to 1.3 before the Runnable loads Door62 and records the level as complete.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door62.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })));
            }
        });
        g00.addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow jumps instantly (zero-duration moves) from y 420 to 470 to 520, holding 0.3 s
        // at each, a 0.9 s loop; its x stays at the 203 read here, and the starting y of 500 shows
        // only until the first step runs.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0f),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0f),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0f),
                Actions.delay(0.3f))));
        g00.addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/doorLeft.jpg"));
        // With the default (0,0) origin, the later x-scale to 0.1 shrinks this half toward its
        // left edge.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
        doorLeft.setScale(1f,1f);
        g00.addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
        g00.addActor(doorRight);

        // Frame drawn over the door halves; disabling touch lets hits fall through to the actors
        // beneath it.
        final Image door = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/door.png"));
        door.setPosition(106, 338);
        door.setTouchable(Touchable.disabled);
        g00.addActor(door);

        skeletonBody = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/skeletonBody.png"));
        skeletonBody.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Does nothing unless an inventory cell is active and its entity is the sword
                // created in r02; any other item, or no selection, leaves the skeleton in place.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(sword)) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    // Disabled first, so the opening sequence runs once.
                    skeletonBody.setTouchable(Touchable.disabled);
                    skeletonBody.addAction(Actions.moveBy(120,0,1f, Interpolation.sineOut));
                    skeletonHead.addAction(Actions.moveBy(120,0,1f, Interpolation.sineOut));
                    // Clearing the endless swing before the drop keeps the two actions from
                    // fighting; the hand keeps whatever angle it had when clicked.
                    skeletonHand.clearActions();
                    skeletonHand.addAction(Actions.moveBy(0,-300,0.6f, Interpolation.bounceOut));

                    ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                    // The only place the lift becomes clickable, which ties the level's exit to
                    // using the sword here.
                    lift.setTouchable(Touchable.enabled);
                    doorLeft.addAction(Actions.sequence(
                            Actions.scaleTo(0.1f, 1f, 1f, Interpolation.exp10)
                    ));
                    // Origin moved to the right edge so that this half shrinks toward the right
                    // while doorLeft shrinks toward the left, opening the gap from the middle.
                    doorRight.setOrigin(doorRight.getWidth(), 0);
                    doorRight.addAction(Actions.sequence(
                            Actions.scaleTo(0.1f, 1f, 1f, Interpolation.exp10)
                    ));
                }
            }
        });
        skeletonBody.setPosition(156, 264);
        g00.addActor(skeletonBody);

        skeletonHand = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/skeletonHand.png"));
        skeletonHand.setPosition(141, 566);
        // Pivot for the swing: the hand rotates +70 degrees then back over 1 s each, a 2 s loop,
        // until the skeleton click clears it.
        skeletonHand.setOrigin(75,8);
        skeletonHand.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.rotateBy(70, 1f, Interpolation.sineOut),
                Actions.rotateBy(-70, 1f, Interpolation.sineOut)
        )));
        g00.addActor(skeletonHand);

        skeletonHead = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/skeletonHead.png"));
        skeletonHead.setPosition(239, 568);
        // The head rocks 10 degrees each way around this pivot, 1.3 s per half, a 2.6 s loop, and
        // it keeps rocking after the skeleton is moved.
        skeletonHead.setOrigin(13,4);
        skeletonHead.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.rotateBy(10, 1.3f, Interpolation.sineOut),
                Actions.rotateBy(-10, 1.3f, Interpolation.sineOut)
        )));
        g00.addActor(skeletonHead);


        // Hidden at start like every room but r21; it becomes visible only when a neighbour's
        // arrow leads into it.
        r00 = new Room(g00, false);
        addActor(r00);

        r10 = new Room();
        addActor(r10);

        Group g02 = new Group();

            sword = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/061/sword.png"));
            sword.setPosition(117, 264);
            g02.addActor(sword);

        // Carries the sword, so the player must reach this room before the skeleton can be opened.
        r02 = new Room(g02, false);
        addActor(r02);


        r01 = new Room();
        addActor(r01);

        r11 = new Room();
        addActor(r11);

        r12 = new Room();
        addActor(r12);




        r20 = new Room();
        addActor(r20);

        // The only room created visible, so the player starts here.
        r21 = new Room(true);
        addActor(r21);

        r22 = new Room();
        addActor(r22);


        // Links are set after every room exists, because a field read earlier would still be null.
        // A null target adds no arrow, since Room.act skips null entries. Links are not always
        // mutual: r22 has only LEFT, and r00 and r01 have only BACKWARD. Example route from the
        // start: r21 FORWARD to r11, RIGHT to r12, FORWARD to r02 for the sword.
        r00.setNavigateDirection(Room.RoomNavigationDirection.BACKWARD, r10);

        r01.setNavigateDirection(Room.RoomNavigationDirection.BACKWARD, r11);

        r02.setNavigateDirection(Room.RoomNavigationDirection.BACKWARD, r12);

        r10.setNavigateDirection(Room.RoomNavigationDirection.FORWARD, r00);
        r10.setNavigateDirection(Room.RoomNavigationDirection.BACKWARD, r20);

        r11.setNavigateDirection(Room.RoomNavigationDirection.FORWARD, r01);
        r11.setNavigateDirection(Room.RoomNavigationDirection.RIGHT, r12);
        r11.setNavigateDirection(Room.RoomNavigationDirection.BACKWARD, r21);

        r12.setNavigateDirection(Room.RoomNavigationDirection.FORWARD, r02);
        r12.setNavigateDirection(Room.RoomNavigationDirection.LEFT, r11);

        r20.setNavigateDirection(Room.RoomNavigationDirection.FORWARD, r10);
        r20.setNavigateDirection(Room.RoomNavigationDirection.RIGHT, r21);

        r21.setNavigateDirection(Room.RoomNavigationDirection.FORWARD, r11);
        r21.setNavigateDirection(Room.RoomNavigationDirection.RIGHT, r22);
        r21.setNavigateDirection(Room.RoomNavigationDirection.LEFT, r20);

        r22.setNavigateDirection(Room.RoomNavigationDirection.LEFT, r21);

    }

    private Room r00;

    private Room r10;
    private Room r20;

    private Room r02;
    private Room r01;
    private Room r11;
    private Room r12;
    private Room r21;
    private Room r22;

    /**
     * The skeleton listener uses skeletonHand and skeletonHead, which are assigned later in
     * create; this works because the listener runs only on a click, after create has finished.
     */
    private Image skeletonBody, skeletonHand, skeletonHead;
    private Image doorLeft, doorRight, lift, liftArrow;
    private Entity sword;

    /**
     * A screen of the level: a background, a navigation layer for arrow images and an optional
     * group of objects, plus a map from direction to the neighbouring Room. Arrows are built
     * lazily in act from that map.
     */
    private static class Room extends Group {

        /**
         * Set by setNavigateDirection and cleared at the end of act, so arrows are rebuilt at most
         * once per frame after a change.
         */
        private boolean isDirectionChanged;
        private HashMap<RoomNavigationDirection, Room> directions;

        /**
         * Each stays null until act finds a non-null target for its direction; once built it is
         * never removed.
         */
        private Image navigateLeft, navigateRight, navigateForward, navigateBackward;
        private Group navigation;

        public Room(Group objects, boolean isVisible) {
            this.setVisible(isVisible);

            Image background = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/background.jpg"));
            background.setPosition(0, 200);
            this.addActor(background);

            navigation = new Group();
            // Added before the objects, so objects draw above the arrows and receive hits first
            // where they overlap.
            this.addActor(navigation);

            // A null group adds nothing, leaving a background-only room with arrows.
            if (objects != null) this.addActor(objects);

            directions = new HashMap<RoomNavigationDirection, Room>();
            isDirectionChanged = false;
        }

        public Room() {
            this(null, false);
        }

        public Room(boolean isVisible) {
            this(null, isVisible);
        }

        private void setNavigateDirection(RoomNavigationDirection direction, Room target) {
            // A second call for the same direction replaces the target in the map, but an arrow
            // already built stays and leads to the new target, since the listener reads the map at
            // click time.
            directions.put(direction, target);
            isDirectionChanged = true;
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            // Each branch builds its arrow only when the entry is non-null and the image does not
            // exist yet, so repeated calls never duplicate arrows. All four share one listener,
            // which tells them apart by event target.
            if (isDirectionChanged) {
                if (directions.containsKey(RoomNavigationDirection.FORWARD) && directions.get(RoomNavigationDirection.FORWARD) != null) {
                    if (navigateForward == null) {
                        navigateForward = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/navigateForward.png"));
                        navigateForward.setPosition(195, 364);
                        navigateForward.addListener(navigateButtonClickListener);
                        navigation.addActor(navigateForward);
                    }
                }
                if (directions.containsKey(RoomNavigationDirection.BACKWARD) && directions.get(RoomNavigationDirection.BACKWARD) != null) {
                    if (navigateBackward == null) {
                        navigateBackward = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/navigateBackward.png"));
                        navigateBackward.setPosition(182, 210);
                        navigateBackward.addListener(navigateButtonClickListener);
                        navigation.addActor(navigateBackward);
                    }
                }
                if (directions.containsKey(RoomNavigationDirection.LEFT) && directions.get(RoomNavigationDirection.LEFT) != null) {
                    if (navigateLeft == null) {
                        navigateLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/navigateLeft.png"));
                        navigateLeft.setPosition(55, 310);
                        navigateLeft.addListener(navigateButtonClickListener);
                        navigation.addActor(navigateLeft);
                    }
                }
                if (directions.containsKey(RoomNavigationDirection.RIGHT) && directions.get(RoomNavigationDirection.RIGHT) != null) {
                    if (navigateRight == null) {
                        navigateRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/061/navigateRight.png"));
                        navigateRight.setPosition(369, 310);
                        navigateRight.addListener(navigateButtonClickListener);
                        navigation.addActor(navigateRight);
                    }
                }
                isDirectionChanged = false;
            }
        }

        /**
         * One listener serves all four arrows. The target field only holds the room chosen by the
         * latest click.
         */
        public ClickListener navigateButtonClickListener = new ClickListener() {
            private Room target;
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                // A target is non-null here because this arrow is built only after a non-null
                // entry. The target fades in from alpha 0 over 0.3 s while this room fades out
                // over the same 0.3 s, so the two cross-fade.
                if (event.getTarget().equals(navigateForward)) {
                    target = directions.get(RoomNavigationDirection.FORWARD);
                    target.setColor(1,1,1,0);
                    target.setVisible(true);
                    target.addAction(Actions.fadeIn(0.3f));
                    // setOrigin and addAction resolve to the enclosing Room, so this room zooms to
                    // 3x around the centre point as it fades.
                    setOrigin(240, 500);
                    addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.scaleTo(3, 3, 0.3f),
                                    Actions.fadeOut(0.3f)
                            ),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Scale and alpha are reset before hiding, so a later link
                                    // back into this room fades it in at normal size rather than
                                    // at 3x.
                                    setScale(1);
                                    setColor(1, 1, 1, 1);
                                    setVisible(false);
                                }
                            })));
                }
                // Backward only fades out, without zooming; the scale reset that follows keeps the
                // cleanup the same as the other directions.
                if (event.getTarget().equals(navigateBackward)) {
                    target = directions.get(RoomNavigationDirection.BACKWARD);
                    target.setColor(1,1,1,0);
                    target.setVisible(true);
                    target.addAction(Actions.fadeIn(0.3f));
                    setOrigin(240, 500);
                    addAction(Actions.sequence(
                            Actions.fadeOut(0.3f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    setScale(1);
                                    setColor(1, 1, 1, 1);
                                    setVisible(false);
                                }
                            })));
                }
                if (event.getTarget().equals(navigateLeft)) {
                    target = directions.get(RoomNavigationDirection.LEFT);
                    target.setColor(1,1,1,0);
                    target.setVisible(true);
                    target.addAction(Actions.fadeIn(0.3f));
                    // Zooming around the left edge (x 0) makes the view appear to turn left; the
                    // right branch uses Game.WIDTH for the mirror effect.
                    setOrigin(0, 500);
                    addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.scaleTo(3, 3, 0.3f),
                                    Actions.fadeOut(0.3f)
                            ),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    setScale(1);
                                    setColor(1, 1, 1, 1);
                                    setVisible(false);
                                }
                            })));
                }
                if (event.getTarget().equals(navigateRight)) {
                    target = directions.get(RoomNavigationDirection.RIGHT);
                    target.setColor(1,1,1,0);
                    target.setVisible(true);
                    target.addAction(Actions.fadeIn(0.3f));
                    // The pivot is on the right edge, so the 3x zoom pushes the room's content out
                    // to the left as it fades.
                    setOrigin(Game.WIDTH, 500);
                    addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.scaleTo(3, 3, 0.3f),
                                    Actions.fadeOut(0.3f)
                            ),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    setScale(1);
                                    setColor(1, 1, 1, 1);
                                    setVisible(false);
                                }
                            })));
                }
            }
        };

        /**
         * Keys of each room's directions map; each key maps to one arrow image with a fixed
         * position in act.
         */
        public enum RoomNavigationDirection {
            FORWARD,
            BACKWARD,
            LEFT,
            RIGHT
        }
    }
}
