/*
 * Builds a lift-door puzzle whose doors open after a code is entered on a toggled on-screen
 * keyboard, while a label swings back and forth near the top. A Tilt actor is given a callback
 * that stops the swinging and turns the label to 90 degrees. The keyboard callback slides the
 * doors apart and unlocks the lift, and tapping the lift zooms the scene, loads Door10 and marks
 * this level complete.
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
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Tilt;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door9 extends GameScene implements IGameScene, IFullscreenAdsScene {
	private Background background;
	private Image doorLeft;
	private Image doorRight;
	private Image lift;
	private Image liftArrow;
	private Image button;
	private Image label;
	private Keyboard keyboard;
	private Tilt shake;
	
	public void create() {
		//...init scene
		Door9.this.setScale(1f);
		Door9.this.setOrigin(240f, 500f);
		getInventory().setLevelIndex(9);
		
		//...init objects
		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// The lift stays untouchable until the keyboard callback enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				lift.setTouchable(Touchable.disabled);
				// Zooms the scene to 1.3 over 0.3 s, then loads Door10 and marks this level
				// complete, in that order.
				Door9.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel(Door10.class);
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));						
			}
		});
		addActor(lift);

		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0f), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 470, 0f), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 520, 0f), Actions.delay(0.3f))));
		addActor(liftArrow);
		
		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/009/doorLeft.png"));
		// The doors sit 162 units below the top, one more than in the other two door scenes here.
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
		addActor(doorLeft);
		
		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/009/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
		addActor(doorRight);
		
		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/009/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
		label = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/009/label.png"));
		label.setPosition(115, 662);
		// Pivot (236, 22), in label-local coordinates, is the point the label rotates about.
		label.setOrigin(236, 22);
		// Swings to +15 degrees over 1 s and back to 0 over 1 s, forever.
		label.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.rotateTo(+15, 1), Actions.rotateTo(0, 1))));
		addActor(label);
		
		button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
		button.setPosition(80, 480);
		button.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Reads the keyboard field at click time, after create has assigned it further
				// down.
				keyboard.toggle();					
			}
		});
		addActor(button);
		
		// Callback passed along with the expected code; it hides the keyboard through toggle,
		// enables the lift and slides each door 100 units outward over 1 s with exp10 easing.
		keyboard = new Keyboard("251783", new Runnable() {
			
			@Override
			public void run() {
				((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
				keyboard.toggle();
				lift.setTouchable(Touchable.enabled);

				doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
				doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
			}
		});
		addActor(keyboard);
		
		// Tilt gets Tilt.shakeAngles, a callback and 10. The callback first clears the label's
		// repeating swing, which would otherwise keep setting its rotation, then eases it to 90
		// degrees over 1 s.
		shake = new Tilt(Tilt.shakeAngles, new Runnable() {
			@Override
			public void run() {
				label.clearActions();
				label.addAction(Actions.rotateTo(+90, 1f, Interpolation.elasticOut));
			}
		}, 10);
		addActor(shake);
	}
}
