/*
 * Taps Exit on the main menu and passes once the HeadlessApplication thread is gone.
 */
package com.taldavo.locked_doors.scenes;

import com.taldavo.locked_doors.GameTest;
import org.junit.Test;

public class ExitTest extends GameTest {

    @Test
    public void exitQuits() {
        tap(button("Exit"));
        // Polls every 50 ms and fails if that thread still runs after 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("HeadlessApplication"))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the game is still running");
            }
            sleep(50);
        }
    }

    @Override
    public void clearPreferences() {
    }
}
