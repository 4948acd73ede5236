package com.taldavo.locked_doors.scenes.doors.list;

import com.taldavo.locked_doors.GameTest;
import com.taldavo.locked_doors.scenes.MainMenuScene;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;

public class Doors61To75Test extends GameTest {

    @Test
    public void walkingThroughDoor61sRoomsFindsTheSword() {
        goTo(Door61.class);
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
        waitFor(() -> activeScene().getScaleX() > 1);
        waitFor(() -> activeScene().getScaleX() == 1 && stage().hit(265, 605, true) != null);
        verify(activity, atLeastOnce()).logEvent("reloadDoor65");
    }

    @Test
    public void theLastDoorLeadsToTheMenuAndTheLastLevelDialog() {
        goTo(Door75.class);
        tap(110, 510);
        sleep(700);
        typeCode("862911");
        takeLift(MainMenuScene.class);
        waitFor(() -> dialogButton("Close") != null);
        assertEquals(GameScene.DOOR_STATUS_COMPLETE, preferences().getDoorStatus(74));
        assertNotNull(dialogButton("Rate"));
        tap(dialogButton("Close"));
        waitFor(() -> dialogButton("Close") == null);
    }
}
