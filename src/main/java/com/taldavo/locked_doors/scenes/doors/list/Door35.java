/*
 * Builds a sliding-tile puzzle over the lift doors. A 4 by 5 grid of 50 by 55 pieces, cut from one
 * texture, starts shuffled, and swiping a piece more than 20 units toward a neighbour swaps the
 * two with a 0.3 s tween. After each swap, checkPuzzle compares every piece with its solved cell.
 * Once all match, the grid is hidden, the door halves slide apart and the lift becomes tappable.
 * Tapping the lift zooms the scene to 1.3, then loads Door36 and marks this door complete. create
 * must run first, because it builds the maps and actors that the listeners and checkPuzzle read.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.badlogic.gdx.utils.Array;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import java.util.HashMap;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door35 extends GameScene implements IGameScene {
    /**
     * Both maps are keyed by piece name ("part" + row + column) and hold an [x, y] pair in
     * puzzleParts coordinates. The start map is a permutation of the same 20 cells as the target
     * map, so every cell starts with exactly one piece and none is empty.
     */
    private HashMap<String, Array<Float>> targetCoordinates, startCoordinates;
    private Background background;
    /**
     * Holds only the 20 pieces, so a hit test on it during a drag finds a neighbouring piece or
     * nothing.
     */
    private Group puzzleParts;
    private Image lift, doorLeft, doorRight, liftArrow;

    @Override
    public void create() {
        // Scale 1 with origin (240, 500) is the base for the lift's scaleTo zoom, which enlarges
        // the scene about that point.
        setScale(1);
        setOrigin(240, 500);
        puzzleParts = new Group();
        getInventory().setLevelIndex(35);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136f);
        // The lift stays untappable until checkPuzzle enables it after the puzzle is solved.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling it again keeps a second tap during the 0.3 s zoom from queueing
                // another level load.
                lift.setTouchable(Touchable.disabled);
                addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door36.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203f, 500f);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow jumps, without tweening, to y 420, 470 and 520,
        // one step every 0.3 s, for a 0.9 s loop. Its x is read once here and stays at 203. The
        // first step overwrites the y of 500 set above.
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

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/035/doorLeft.png"));
        // Both halves sit 159 units below the top so their bottoms line up. The left half's
        // position is also where the puzzle grid is placed at the end of create.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159f);
        addActor(doorLeft);
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/035/doorRight.png"));
        doorRight.setPosition(240f, Game.HEIGHT - doorRight.getHeight() - 159f);
        addActor(doorRight);

        this.background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/035/background.jpg"));
        // Actors added later draw on top and are hit-tested first. The background is added after
        // the doors and lift, so it must ignore touches for taps to reach them.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0f, 200f);
        addActor(background);

        final Texture puzzleTexture = ResourcesManager.getInstance().get("gfx/doors/035/puzzle.png");

        targetCoordinates = new HashMap<String, Array<Float>>() {
            {
                put("part00", new Array<Float>() {{
                    add(0f);
                    add(0f);
                }});
                put("part01", new Array<Float>() {{
                    add(50f);
                    add(0f);
                }});
                put("part02", new Array<Float>() {{
                    add(100f);
                    add(0f);
                }});
                put("part03", new Array<Float>() {{
                    add(150f);
                    add(0f);
                }});
                put("part10", new Array<Float>() {{
                    add(0f);
                    add(55f);
                }});
                put("part11", new Array<Float>() {{
                    add(50f);
                    add(55f);
                }});
                put("part12", new Array<Float>() {{
                    add(100f);
                    add(55f);
                }});
                put("part13", new Array<Float>() {{
                    add(150f);
                    add(55f);
                }});
                put("part20", new Array<Float>() {{
                    add(0f);
                    add(110f);
                }});
                put("part21", new Array<Float>() {{
                    add(50f);
                    add(110f);
                }});
                put("part22", new Array<Float>() {{
                    add(100f);
                    add(110f);
                }});
                put("part23", new Array<Float>() {{
                    add(150f);
                    add(110f);
                }});
                put("part30", new Array<Float>() {{
                    add(0f);
                    add(165f);
                }});
                put("part31", new Array<Float>() {{
                    add(50f);
                    add(165f);
                }});
                put("part32", new Array<Float>() {{
                    add(100f);
                    add(165f);
                }});
                put("part33", new Array<Float>() {{
                    add(150f);
                    add(165f);
                }});
                put("part40", new Array<Float>() {{
                    add(0f);
                    add(220f);
                }});
                put("part41", new Array<Float>() {{
                    add(50f);
                    add(220f);
                }});
                put("part42", new Array<Float>() {{
                    add(100f);
                    add(220f);
                }});
                put("part43", new Array<Float>() {{
                    add(150f);
                    add(220f);
                }});
            }
        };
        // Shuffled layout over the same cells. For example, part00 starts at (0, 55), the cell
        // part10 needs, and part10 starts at (0, 0).
        startCoordinates = new HashMap<String, Array<Float>>() {
            {
                put("part00", new Array<Float>() {{
                    add(0f);
                    add(55f);
                }});
                put("part01", new Array<Float>() {{
                    add(100f);
                    add(55f);
                }});
                put("part02", new Array<Float>() {{
                    add(150f);
                    add(0f);
                }});
                put("part03", new Array<Float>() {{
                    add(150f);
                    add(55f);
                }});
                put("part10", new Array<Float>() {{
                    add(0f);
                    add(0f);
                }});
                put("part11", new Array<Float>() {{
                    add(100f);
                    add(0f);
                }});
                put("part12", new Array<Float>() {{
                    add(50f);
                    add(55f);
                }});
                put("part13", new Array<Float>() {{
                    add(50f);
                    add(0f);
                }});
                put("part20", new Array<Float>() {{
                    add(50f);
                    add(110f);
                }});
                put("part21", new Array<Float>() {{
                    add(50f);
                    add(220f);
                }});
                put("part22", new Array<Float>() {{
                    add(150f);
                    add(110f);
                }});
                put("part23", new Array<Float>() {{
                    add(50f);
                    add(165f);
                }});
                put("part30", new Array<Float>() {{
                    add(100f);
                    add(165f);
                }});
                put("part31", new Array<Float>() {{
                    add(0f);
                    add(220f);
                }});
                put("part32", new Array<Float>() {{
                    add(100f);
                    add(110f);
                }});
                put("part33", new Array<Float>() {{
                    add(150f);
                    add(220f);
                }});
                put("part40", new Array<Float>() {{
                    add(0f);
                    add(165f);
                }});
                put("part41", new Array<Float>() {{
                    add(100f);
                    add(220f);
                }});
                put("part42", new Array<Float>() {{
                    add(0f);
                    add(110f);
                }});
                put("part43", new Array<Float>() {{
                    add(150f);
                    add(165f);
                }});
            }
        };

        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 4; i++) {
                // Texture regions count y down from the texture's top while stage y counts up, so
                // row j takes the strip at 220 - j * 55. Row 0, at the bottom of the grid, gets
                // the image's bottom 55 pixels, and row 4 gets the top strip at y 0.
                final TextureRegion region = new TextureRegion(puzzleTexture, i * 50, 220 - j * 55, 50, 55);
                final Image part = new Image(region);
                // String concatenation appends j and i as separate digits, so j 2 and i 1 give
                // "part21", the key used in both maps. Both indices stay below 10, so every name
                // is unique.
                part.setName("part" + j + i);
                part.setPosition(startCoordinates.get(part.getName()).get(0), startCoordinates.get(part.getName()).get(1));
                part.setOrigin(25f, 25f);
                part.addListener(new DragListener() {
                    // Per-piece drag state: the press point in the piece's local coordinates, and
                    // whether this press may still cause a swap.
                    private float startX, startY;
                    private boolean isActive;

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        startX = x;
                        startY = y;
                        // Arming here and disarming on the first swipe limits each press to one
                        // swap; a new touchDown is needed for the next.
                        isActive = true;
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        if (isActive) {
                            // Distances are measured from where the press began. The four checks
                            // run in order, so if one event passes 20 units on both axes, the
                            // vertical neighbour replaces the horizontal one.
                            final float dx = x - startX;
                            final float dy = y - startY;
                            Actor actor = null;
                            if (dx > 20f) {
                                isActive = false;
                                // Probes aim inside the adjacent cell, in puzzleParts coordinates.
                                // x + 75 lies in the column to the right (x + 50 to x + 100), and
                                // x - 25 in the one to the left. The piece's own bottom y stays
                                // within its row. For a piece at (50, 110), a right swipe probes
                                // (125, 110), inside the piece at (100, 110).
                                actor = puzzleParts.hit(event.getTarget().getX() + 75f, event.getTarget().getY(), true);
                            }
                            if (dx < -20f) {
                                isActive = false;
                                actor = puzzleParts.hit(event.getTarget().getX() - 25f, event.getTarget().getY(), true);
                            }
                            if (dy > 20f) {
                                isActive = false;
                                // Vertically, y + 75 falls in the row above (y + 55 to y + 110)
                                // and y - 25 in the row below. At the grid's edges the probe finds
                                // nothing.
                                actor = puzzleParts.hit(event.getTarget().getX(), event.getTarget().getY() + 75f, true);
                            }
                            if (dy < -20f) {
                                isActive = false;
                                actor = puzzleParts.hit(event.getTarget().getX(), event.getTarget().getY() - 25f, true);
                            }
                            // Only a hit on another piece starts a swap; otherwise the press is
                            // still disarmed and nothing moves.
                            if (actor != null && actor.getName() != null && actor.getName().startsWith("part")) {
                                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                                final Actor target = event.getTarget();
                                // Both destinations are read before either move starts, so each
                                // piece heads to the other's current cell.
                                target.addAction(moveTo(actor.getX(), actor.getY(), 0.3f));
                                // Only the neighbour's tween triggers checkPuzzle when it ends;
                                // the dragged piece's tween has the same 0.3 s length and starts
                                // in the same frame.
                                actor.addAction(sequence(moveTo(target.getX(), target.getY(), 0.3f),
                                        run(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkPuzzle();
                                            }
                                        })
                                ));
                            }
                        }
                    }
                });
                puzzleParts.addActor(part);
            }
        }

        // The grid's bottom-left corner is aligned with the left door, so the pieces cover the
        // door area. Added last, the grid draws above the doors and is hit before them.
        puzzleParts.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159f);
        addActor(puzzleParts);
    }

    /**
     * Runs after each swap and opens the doors only when every piece is within 5 units of its
     * target cell.
     */
    public void checkPuzzle() {
        boolean isComplete = true;
        Vector2 posCheck = new Vector2();
        for (Actor child : puzzleParts.getChildren()) {
            // posCheck becomes the target minus the current position. For a piece at (100, 55)
            // whose target is (50, 55), the length is 50, so the puzzle is not complete. One miss
            // is enough to keep isComplete false.
            posCheck.set(targetCoordinates.get(child.getName()).get(0), targetCoordinates.get(child.getName()).get(1)).sub(child.getX(), child.getY());
            if (posCheck.len() > 5) {
                isComplete = false;
            }
        }

        if (isComplete) {
            // Success
            puzzleParts.setVisible(false);
            ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
            // This is the only place the lift becomes tappable, once the grid covering the doors
            // is hidden.
            lift.setTouchable(Touchable.enabled);
            // Each half slides 100 units outward over one second with exponential easing,
            // uncovering the lift that was added before them and drawn under them.
            doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1f, Interpolation.exp10)));
            doorRight.addAction(sequence(moveTo(doorRight.getX() + 100f, doorRight.getY(), 1f, Interpolation.exp10)));
        }
    }
}
