/*
 * Wraps a Texture in an Image sized to it, with no behaviour of its own.
 */
package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A door's backdrop image.
 */
public class Background extends Image {
    public Background(Texture texture){
        super(texture);
    }
}
