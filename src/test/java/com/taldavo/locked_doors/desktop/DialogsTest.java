/*
 * Opens each host dialog through the activity and checks what its buttons do to the saved rated
 * flag and whether the dialog appears again; Mockito verifies calls made on the activity.
 */
package com.taldavo.locked_doors.desktop;

import com.taldavo.locked_doors.GameTest;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

public class DialogsTest extends GameTest {

    @Test
    public void lastLevelDialogRatesOrCloses() {
        onGame(() -> activity.showLastLevelDialog());
        // Close leaves the game unrated, so the same dialog can be opened again and rated.
        choose("Close");
        assertFalse(preferences().isRated());
        onGame(() -> activity.showLastLevelDialog());
        choose("Rate");
        assertTrue(preferences().isRated());
    }

    @Test
    public void rateDialogIsNotShownOnceRated() {
        onGame(() -> activity.showRateDialog());
        choose("Later");
        assertFalse(preferences().isRated());
        onGame(() -> activity.showRateDialog());
        choose("Never");
        assertTrue(preferences().isRated());
        // Once rated, showRateDialog puts up no dialog, so no Later button can be found.
        onGame(() -> activity.showRateDialog());
        assertNull(dialogButton("Later"));
    }

    @Test
    public void privacyDialogReadsThePolicyAndStaysUntilContinue() {
        onGame(() -> activity.showPrivacyPolicyDialog());
        tap(dialogButton("Read"));
        verify(activity).openPrivacyPolicy();
        // Read must leave the dialog open; the pause gives a closing dialog time to go.
        sleep(600);
        assertNotNull(dialogButton("Read"));
        choose("Continue");
        onGame(() -> activity.showPrivacyPolicyDialog());
        assertNull(dialogButton("Read"));
    }

    /**
     * Waits for the button, taps it, then waits for it to vanish, so the next step never finds the
     * previous dialog's button.
     */
    private static void choose(String button) {
        waitFor(() -> dialogButton(button) != null);
        tap(dialogButton(button));
        waitFor(() -> dialogButton(button) == null);
    }
}
