/*
 * Runs a grid puzzle in which thirteen colored block figures start in a tray below y 300 and are
 * dragged onto a 6 by 8 board. The level opens once the board's values match targetField exactly.
 * field is shared by every Figure's listener: a drop that snaps to a free cell writes the figure's
 * nonzero cells into it, picking the figure up clears them again, and checkField runs after each
 * drop. On a match the figures fade and are disabled, the doors slide apart and the lift becomes
 * clickable; clicking it zooms the scene, loads Door65 and records the level as complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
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
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door64 extends GameScene implements IGameScene {

    /**
     * Board state with row 0 at the top. 0 is empty, and 1 to 3 are block colors that also pick
     * the cube0N texture. It starts empty, so the figures fill it from scratch.
     */
    private int[][] field = {{0,0,0,0,0,0,0,0},
                             {0,0,0,0,0,0,0,0},
                             {0,0,0,0,0,0,0,0},
                             {0,0,0,0,0,0,0,0},
                             {0,0,0,0,0,0,0,0},
                             {0,0,0,0,0,0,0,0}};

    /**
     * Every cell of the solved layout is filled: 20 cells of color 3, 2 of color 2 and 26 of color
     * 1, 48 in all.
     */
    private int[][] targetField =  {{1,1,1,1,1,1,1,1},
                                    {1,1,3,3,3,3,1,1},
                                    {1,1,3,3,3,3,1,1},
                                    {2,1,3,3,3,3,1,2},
                                    {1,1,3,3,3,3,1,1},
                                    {1,1,3,3,3,3,1,1}};

    private Image background;
    private Image doorLeft;
    private Image doorRight;
    private Image doorReplace;
    private Image lift;
    private Image liftArrow;
    private Group figures;

    /**
     * Compares cell by cell and stops at the first mismatch. Both arrays are 6 by 8, so the loop
     * bounds taken from field also cover targetField.
     */
    public boolean checkField(){
        for(int i = 0; i < field.length; i++){
            for(int j = 0; j < field[i].length; j++) {
                if(field[i][j] != targetField[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void create() {
        // The lift click later scales the whole scene to 1.3 about this origin.
        setScale(1);
        setOrigin(240, 500);
        getInventory().setLevelIndex(64);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The lift stays untouchable until a solved board enables it in touchUp, so it can't be
        // clicked early.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 146);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling again ignores further clicks during the 0.3 s zoom, so loadLevel is
                // reached from one click only.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(Actions.scaleTo(1.3f,1.3f, 0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door65.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 510);
        liftArrow.setTouchable(Touchable.disabled);
        // The zero-duration moves make the arrow jump between y 420, 470 and 520 and hold each for
        // 0.3 s, so the 510 set above is replaced on the first frame.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0f), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0f), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0f), Actions.delay(0.3f)
            )));
        addActor(liftArrow);

        // addActor order is draw order: the two door halves lie under the background, and
        // doorReplace and the figures lie over it.
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/064/door.png"));
        doorLeft.setPosition(140, 364);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/064/door.png"));
        doorRight.setPosition(240, 364);
        addActor(doorRight);

        background = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/064/background.png"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Covers the door halves until the board is solved, when touchUp hides it so the halves
        // can be seen sliding apart.
        doorReplace = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/064/doorReplace.png"));
        doorReplace.setPosition(140, 364);
        addActor(doorReplace);

        figures = new Group();
        addActor(figures);

        // Each model lists its rows top first; 0 is a gap and other values are colors. The nonzero
        // cells add up to 48, exactly the board's cell count, with the same 20/2/26 color split as
        // targetField. So a solution has to place every figure.
        int[][][] figuresModels = {
                {{1,1,3},
                 {1,0,0}},
                {{1,3,3}},
                {{3,3,0},
                 {0,3,3}},
                {{0,2},
                 {0,1},
                 {1,1}},
                {{0,1},
                 {0,1},
                 {2,1}},
                {{0,3,3},
                 {3,3,0}},
                {{0,3},
                 {3,3},
                 {0,3}},
                {{1,1},
                 {1,0},
                 {1,0}},
                {{1},
                 {1},
                 {1}},
                {{3,3,3},
                 {3,0,0}},
                {{0,0,1},
                 {3,1,1}},
                {{1,1,1}},
                {{1,1,1}}
        };

        for(int i = 0; i < figuresModels.length; i++){
            Figure figure = new Figure(figuresModels[i]);
            // All start positions fall below y 300, the tray zone where place drops a figure
            // freely without touching field.
            figure.setPosition(MathUtils.random(10, 340), MathUtils.random(160, 180));
            figures.addActor(figure);
        }
    }
     private class Figure extends Group {

        /**
         * True while this figure's cells are written into field. touchDown reads it to decide
         * whether to clear them first.
         */
        private boolean isPlaced;
        /**
         * The model array itself. putFigure and extractFigure read it to know which field cells
         * this piece covers.
         */
        private int[][] fig;
        /**
         * Scratch vector reused by hit so no vector is allocated per touch.
         */
        private Vector2 point = new Vector2();

        private Figure(int[][] figure){
            fig = figure;
            isPlaced = false;
            for(int i = 0; i < figure.length; i++){
                for(int j = 0; j < figure[i].length; j++){
                    if(figure[i][j] > 0) {
                        Image block = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/064/cube0" + figure[i][j] + ".png"));
                        // Row 0 is placed highest, and the bottom row sits one block height above
                        // the group's origin rather than at 0. For example, a 3-row model has its
                        // rows at 3h, 2h and h.
                        block.setPosition(j * block.getWidth(), (figure.length - i) * block.getHeight());
                        addActor(block);
                    }
                }
            }

             // The bounding box uses a 50 px cell, the same step that getCell and place use for
             // the board.
             setSize((figure[0].length) * 50, (figure.length) * 50);
             addListener(new DragListener() {

                private Vector2 pos = new Vector2();
                private Vector2 startPos = new Vector2();
                private Vector2 cellPos = new Vector2();

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Only a press over one of the blocks starts a drag and is reported as
                    // handled.
                    boolean isTouched = false;
                    for(Actor a: getChildren()) {
                        if(a.hit(x - a.getX(), y - a.getY(), true) != null) isTouched = true;
                    }
                    if(isTouched) {
                        ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                        // pos is the grab point in the figure's own coordinates, and drag moves by
                        // the offset from it so that spot stays under the finger. startPos is
                        // where a rejected drop returns.
                        pos.set(x, y);
                        startPos.set(getX(), getY());

                        // The figure's own cells are cleared before it moves, so dropping it back
                        // on the same spot doesn't collide with itself. place snapped its
                        // position, so getCell finds that exact cell.
                        if(isPlaced) {extractFigure(getCell(getX(), getY()));}

                        super.touchDown(event, x, y, pointer, button);
                    }
                    return isTouched;
                }

                // Snaps a figure position to the nearest board cell. Each cell has an anchor at
                // (j*50 + 40, (6 - i)*50 + 263), and only anchors closer than 35 px count. For
                // example, row 5, column 0 anchors at (40, 313), and a point at (60, 320) is about
                // 21 px from it, so the result is {0, 5}. Returns {column, row}, or null when no
                // anchor is in range.
                private int[] getCell(float x, float y){
                    float dst = 99999;
                    int [] cell = {-1, -1};
                    for(int i = 0; i < field.length; i++){
                        for(int j = 0; j < field[i].length; j++){
                            float targetDst =  cellPos.set(j*50 + 40, (field.length - i)*50 + 263).dst(x, y);
                            if(targetDst < 35 && targetDst < dst){
                                dst = targetDst;
                                cell[0] = j;
                                cell[1] = i;
                            }
                        }
                    }
                    if(cell[0] == -1) {cell = null;}
                    return cell;
                }

                 // cell is where the figure's bottom-left lands, and upper rows go to smaller row
                 // indices. Every cell is checked before any is written, so a rejected drop leaves
                 // field unchanged.
                 private boolean putFigure(int[] cell){
                     for(int i = 0; i < fig.length; i++){
                         for(int j = 0; j < fig[i].length; j++){
                             // The whole bounding box must fit on the board, even its 0 cells,
                             // while overlap only counts where both the figure and field are
                             // nonzero. For example, a 3-row figure anchored at row 1 would need
                             // row -1, so it is refused.
                             if(cell[1] + (i - fig.length + 1) < 0 || cell[1] + (i - fig.length + 1) > 5 ||
                                     cell[0] < 0 || cell[0] + j > 7 ||
                                     (field[cell[1] + (i - fig.length + 1)][cell[0] + j] != 0 && fig[i][j] != 0)) return false;
                         }
                     }
                     for(int i = 0; i < fig.length; i++){
                         for(int j = 0; j < fig[i].length; j++){
                             if(fig[i][j] != 0) field[cell[1] + (i - fig.length + 1)][cell[0] + j] = fig[i][j];
                         }
                     }
                     isPlaced = true;
                     return true;
                 }

                // Zeros exactly the cells putFigure wrote for this anchor, so it must receive the
                // cell the figure was placed at.
                private void extractFigure(int[] cell){
                    for(int i = 0; i < fig.length; i++){
                        for(int j = 0; j < fig[i].length; j++){
                            if(fig[i][j] != 0) field[cell[1] + (i - fig.length + 1)][cell[0] + j] = 0;
                        }
                    }
                    isPlaced = false;
                }

                private void place(float x, float y){
                    // Below y 300 is the tray: the figure stays where it was dropped and field is
                    // left alone.
                    if(y < 300) setPosition(x, y);
                    else {
                        int[] cell = getCell(x, y);
                        if (cell != null && putFigure(cell)) {
                            // This is the inverse of getCell's anchor, because (5 - i)*50 + 313
                            // equals (6 - i)*50 + 263.
                            setPosition(cell[0] * 50 + 40, (5 - cell[1])*50 + 313);
                        } else {
                            // A rejected drop goes back to where the drag began. From a tray start
                            // the figure is simply repositioned. From a board start, getCell finds
                            // the old cell again and putFigure rewrites the cells that touchDown
                            // cleared.
                            place(startPos.x, startPos.y);
                        }
                    }
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    // Snapping or returning the figure comes first, so checkField sees field after
                    // this drop.
                    place(getX(), getY());

                    // Solving disables and fades all figures before the doors open and the lift is
                    // enabled.
                    if(checkField()){
                        doorReplace.setVisible(false);
                        figures.setTouchable(Touchable.disabled);
                        figures.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                figures.setVisible(false);
                                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                                lift.setTouchable(Touchable.enabled);
                                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
                            }
                        })));
                    }
                    super.touchUp(event, x, y, pointer, button);
                }

                @Override
                public void drag(InputEvent event, float x, float y, int pointer) {
                    // x and y are local to the figure, which moves with it, so the offset from pos
                    // is the finger's movement since the last event.
                    moveBy(x-pos.x, y-pos.y);
                }
            });
        }

         @Override
         public Actor hit(float x, float y, boolean touchable) {
            // Tests blocks from the top-most child down, skipping hidden ones. It returns null
            // when no block is hit, so empty parts of the bounding box are never a target and a
            // touch there can reach a figure beneath.
            if (touchable && this.getTouchable() == Touchable.disabled) return null;
             Array<Actor> children = getChildren();
             for (int i = children.size - 1; i >= 0; i--) {
                 Actor child = children.get(i);
                 if(child.isVisible()) {
                     child.parentToLocalCoordinates(point.set(x, y));
                     Actor hit = child.hit(point.x, point.y, touchable);
                     if (hit != null) return hit;
                 }
             }
             return null;
         }
    }
}
