/*
 * Checks the code keyboard on its own: it is built with the code 2014 and a callback that counts
 * acceptances, placed at (228, 300), and driven by taps through typeCode.
 */
package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.taldavo.locked_doors.GameTest;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class KeyboardTest extends GameTest {
    /**
     * Counts how often the keyboard accepted its code; the callback increments it.
     */
    private AtomicInteger accepted = new AtomicInteger();
    private Keyboard keyboard;

    @Before
    public void showKeyboard() {
        // The keyboard's texture is loaded before the keyboard is built.
        load("gfx/doors/keyboard.png");
        keyboard = onGame(() -> {
            Keyboard keyboard = new Keyboard("2014", accepted::incrementAndGet);
            stage().addActor(keyboard);
            keyboard.setPosition(228, 300);
            keyboard.setVisible(true);
            return keyboard;
        });
    }

    @Test
    public void acceptsItsCode() {
        typeCode("2014");
        assertEquals(1, accepted.get());
    }

    @Test
    public void wipesAWrongCodeAndClearsOnTheBottomLeftKeys() {
        typeCode("1234");
        assertEquals(0, accepted.get());
        assertEquals("ERROR", display());
        typeCode("20");
        assertEquals("20", display());
        // The key 54 px right of and 52 px above the keyboard's corner; after it the display reads
        // ERROR, as after a wrong code.
        tap(228 + 54, 300 + 52);
        assertEquals("ERROR", display());
        typeCode("2014");
        assertEquals(1, accepted.get());
    }

    /**
     * Returns the text of the keyboard's first Label child, or null if it has none.
     */
    private String display() {
        return onGame(() -> {
            for (Actor actor : keyboard.getChildren()) {
                if (actor instanceof Label) {
                    return ((Label) actor).getText().toString();
                }
            }
            return null;
        });
    }
}
