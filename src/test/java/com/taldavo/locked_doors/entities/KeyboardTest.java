package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.taldavo.locked_doors.GameTest;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

public class KeyboardTest extends GameTest {
    private AtomicInteger accepted = new AtomicInteger();
    private Keyboard keyboard;

    @Before
    public void showKeyboard() {
        load("gfx/doors/keyboard.png");
        keyboard = onGame(() -> {
            Keyboard keyboard = new Keyboard("2014", accepted::incrementAndGet);
            stage().addActor(keyboard);
            keyboard.setPosition(0, 0);
            keyboard.setVisible(true);
            return keyboard;
        });
    }

    @Test
    public void acceptsItsCode() {
        type(2, 0, 1, 4);
        assertEquals(1, accepted.get());
    }

    @Test
    public void wipesAWrongCodeAndClearsOnTheBottomLeftKeys() {
        type(1, 2, 3, 4);
        assertEquals(0, accepted.get());
        assertEquals("ERROR", display());
        type(2, 0);
        assertEquals("20", display());
        tap(54, 52);
        assertEquals("ERROR", display());
        type(2, 0, 1, 4);
        assertEquals(1, accepted.get());
    }

    private void type(int... digits) {
        for (int digit : digits) {
            if (digit == 0) {
                tap(198, 52);
            } else {
                tap(new float[]{54, 128, 198}[(digit - 1) % 3], new float[]{242, 178, 115}[(digit - 1) / 3]);
            }
        }
    }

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
