package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.math.Vector2;

/**
 * The working code keypad: the broken one's image, keys and rules, with digits on its keys. The
 * 3x3 grid gives 1 to 9 from the top row down; the key at (198,52) gives 0.
 */
public class Keyboard extends KeyboardBroken {
    public Keyboard(String validPassword, Runnable onPasswordAccept){
        super(validPassword, onPasswordAccept);
        float[] columns = {54, 128, 198};
        float[] rows = {242, 178, 115};
        for(int row = 0; row < rows.length; row++){
            for(int column = 0; column < columns.length; column++){
                buttons.put(new Vector2(columns[column], rows[row]), String.valueOf(row * 3 + column + 1));
            }
        }
    }
}
