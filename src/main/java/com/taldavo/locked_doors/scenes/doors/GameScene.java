/*
 * Base class for door scenes. Each time the scene is shown, show calls clear and then create
 * before the parent's show, so actors and listeners are rebuilt on every visit. getInventory
 * reaches the inventory through the game's current Screen.
 */
package com.taldavo.locked_doors.scenes.doors;

import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.Scene;
import com.taldavo.locked_doors.Screen;
import com.taldavo.locked_doors.entities.Inventory;

abstract public class GameScene extends Scene {

    public static int
        DOOR_STATUS_CLOSED = 0,
        DOOR_STATUS_OPENED = 1,
        DOOR_STATUS_COMPLETE = 2;
	
	public GameScene(){
    }

    public Inventory getInventory() {
        return ((Screen) Game.getInstance().getScreen()).getInventory();
    }

    @Override
    public void show() {
        clear();
        create();
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }
}
