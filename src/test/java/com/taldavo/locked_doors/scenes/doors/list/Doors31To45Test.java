/*
 * Solves doors 42, 43 and 36 and checks door 34's apple timing, driving the tilt through the
 * accelerometer array and shakes as well as taps.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taldavo.locked_doors.GameTest;
import com.taldavo.locked_doors.entities.Entity;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class Doors31To45Test extends GameTest {

    @Test
    public void turningThePhoneOverLetsDoor42sDropFlyUp() {
        goTo(Door42.class);
        // The drop is the scene's first Entity child.
        Entity drop = onGame(() -> {
            for (Actor actor : activeScene().getChildren()) {
                if (actor instanceof Entity) {
                    return (Entity) actor;
                }
            }
            return null;
        });
        // A negative y reading turns the phone over; it is held until the drop reaches full scale,
        // then set back to 0.
        accelerometer[1] = -9.5f;
        waitFor(() -> drop.getScaleX() == 1);
        accelerometer[1] = 0;
        tap(drop);
        tap(60, 100);
        // The drop opens the small door, a tap opens it and one more presses the button behind
        // it; each tap waits until the next part takes taps.
        for (int i = 0; i < 3; i++) {
            // The actor under the point before the tap; the loop waits for a different one to
            // appear there.
            Actor part = onGame(() -> stage().hit(415, 521, true));
            tap(415, 521);
            if (i < 2) {
                waitFor(() -> stage().hit(415, 521, true) != part);
            }
        }
        takeLift(Door43.class);
    }

    @Test
    public void standingThePhoneOnEdgeSlidesDoor43sSafe() {
        goTo(Door43.class);
        tap(405, 327);
        sleep(1200);
        drag(60, 500, 170, 500);
        tap(395, 585);
        sleep(1200);
        // A z reading of 0.5 stands the phone on edge for a second, then 9.8 lays it flat again.
        accelerometer[2] = 0.5f;
        sleep(1000);
        accelerometer[2] = 9.8f;
        tap(110, 510);
        sleep(700);
        tap(405, 327);
        sleep(1200);
        drag(170, 500, 60, 500);
        tap(395, 585);
        sleep(1200);
        tap(55, 310);
        tap(60, 100);
        tap(190, 500);
        takeLift(Door44.class);
    }

    @Test
    public void door34sAppleDropsOnAShakeAfterTheyGrowEvenIfShakenBefore() {
        goTo(Door34.class);
        tap(370, 360);
        tap(185, 245);
        shake();
        tap(60, 100);
        tap(50, 334);
        tap(150, 100);
        tap(50, 334);
        sleep(1500);
        // Taken after the pause, so the earlier shake must not stop this one from dropping the
        // apple to y 335.
        Actor apple = onGame(() -> stage().hit(204, 757, true));
        shake();
        assertEquals(335, apple.getY(), 0);
    }

    @Test
    public void theFireItemPutsOutDoor36sFlames() {
        goTo(Door36.class);
        tap(380, 540);
        tap(60, 100);
        tap(125, 375);
        tap(65, 365);
        tap(70, 290);
        tap(150, 100);
        tap(190, 500);
        sleep(1200);
        tap(60, 100);
        tap(205, 405);
        tap(275, 405);
        takeLift(Door37.class);
    }
}
