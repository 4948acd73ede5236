package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An invisible area that takes the listeners a door adds to it.
 */
public class Region extends Actor {
    public Region(float x, float y, float width, float height){
        setBounds(x, y, width, height);
    }
}
