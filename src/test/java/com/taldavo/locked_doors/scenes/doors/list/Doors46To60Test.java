/*
 * Plays doors 46, 47, 52, 54 and 55 and checks door 60's jump, reading actor positions after
 * shakes and taps to prove an item moves only after its precondition.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taldavo.locked_doors.GameTest;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class Doors46To60Test extends GameTest {

    @Test
    public void door46sDocumentOpensInAPopUpThatCloses() {
        goTo(Door46.class);
        tap(441, 556);
        sleep(300);
        tap(385, 602);
        sleep(300);
        tap(91, 517);
        tap(97, 520);
        sleep(700);
        typeCode("14639");
        takeLift(Door47.class);
    }

    @Test
    public void door47sGemDropsOnAShakeOnlyAfterTheKnife() {
        goTo(Door47.class);
        // The gem is found by its position before anything moves it.
        Actor gem = onGame(() -> stage().hit(70, 547, true));
        tap(64, 220);
        shake();
        // A shake before the knife is used leaves the gem at y 512.
        assertEquals(512, gem.getY(), 0);
        tap(60, 100);
        tap(70, 547);
        shake();
        tap(70, 285);
        tap(150, 100);
        tap(450, 370);
        tap(399, 374);
        tap(150, 100);
        tap(190, 500);
        takeLift(Door48.class);
    }

    @Test
    public void door52sFireTakesTheCandleOnlyAfterBothElements() {
        goTo(Door52.class);
        tap(467, 599);
        tap(392, 381);
        tap(392, 380);
        tap(308, 261);
        tap(150, 100);
        tap(36, 411);
        tap(240, 100);
        tap(52, 337);
        sleep(3500);
        // After the first element the lift still takes no taps, so the fire has not yet taken the
        // candle.
        assertFalse(onGame(GameTest::liftTakesTaps));
        tap(60, 100);
        tap(34, 261);
        tap(34, 261);
        tap(150, 100);
        tap(52, 337);
        tap(240, 100);
        tap(52, 337);
        takeLift(Door53.class);
    }

    @Test
    public void door60sGuyLandsWhenTappedAgainMidJump() {
        goTo(Door60.class);
        Actor guy = onGame(() -> stage().hit(206, 340, true));
        // A second tap 100 ms into the jump must make the guy land at y 295 within a second.
        tap(guy);
        sleep(100);
        tap(guy);
        sleep(1000);
        assertEquals(295, guy.getY(), 0.01);
    }

    @Test
    public void door55sItemDropsOnAShakeAfterTheRockEvenIfShakenBefore() {
        goTo(Door55.class);
        Actor item = onGame(() -> stage().hit(424, 559, true));
        tap(82, 265);
        // A shake before the rock is used must not stop the later shake from dropping the item to
        // y 318.
        shake();
        tap(60, 100);
        tap(424, 559);
        shake();
        assertEquals(318, item.getY(), 0.01);
    }

    @Test
    public void door54sLampLightsTheCardAndTheComputer() {
        goTo(Door54.class);
        // The lamp lights the card from 60 to 120 px away and the computer from 100 to 160.
        drag(230, 230, 35, 390);
        tap(35, 470);
        drag(49, 378, 273, 535);
        tap(60, 100);
        tap(413, 535);
        takeLift(Door55.class);
    }
}
