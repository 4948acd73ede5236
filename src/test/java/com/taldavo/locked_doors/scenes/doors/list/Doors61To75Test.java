/*
 * Plays doors 61, 65, 71 and 75, checking door 65's rebuild through the logged reloadDoor65 event
 * and the last door's return to the menu with the last-level dialog.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.taldavo.locked_doors.GameTest;
import com.taldavo.locked_doors.scenes.MainMenuScene;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class Doors61To75Test extends GameTest {

    @Test
    public void walkingThroughDoor61sRoomsFindsTheSword() {
        goTo(Door61.class);
        // Each room step waits 500 ms before the next tap.
        for (float[] point : new float[][]{{240, 409}, {397, 355}, {240, 409}}) {
            tap(point[0], point[1]);
            sleep(500);
        }
        tap(192, 284);
        for (float[] point : new float[][]{{240, 240}, {83, 355}, {240, 240}, {83, 355}, {240, 409}, {240, 409}}) {
            tap(point[0], point[1]);
            sleep(500);
        }
        tap(60, 100);
        tap(200, 400);
        takeLift(Door62.class);
    }

    @Test
    public void aMonsterSwipedOffDoor65RebuildsIt() {
        goTo(Door65.class);
        drag(265, 605, 265, 705);
        // The rebuild shows as the scene scaling above 1 and back to 1, with the monster again
        // under (265, 605).
        waitFor(() -> activeScene().getScaleX() > 1);
        waitFor(() -> activeScene().getScaleX() == 1 && stage().hit(265, 605, true) != null);
        verify(activity, atLeastOnce()).logEvent("reloadDoor65");
    }

    @Test
    public void aMonsterSlidesIntoTheNextOneAtThirtyFramesASecond() {
        goTo(Door65.class);
        // Every frame now reports 0.03 s, about 33 frames a second.
        doReturn(0.03f).when(Gdx.graphics).getDeltaTime();
        try {
            drag(265, 605, 265, 505);
            sleep(1000);
        } finally {
            // Restores getDeltaTime's default Mockito answer even if the drag fails, so later
            // tests do not run at a fixed frame time.
            doAnswer(mockingDetails(Gdx.graphics).getMockCreationSettings().getDefaultAnswer()).when(Gdx.graphics).getDeltaTime();
        }
        // At this frame time the slide must not trigger a rebuild.
        verify(activity, never()).logEvent("reloadDoor65");
    }

    @Test
    public void matchingDoor71sPairsOpensItEvenAfterADoubleTap() {
        goTo(Door71.class);
        // The double tap on the first tile must not break the matching that follows.
        tap(75, 300);
        tap(75, 300);
        sleep(300);
        for (float[] tile : new float[][]{{75, 580}, {185, 300}, {405, 580}, {295, 300}, {295, 720}, {405, 300},
                {405, 720}, {75, 440}, {185, 720}, {405, 440}, {75, 720}}) {
            tap(tile[0], tile[1]);
            sleep(300);
        }
        takeLift(Door72.class);
    }

    @Test
    public void theLastDoorLeadsToTheMenuAndTheLastLevelDialog() {
        goTo(Door75.class);
        tap(110, 510);
        sleep(700);
        typeCode("862911");
        // The last door's lift leads to the main menu, not another door.
        takeLift(MainMenuScene.class);
        waitFor(() -> dialogButton("Close") != null);
        // Index 74 is door 75.
        assertEquals(GameScene.DOOR_STATUS_COMPLETE, preferences().getDoorStatus(74));
        assertNotNull(dialogButton("Rate"));
        tap(dialogButton("Close"));
        waitFor(() -> dialogButton("Close") == null);
    }
}
