/*
 * Drives the main menu, the levels grid and the first doors through taps, back keys and saved
 * preferences, and checks scene changes and the calls Mockito verifies on the activity. Before
 * each test door one is stored as opened, so Continue and the grid have a door to start. Scene
 * changes are awaited with waitUntilShown or waitFor, while fixed sleeps cover cases where nothing
 * should change.
 */
package com.taldavo.locked_doors.scenes;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Array;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.GameTest;
import com.taldavo.locked_doors.Scene;
import com.taldavo.locked_doors.IActivity;
import com.taldavo.locked_doors.entities.ui.LevelButton;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.list.Door1;
import com.taldavo.locked_doors.scenes.doors.list.Door2;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

public class MenusTest extends GameTest {

    @Before
    public void openDoorOne() {
        onGame(() -> {
            // Writes door1Status directly and flushes it, so the saved file agrees with the value
            // in memory.
            preferences().putInteger("door1Status", GameScene.DOOR_STATUS_OPENED);
            preferences().flush();
        });
    }

    @Test
    public void continueOpensTheLastOpenedDoor() {
        tap(button("Continue"));
        waitUntilShown(Door1.class);
        assertEquals(1, screen().getInventory().getLevel());
    }

    @Test
    public void continuePastTheLastDoorShowsTheLastLevelDialog() {
        // Door 75 is the last one; completing it leaves no door for Continue, which then asks the
        // activity for the last-level dialog and stays on the menu.
        onGame(() -> preferences().setDoorAsComplete(75));
        tap(button("Continue"));
        waitFor(() -> dialogButton("Close") != null);
        verify(activity).showLastLevelDialog();
        assertTrue(activeScene() instanceof MainMenuScene);
        tap(dialogButton("Close"));
        waitFor(() -> dialogButton("Close") == null);
    }

    @Test
    public void levelsGridShowsSavedStatusesAndStartsOnlyOpenedDoors() {
        // Completing door 1 gives the grid COMPLETE, OPENED and CLOSED for its first three
        // buttons.
        onGame(() -> preferences().setDoorAsComplete(1));
        tap(button("Levels"));
        waitUntilShown(DoorsListScene.class);
        // Collects every LevelButton under the grid scene; there is one per door, 75 in all.
        Array<LevelButton> doors = onGame(() -> levelButtons(activeScene(), new Array<LevelButton>()));
        assertEquals(75, doors.size);
        assertEquals(LevelButton.Status.COMPLETE, doors.get(0).getStatus());
        assertEquals(LevelButton.Status.OPENED, doors.get(1).getStatus());
        assertEquals(LevelButton.Status.CLOSED, doors.get(2).getStatus());

        // A closed door ignores the tap: after 300 ms the grid is still shown.
        tap(doors.get(2));
        sleep(300);
        assertTrue(activeScene() instanceof DoorsListScene);
        tap(doors.get(1));
        waitUntilShown(Door2.class);
    }

    @Test
    public void promoIconsAndMenuButtonsAskTheHost() {
        // Taps land 43 px in from each promo icon's corner, e.g. (86, 173) for the icon at (43,
        // 130).
        tap(43 + 43, 130 + 43);
        verify(activity).clickAds(IActivity.AdsType.Challenge);
        tap(197 + 43, 130 + 43);
        verify(activity).clickAds(IActivity.AdsType.PuzzleBox);
        tap(351 + 43, 130 + 43);
        verify(activity).clickAds(IActivity.AdsType.Challenge2);
        tap(button("More"));
        verify(activity).showGuide();
        tap(413 + 30, 734 + 30);
        verify(activity).openPrivacyPolicy();

        tap(button("Levels"));
        waitUntilShown(DoorsListScene.class);
        Image gridIcon = onGame(() -> {
            // The grid is the scene's last child, a ScrollPane; scrolling it to the bottom and
            // applying the scroll at once brings its last item, an icon, into reach.
            ScrollPane pane = (ScrollPane) activeScene().getChildren().peek();
            pane.setScrollPercentY(1);
            pane.updateVisualScroll();
            return (Image) ((Group) pane.getActor()).getChildren().peek();
        });
        tap(gridIcon);
        // The grid icon asks for the same ad as the first menu icon, hence two calls.
        verify(activity, org.mockito.Mockito.times(2)).clickAds(IActivity.AdsType.Challenge);
    }

    @Test
    public void backGoesFromADoorToTheGridToTheMenuAndStopsThere() {
        goTo(Door1.class);
        back();
        waitUntilShown(DoorsListScene.class);
        back();
        waitUntilShown(MainMenuScene.class);
        // On the menu, back only logs the event and keeps the menu.
        back();
        sleep(300);
        verify(activity).logEvent("onMainMenuBackButtonClick");
        assertTrue(activeScene() instanceof MainMenuScene);

        goTo(LoadingScene.class);
        back();
        sleep(300);
        assertTrue(activeScene() instanceof LoadingScene);
    }

    @Test
    public void solvingDoorOneCompletesItAndLoadsDoorTwo() {
        goTo(Door1.class);
        // Solves door one; after 1200 ms the lift at (240, 500) is tapped.
        tap(80 + 30, 480 + 30);
        sleep(1200);
        tap(240, 500);
        waitUntilShown(Door2.class);
        assertEquals(GameScene.DOOR_STATUS_COMPLETE, preferences().getDoorStatus(0));
        assertEquals(GameScene.DOOR_STATUS_OPENED, preferences().getDoorStatus(1));
        // The last opened index 1 is door two.
        assertEquals(1, preferences().getLastOpenedDoor());
        // What a restart reads: the flushed preferences file.
        assertEquals(GameScene.DOOR_STATUS_COMPLETE, new com.badlogic.gdx.backends.headless.HeadlessPreferences(
                "MPIGames.100DoorsParallelWorlds", ".prefs/").getInteger("door1Status", 0));

        goTo(MainMenuScene.class);
        tap(button("Continue"));
        waitUntilShown(Door2.class);
    }

    @Test
    public void aDoubleTapOnTheLiftLoadsTheNextDoorOnce() {
        goTo(Door1.class);
        tap(80 + 30, 480 + 30);
        waitFor(GameTest::liftTakesTaps);
        onGame(() -> {
            // Both taps run within one onGame block, back to back.
            tap(240, 450);
            tap(240, 450);
        });
        waitUntilShown(Door2.class);
        sleep(500);
        // Door2 must still hold its children after the double tap.
        assertTrue(onGame(() -> activeScene().hasChildren()));
    }

    @Test
    public void loadingTheDoorShownKeepsIt() {
        goTo(Door2.class);
        Scene door = activeScene();
        // Asking for the door already shown keeps the same scene, visible and filled.
        onGame(() -> Game.getInstance().loadLevel(Door2.class));
        sleep(1000);
        assertSame(door, activeScene());
        assertTrue(onGame(() -> door.isVisible() && door.hasChildren()));
    }

    private static void back() {
        // Sends ESCAPE to the screen's input processor as a key press.
        onGame(() -> screen().getInputProcessor().keyDown(Input.Keys.ESCAPE));
    }

    /**
     * Walks the tree depth first, adding each LevelButton and descending into other groups; a
     * LevelButton's own children are not searched.
     */
    private static Array<LevelButton> levelButtons(Group group, Array<LevelButton> found) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof LevelButton) {
                found.add((LevelButton) actor);
            } else if (actor instanceof Group) {
                levelButtons((Group) actor, found);
            }
        }
        return found;
    }
}
