package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.Screen;

/**
 * An item that can be picked up into the inventory.
 */
public class Entity extends Image {

    /**
     * A tap puts the item into the inventory.
     */
    public Entity(Texture texture){
        super(texture);
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                pushToInventory();
            }
        });
    }

    /**
     * A tap runs the given listener instead of picking the item up.
     */
    public Entity(Texture texture, ClickListener listener){
        super(texture);
        addListener(listener);
    }

    public void pushToInventory(){
        getInventory().push(this);
    }

    public void removeFromInventory(){
        getInventory().remove(this);
    }

    private Inventory getInventory(){
        return ((Screen) Game.getInstance().getScreen()).getInventory();
    }
}
