/*
 * Exercises the inventory bar through taps: items tapped in the scene move into cells from the
 * left, a tapped cell holding an item becomes the active one, and resetting a cell or the whole
 * inventory detaches items. The cells sit at stage x 20, 110 and 200 with y from 60, and each cell
 * tap is aimed 40 px in, at the cell centre. Each test resets the inventory first and builds its
 * items with item, which adds them to the scene holder.
 */
package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.taldavo.locked_doors.GameTest;
import com.taldavo.locked_doors.managers.ResourcesManager;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class InventoryTest extends GameTest {

    @Test
    public void tappedItemsFillCellsInOrderAndATappedCellIsSelected() {
        Inventory inventory = screen().getInventory();
        onGame(() -> inventory.reset());
        Entity first = item(100, 300), second = item(300, 300);
        onGame(() -> inventory.show());

        tap(first);
        tap(second);
        // A stored item sits in a cell, and the cell is a child of the inventory.
        assertSame(inventory, onGame(() -> first.getParent().getParent()));
        // Storing items selects nothing.
        assertNull(inventory.getActiveCell());

        tap(20 + 40, 60 + 40);
        assertSame(first, inventory.getActiveCell().getEntity());
        tap(110 + 40, 60 + 40);
        assertSame(second, inventory.getActiveCell().getEntity());
        // Tapping the active cell again clears the selection.
        tap(110 + 40, 60 + 40);
        assertNull(inventory.getActiveCell());
        // An empty cell cannot be selected.
        tap(200 + 40, 60 + 40);
        assertNull(inventory.getActiveCell());
    }

    @Test
    public void usedItemLeavesItsCellAndResetKeepsTheLevel() {
        Inventory inventory = screen().getInventory();
        onGame(() -> inventory.reset());
        Entity first = item(100, 300), second = item(300, 300);
        onGame(() -> {
            inventory.show();
            inventory.setLevelIndex(7);
        });
        tap(first);
        tap(second);
        tap(20 + 40, 60 + 40);
        // Resetting the active cell takes its item out of the tree and clears the selection.
        onGame(() -> inventory.getActiveCell().reset());
        assertNull(inventory.getActiveCell());
        assertNull(onGame(() -> first.getParent()));

        // The freed first cell takes the next item.
        Entity third = item(200, 300);
        tap(third);
        tap(20 + 40, 60 + 40);
        assertSame(third, inventory.getActiveCell().getEntity());

        onGame(() -> inventory.reset());
        assertNull(inventory.getActiveCell());
        assertNull(onGame(() -> second.getParent()));
        assertNull(onGame(() -> third.getParent()));
        // The level index set before the reset survives it.
        assertEquals(7, inventory.getLevel());
    }

    @Test
    public void itemWithAMovedOriginRestsInsideItsCell() {
        Inventory inventory = screen().getInventory();
        onGame(() -> inventory.reset());
        Entity tall = onGame(() -> {
            Entity entity = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/background.jpg"));
            // A pivot at the bottom centre, as door 40 gives its ladder.
            entity.setOrigin(entity.getWidth() / 2, 0);
            inventory.push(entity);
            return entity;
        });
        // Both opposite corners, mapped to stage coordinates, must fall inside the first cell's
        // box from (20, 60) to (100, 140).
        Vector2 low = onGame(() -> tall.localToStageCoordinates(new Vector2(0, 0)));
        Vector2 high = onGame(() -> tall.localToStageCoordinates(new Vector2(tall.getWidth(), tall.getHeight())));
        assertTrue(low.x >= 20 && low.y >= 60 && high.x <= 100 && high.y <= 140);
    }

    /**
     * Adds a fresh item to the scene holder at (x, y) so a later tap on it can pick it up.
     */
    private static Entity item(float x, float y) {
        return onGame(() -> {
            Entity entity = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/emptyCell.png"));
            entity.setPosition(x, y);
            screen().getSceneHolder().addActor(entity);
            return entity;
        });
    }
}
