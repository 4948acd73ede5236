/*
 * Builds a door scene opened through an on-screen Keyboard. A button toggles the keyboard. The
 * Runnable given to the keyboard along with the string "635" plays the open sound, toggles the
 * keyboard again, slides both door halves 100 units apart and makes the lift tappable. Tapping the
 * lift plays a bell and zooms the scene to 1.3 around (240, 500). It then loads Door19 and records
 * this level as complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door18 extends GameScene implements IGameScene, IFullscreenAdsScene {
	private Image doorLeft, doorRight, button, lift, liftArrow;
	private Background background;
	private Keyboard keyboard;
	
	@Override
	public void create() {
		setScale(1);
		setOrigin(240, 500);
		
		getInventory().setLevelIndex(18);
		
		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// Untouchable until the keyboard Runnable below enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3"))
						.play();
				// Disabled before the zoom, so repeated taps cannot queue more loads.
				lift.setTouchable(Touchable.disabled);
				Door18.this.addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f),
						run(new Runnable() {
							@Override
							public void run() {
								// Runs after the 0.3 s zoom. It then saves whatever level the
								// inventory reports for this scene.
								Game.getInstance().loadLevel(Door19.class);

								PreferencesManager.getInstance()
										.setDoorAsComplete(
												Door18.this.getInventory()
														.getLevel());
							}
						})));
			}
		});
		addActor(lift);
		
		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
				moveTo(liftArrow.getX(), 420, 0),
				delay(0.3f),
				moveTo(liftArrow.getX(), 470, 0),
				delay(0.3f),
				moveTo(liftArrow.getX(), 520, 0),
				delay(0.3f)
		)));
		addActor(liftArrow);
		
		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/018/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
		addActor(doorLeft);
		
		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/018/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
		addActor(doorRight);
		
		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/018/background.jpg"));
		// Added after the doors, so it draws over them. Touch is disabled so taps can reach the
		// lift beneath.
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
		button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
		button.setPosition(80, 480);
		button.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
				
				// keyboard is read from the field at tap time. By then create() has assigned it
				// below.
				keyboard.toggle();
			}
		});
		addActor(button);
		
		keyboard = new Keyboard("635", new Runnable() {
			public void run() {
				((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
				
				keyboard.toggle();
				
				lift.setTouchable(Touchable.enabled);
				
				// The same slide as in the other door scenes: 141 to 41 and 240 to 340 over 1 s
				// with exp10 easing.
				doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)));
				doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)));
			}
		});
		// Added last, so it draws above every other actor and is hit-tested first.
		addActor(keyboard);
	}
}
