package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.taldavo.locked_doors.managers.ResourcesManager;

/**
 * The bar of item cells below the 600-px play area. It also holds the number of the door being
 * played.
 */
public class Inventory extends Group {
    private static final int CELLS_COUNT = 5;
    private static final float CELL_SIZE = 80, CELLS_GAP = 10, CELLS_Y = 60;

    private Array<Cell> cells = new Array<Cell>();
    private Cell activeCell;
    private int level;

    public Inventory(){
        Texture cellTexture = ResourcesManager.getInstance().get("gfx/emptyCell.png");
        for(int i = 0; i < CELLS_COUNT; i++){
            Cell cell = new Cell(cellTexture);
            cell.setPosition(CELLS_GAP * 2 + i * (CELL_SIZE + CELLS_GAP), CELLS_Y);
            cells.add(cell);
            addActor(cell);
        }
        hide();
    }

    public void setLevelIndex(int level){
        this.level = level;
    }

    public int getLevel(){
        return level;
    }

    /**
     * The cell the player selected by tapping it, or null.
     */
    public Cell getActiveCell(){
        return activeCell;
    }

    /**
     * Puts the entity into the first empty cell; a full inventory leaves it where it is.
     */
    public void push(Entity entity){
        for(Cell cell : cells){
            if(cell.getEntity() == null){
                cell.setEntity(entity);
                return;
            }
        }
    }

    public void remove(Entity entity){
        for(Cell cell : cells){
            if(cell.getEntity() == entity){
                cell.reset();
            }
        }
    }

    /**
     * Empties every cell and selects none; the level stays.
     */
    public void reset(){
        for(Cell cell : cells){
            cell.reset();
        }
    }

    public void show(){
        setVisible(true);
    }

    public void hide(){
        setVisible(false);
    }

    private void select(Cell cell){
        activeCell = cell;
        for(int i = 0; i < cells.size; i++){
            cells.get(i).background.setColor(cells.get(i) == activeCell ? Color.YELLOW : Color.WHITE);
        }
    }

    public class Cell extends Group {
        private Image background;
        private Entity entity;

        public Cell(Texture texture){
            background = new Image(texture);
            setSize(CELL_SIZE, CELL_SIZE);
            background.setSize(CELL_SIZE, CELL_SIZE);
            addActor(background);
            addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y){
                    // A tap selects a filled cell; a second tap on it selects none.
                    if(entity != null && activeCell != Cell.this){
                        select(Cell.this);
                    }else{
                        select(null);
                    }
                }
            });
        }

        public Entity getEntity(){
            return entity;
        }

        private void setEntity(Entity entity){
            this.entity = entity;
            entity.remove();
            // An item picked up mid-animation rests still and upright in its cell.
            entity.clearActions();
            entity.setRotation(0);
            entity.setTouchable(Touchable.disabled);
            float scale = Math.min(1, (CELL_SIZE - CELLS_GAP) / Math.max(entity.getWidth(), entity.getHeight()));
            entity.setScale(scale);
            // An Image scales around its origin, which its door may have moved off the corner.
            entity.setPosition((CELL_SIZE - entity.getWidth() * scale) / 2 - entity.getOriginX() * (1 - scale),
                    (CELL_SIZE - entity.getHeight() * scale) / 2 - entity.getOriginY() * (1 - scale));
            addActor(entity);
        }

        /**
         * Empties the cell: its item is used up.
         */
        public void reset(){
            if(entity != null){
                entity.remove();
                entity = null;
            }
            if(activeCell == this){
                select(null);
            }
        }
    }
}
