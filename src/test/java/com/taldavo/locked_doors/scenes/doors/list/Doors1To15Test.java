/*
 * Solves several of doors 2 to 10 by swipes, shakes, holds and codes, then takes the lift into the
 * next door; it also checks the full-screen ad on entering door 9 and that slicing at door 14
 * leaves Vector2.Zero at zero. Taps at (60, 100) and (150, 100) hit the first and second inventory
 * cells.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.math.Vector2;
import com.taldavo.locked_doors.GameTest;
import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

public class Doors1To15Test extends GameTest {

    @Test
    public void anUpwardSwipeOpensDoor2() {
        goTo(Door2.class);
        drag(77, 420, 77, 600);
        takeLift(Door3.class);
    }

    @Test
    public void theScrewdriverUsedFromTheInventoryMendsDoor3sButton() {
        goTo(Door3.class);
        tap(130, 280);
        // The centre of the first inventory cell, selecting the screwdriver just picked up.
        tap(60, 100);
        tap(400, 500);
        sleep(500);
        tap(400, 523);
        takeLift(Door4.class);
    }

    @Test
    public void aShakeDropsDoor4sKey() {
        goTo(Door4.class);
        shake();
        tap(230, 300);
        tap(60, 100);
        tap(190, 500);
        takeLift(Door5.class);
    }

    @Test
    public void door5sKeypadTakesItsCode() {
        goTo(Door5.class);
        tap(110, 510);
        sleep(700);
        typeCode("1986");
        takeLift(Door6.class);
    }

    @Test
    public void holdingNearDoor6sButtonFillsTheBar() {
        goTo(Door6.class);
        // The touch is held for 10 s, long enough in this test to fill the bar.
        touch(62, 509, true);
        sleep(10000);
        touch(62, 509, false);
        tap(395, 520);
        takeLift(Door7.class);
    }

    @Test
    public void aBinaryCodeOpensDoor8() {
        goTo(Door8.class);
        for (char bit : "01001011".toCharArray()) {
            // A 0 taps the left button and a 1 the right one.
            tap(bit == '0' ? 62 : 417, 297);
        }
        takeLift(Door9.class);
    }

    @Test
    public void enteringAnAdsDoorAsksForAFullScreenAd() {
        goTo(Door8.class);
        // Door 8 asks for no ad; door 9 asks once.
        verify(activity, never()).showFullScreenAds();
        goTo(Door9.class);
        verify(activity).showFullScreenAds();
    }

    @Test
    public void draggingDoor10sBoxAsideUncoversTheHammer() {
        goTo(Door10.class);
        drag(320, 320, 120, 320);
        sleep(300);
        tap(320, 320);
        tap(60, 100);
        for (int i = 0; i < 3; i++) {
            tap(120, 320);
            sleep(200);
        }
        sleep(500);
        tap(135, 330);
        tap(150, 100);
        tap(190, 500);
        takeLift(Door11.class);
    }

    @Test
    public void slicingAtDoor14LeavesTheSharedZeroVectorAtZero() {
        goTo(Door14.class);
        drag(100, 400, 300, 400);
        // Vector2.Zero is a shared static, so a slice that wrote into it would show here.
        assertTrue(Vector2.Zero.isZero());
    }

    /**
     * Maps a stage point to screen coordinates, as the input processor expects, and sends a press
     * or a release for pointer 0.
     */
    private static void touch(float x, float y, boolean down) {
        onGame(() -> {
            Vector2 point = stage().stageToScreenCoordinates(new Vector2(x, y));
            if (down) {
                screen().getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
            } else {
                screen().getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
            }
        });
    }
}
