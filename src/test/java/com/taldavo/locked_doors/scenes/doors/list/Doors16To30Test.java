/*
 * Plays doors 19, 20 and 26 through to the lift into the next door.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.taldavo.locked_doors.GameTest;
import org.junit.Test;

public class Doors16To30Test extends GameTest {

    @Test
    public void togglingTheRightGridCellsOpensDoor19() {
        goTo(Door19.class);
        for (String cell : new String[]{"00", "02", "03", "11", "20", "30", "33"}) {
            // Each cell string is row then column; "30" taps (165, 575), column 0 at 165 and row 3
            // at 425 + 150.
            tap(165 + 50 * (cell.charAt(1) - '0'), 425 + 50 * (cell.charAt(0) - '0'));
        }
        takeLift(Door20.class);
    }

    @Test
    public void pullingTheRopeAndDraggingTheHalvesOpensDoor20() {
        goTo(Door20.class);
        drag(221, 790, 221, 10);
        drag(221, 720, 221, 650);
        sleep(500);
        drag(190, 520, 50, 520);
        drag(290, 520, 430, 520);
        takeLift(Door21.class);
    }

    @Test
    public void aProgrammedRouteOpensDoor26() {
        goTo(Door26.class);
        for (char key : "RRRRUULUUR".toCharArray()) {
            // Each route key taps its button on the row at y 235: its index in UDLR times 96 plus
            // 47, so R taps x 335; (433, 235) then runs the route.
            tap("UDLR".indexOf(key) * 96 + 47, 235);
        }
        tap(433, 235);
        sleep(4000);
        takeLift(Door27.class);
    }
}
