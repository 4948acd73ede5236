/*
 * Runs a level whose exit lift stays locked until a 4x4 icon-sorting puzzle is solved. create
 * builds the scene, then resetGameField fills gameField with sixteen draggable icons laid out from
 * initialMatrix, all sharing itemDragListener. While an icon is dragged, any icon resting on the
 * cell it passes over is swapped into the cell it left. On release the icon snaps to the grid and
 * every icon is checked against targetMatrix. A match fades the puzzle, slides the doors apart and
 * enables the lift, which zooms in and loads Door50; every third release rebuilds the field from
 * the start layout.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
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
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door49 extends GameScene implements IGameScene {

    private Background background;
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Group miniGame;
    private Image field;
    /**
     * Start layout, indexed [row][column] with row 0 at the bottom (y = 0). It holds four icons of
     * each type 1 to 4, the same mix as targetMatrix, so the goal can be reached by swaps alone.
     */
    private int[][] initialMatrix = new int[][]{
            {1, 1, 3, 2},
            {2, 3, 1, 2},
            {4, 2, 4, 4},
            {3, 4, 3, 1}
    };
    /**
     * Solved state: column c must hold type c + 1 in every row, so every icon at x = 160 must be
     * type 3. dragStop indexes it as [round(y / 80)][round(x / 80)].
     */
    private int[][] targetMatrix = new int[][]{
            {1, 2, 3, 4},
            {1, 2, 3, 4},
            {1, 2, 3, 4},
            {1, 2, 3, 4}
    };
    /**
     * Counts releases since the last rebuild. dragStop resets the field when this reaches 3, so
     * the puzzle must be solved within three drags, though one drag may make several swaps.
     */
    private int moves;
    /**
     * Holds only the sixteen icon Images. dragStop treats every child as a tile and parses its
     * name, so nothing else may be added here.
     */
    private Group gameField;

    /**
     * A single instance is attached to every icon, so startX, startY, curI and curJ describe
     * whichever icon is being dragged; dragStart sets them afresh for each drag.
     */
    private DragListener itemDragListener = new DragListener() {
        private float startX, startY;
        private float newX, newY;
        private int curI, curJ;

        @Override
        public void dragStart(InputEvent event, float x, float y, int pointer) {
            // Touch point in the icon's own coordinates; drag measures later touch points against
            // it to move the icon by the finger's offset.
            this.startX = x;
            this.startY = y;
            // Cell the icon starts in, as column curI and row curJ of the 80-pixel grid.
            this.curI = MathUtils.round(event.getTarget().getX() / 80);
            this.curJ = MathUtils.round(event.getTarget().getY() / 80);
            ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
        }

        @Override
        public void drag(InputEvent event, float x, float y, int pointer) {
            // Shifts the icon by how far the touch has moved from startX/startY, so the same point
            // of the icon stays under the finger.
            this.newX = event.getTarget().getX() + x - this.startX;
            this.newY = event.getTarget().getY() + y - this.startY;
            // Clamps to 0..240 (3 * 80) so the icon cannot leave the four columns or rows.
            if (this.newX < 0) {
                this.newX = 0;
            } else if (this.newX > 240) {
                this.newX = 240;
            }
            if (this.newY < 0) {
                this.newY = 0;
            } else if (this.newY > 240) {
                this.newY = 240;
            }
            event.getTarget().setPosition(
                    this.newX, this.newY
            );
            // Nearest cell to the icon's corner, e.g. x = 50 gives round(0.625) = 1, column 1.
            int i = MathUtils.round(event.getTarget().getX() / 80);
            int j = MathUtils.round(event.getTarget().getY() / 80);
            // swap the item occupying the cell under the dragged one into its previous cell
            for (Actor item : event.getTarget().getParent().getChildren()) {
                // Matches by exact position, which holds for icons resting on grid corners. With
                // the x = 50 example and a start in cell (0, 0), the icon at (80, 0) moves to (0,
                // 0).
                if (item.getX() == i * 80 && item.getY() == j * 80) {
                    item.setPosition(this.curI * 80, this.curJ * 80);
                    // The covered cell becomes the current one, so the next icon displaced goes
                    // into the cell the dragged icon is now leaving.
                    this.curI = i;
                    this.curJ = j;
                    ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                }
            }
        }

        @Override
        public void dragStop(InputEvent event, float x, float y, int pointer) {
            super.dragStop(event, x, y, pointer);
            // Counts each release once, however many swaps the drag made.
            moves++;
            // Snaps to the nearest cell so the exact-position match in drag and the lookups below
            // see grid values.
            event.getTarget().setX(MathUtils.round(event.getTarget().getX() / 80) * 80);
            event.getTarget().setY(MathUtils.round(event.getTarget().getY() / 80) * 80);
            boolean isValid = true;
            for (Actor item : event.getTarget().getParent().getChildren()) {
                // Row comes from y and column from x, matching how resetGameField placed
                // initialMatrix. The name holds the icon's type as text. The loop stops at the
                // first misplaced icon.
                if (targetMatrix[MathUtils.round(item.getY() / 80)][MathUtils.round(item.getX() / 80)] != Integer.parseInt(item.getName())) {
                    isValid = false;
                    break;
                }
            }
            ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
            if (isValid) {
                // Blocks further drags so the solved layout cannot change while it fades.
                miniGame.setTouchable(Touchable.disabled);
                miniGame.addAction(Actions.fadeOut(0.5f));
                ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                // The lift only becomes clickable here, after the puzzle is solved.
                lift.setTouchable(Touchable.enabled);
                // Slides each half 100 pixels outward over one second with exp10 easing.
                doorLeft.addAction(
                        Actions.sequence(
                                Actions.moveTo(
                                        doorLeft.getX() - 100,
                                        doorLeft.getY(),
                                        1,
                                        Interpolation.exp10
                                )
                        )
                );
                doorRight.addAction(
                        Actions.sequence(
                                Actions.moveTo(
                                        doorRight.getX() + 100,
                                        doorRight.getY(),
                                        1,
                                        Interpolation.exp10
                                )
                        )
                );
            }
            // Checked after the win check, so a solve on the third release still opens the doors
            // before the field is rebuilt.
            if (moves >= 3) {
                resetGameField();
                moves = 0;
            }
        }
    };

    /**
     * Rebuilds all sixteen icons from initialMatrix, discarding the player's arrangement. Column i
     * goes to x = i * 80 and row j to y = j * 80, so initialMatrix[0] is the bottom row; the type
     * 4 at [2][0] lands at (0, 160).
     */
    public void resetGameField() {
        gameField.clearChildren();
        int type;
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                type = initialMatrix[j][i];
                Image item = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/049/icon" + type + ".png"));
                // The type is stored as the name so dragStop can parse it back.
                item.setName(type + "");
                item.setSize(80, 80);
                item.setPosition(i * 80, j * 80);
                item.addListener(itemDragListener);
                gameField.addActor(item);
            }
        }
    }

    public Door49() {
        super();
    }

    @Override
    public void create() {
        // Scale 1 with origin (240, 500) is where the lift's scaleTo zoom starts and the point it
        // grows the scene around.
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(49);
        this.moves = 0;

        // Added before the doors and background, so those draw over it; scene2d draws children in
        // the order they were added.
        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Stays locked until dragStop finds the puzzle solved.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Disabled again at once so a second tap cannot queue another zoom and level load.
                lift.setTouchable(Touchable.disabled);
                Door49.this.addAction(
                        Actions.sequence(
                                Actions.scaleTo(
                                        1.3f,
                                        1.3f,
                                        0.3f
                                ),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs only after the 0.3-second zoom to 1.3 has finished.
                                        Game.getInstance().loadLevel(Door50.class);
                                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                                    }
                                })
                        )
                );
            }
        });
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Jumps the arrow straight to y = 420, 470 and 520 with zero-duration moves, 0.3 seconds
        // each, so the loop repeats every 0.9 seconds. getX() is read once here, so x stays at
        // 203.
        liftArrow.addAction(
                Actions.repeat(
                        RepeatAction.FOREVER,
                        Actions.sequence(
                                Actions.moveTo(liftArrow.getX(), 420, 0),
                                Actions.delay(0.3f),
                                Actions.moveTo(liftArrow.getX(), 470, 0),
                                Actions.delay(0.3f),
                                Actions.moveTo(liftArrow.getX(), 520, 0),
                                Actions.delay(0.3f)
                        )
                )
        );
        addActor(liftArrow);

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/049/doorLeft.jpg"));
        // Both halves share the same vertical offset. The win branch in dragStop moves each one
        // 100 pixels outward from these positions.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/049/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/049/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Added last so the puzzle draws over the whole scene and receives touches first.
        miniGame = new Group();
        addActor(miniGame);

        field = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/049/field.png"));
        field.setPosition(0, 200);
        miniGame.addActor(field);

        gameField = new Group();
        // Puts the bottom-left corner of the 320 x 320 grid at (80, 320) inside miniGame. Icon
        // positions are relative to this group.
        gameField.setPosition(80, 320);
        miniGame.addActor(gameField);

        // Must come after gameField exists, because it fills that group.
        resetGameField();
    }
}
