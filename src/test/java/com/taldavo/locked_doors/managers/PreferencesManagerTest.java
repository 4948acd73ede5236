/*
 * Checks the door progress rules: setDoorAsComplete takes a door number from 1, while
 * getDoorStatus and getLastOpenedDoor use an index from 0.
 */
package com.taldavo.locked_doors.managers;

import com.taldavo.locked_doors.GameTest;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PreferencesManagerTest extends GameTest {

    @Test
    public void doorStatusKeysAreOneBasedAndCompletingADoorOpensTheNext() {
        // Completing door 3 marks index 2 complete, opens index 3 (door 4) and leaves index 4
        // closed; the last opened index becomes 3.
        onGame(() -> preferences().setDoorAsComplete(3));
        assertEquals(GameScene.DOOR_STATUS_COMPLETE, preferences().getDoorStatus(2));
        assertEquals(GameScene.DOOR_STATUS_OPENED, preferences().getDoorStatus(3));
        assertEquals(GameScene.DOOR_STATUS_CLOSED, preferences().getDoorStatus(4));
        assertEquals(3, preferences().getLastOpenedDoor());
    }

    @Test
    public void lastOpenedDoorOnlyGrows() {
        onGame(() -> {
            preferences().setDoorAsComplete(5);
            // Completing door 2 after door 5 would give index 2, which is below 5, so 5 stays.
            preferences().setDoorAsComplete(2);
        });
        assertEquals(5, preferences().getLastOpenedDoor());
        // Replaying a complete door keeps the next door's status.
        onGame(() -> {
            preferences().setDoorAsComplete(6);
            preferences().setDoorAsComplete(5);
        });
        assertEquals(GameScene.DOOR_STATUS_COMPLETE, preferences().getDoorStatus(5));
        assertEquals(6, preferences().getLastOpenedDoor());
    }
}
