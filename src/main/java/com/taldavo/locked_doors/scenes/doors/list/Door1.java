/*
 * Builds the first door scene: two door halves hide a lift, and a button opens them. Clicking the
 * button plays the open sound, slides the halves apart, makes the lift clickable and turns itself
 * off. Clicking the lift plays the bell, zooms the whole scene to 1.3 over 0.3 s, then loads Door2
 * and marks the inventory's current level complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door1 extends GameScene implements IGameScene {

    private Background background;
    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    // buttons
    private Image button;

	public Door1() {

    }

    @Override
    public void create() {
        // Scale and origin are reset on every create, since show calls create again; the origin
        // (240, 500) is the pivot for the lift's zoom.
        setScale(1f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(1);

    	// Create star lift
        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // The lift starts untouchable so it cannot be used while the doors are shut; the button's
        // listener enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener () {
        	@Override
        	public void clicked (InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Turned off at once so further taps during the 0.3 s zoom cannot start a second
                // load of Door2.
                lift.setTouchable(Touchable.disabled);

                // This addAction belongs to the scene itself, so the whole scene scales; the run
                // step fires only after scaleTo ends.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door2.class);

                                // set this door complete
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        // Create star lift arrow
        liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        // Untouchable so the arrow never takes clicks from the actors under it.
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow jumps to y 420, 470 and 520, holding 0.3 s
        // at each, for a 0.9 s cycle, so the 500 set above is replaced at once.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        // Create doors
        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/001/doorLeft.png"));
        // The halves meet at x 240: the left starts at 141 and the right at 240. Added after the
        // lift, they draw over it.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);
        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/001/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

		// Create background
		background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/001/background.jpg"));
        // Added after the lift and doors, so it draws above them; untouchable so clicks pass
        // through to them.
        background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);

        // Create button
        button = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonMonoActive.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener () {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                lift.setTouchable(Touchable.enabled);
                // Disabling the button means the door opening runs only once.
                button.setTouchable(Touchable.disabled);

                // open door 1
                doorLeft.addAction(Actions.sequence(
                        Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
                ));
                // Each half slides 100 outward over 1 s with exp10 easing: the left from x 141 to
                // 41, the right from 240 to 340.
                doorRight.addAction(Actions.sequence(
                        Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
                ));
            }
        });
        addActor(button);

    }

}
