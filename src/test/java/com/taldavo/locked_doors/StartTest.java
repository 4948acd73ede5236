/*
 * Checks a fresh start: the main menu is active with its four buttons, the privacy dialog's Read
 * button is up, and door one is saved as opened.
 */
package com.taldavo.locked_doors;

import com.taldavo.locked_doors.scenes.MainMenuScene;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends GameTest {

    /**
     * An empty body keeps the privacy dialog up so its Read button can be found below.
     */
    @Override
    public void closePrivacyDialog() {
    }

    @Test
    public void startShowsTheMainMenuWithDoorOneOpenedAndThePrivacyDialog() {
        assertTrue(activeScene() instanceof MainMenuScene);
        for (String label : new String[]{"Continue", "Levels", "More", "Exit"}) {
            assertNotNull(label, button(label));
        }
        assertNotNull(button("Read"));
        assertEquals(GameScene.DOOR_STATUS_OPENED, preferences().getDoorStatus(0));
    }
}
