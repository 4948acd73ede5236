/*
 * Level 19 puzzle: a 4×4 grid of toggle buttons sits over a two-leaf door, and the door opens only
 * when exactly the right set of buttons is lit. Every tap rebuilds one string from all the
 * buttons, in the order they were added, and compares it with validPassword. On a match the grid
 * fades and locks, the leaves slide apart and the lift becomes tappable. Tapping the lift zooms
 * the scene, then loads Door20 and records this door as complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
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

public class Door19 extends GameScene implements IGameScene {
	private Image lift;
	private Image liftArrow;
	private Group keyboard;
	private Image doorLeft;
	private Image doorRight;
	private Background background;
	/**
	 * Seven three-character cell codes in the order the grid adds its buttons (row, then column).
	 * It matches only when exactly these cells are lit, because any extra lit cell inserts its own
	 * code into the built string.
	 */
	private String validPassword = ".00.02.03.11.20.30.33";
	
	@Override
	public void create() {
		setScale(1.0f);
		setOrigin(240.0f, 500.0f);
		getInventory().setLevelIndex(19);

		//Лифт
		lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
		lift.setPosition(123.0f, Game.HEIGHT - lift.getHeight() - 136);
		// Starts untouchable so it can't be used until the code opens the door; the puzzle enables
		// it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
				// Disabled on the first tap so repeated taps can't queue a second zoom and level
				// load.
				lift.setTouchable(Touchable.disabled);
				// Scales the whole scene to 1.3 over 0.3 s around the origin set at the top of
				// create, and switches level only after that finishes.
				Door19.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel(Door20.class);
						PreferencesManager.getInstance().setDoorAsComplete(Door19.this.getInventory().getLevel());
					}
				})));
			}
		});

		addActor(lift);
		
		//Стрелка лифта
		liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203.0f, 500.0f);
		liftArrow.setTouchable(Touchable.disabled);
		// The arrow jumps between 420, 470 and 520 every 0.3
		// s, a 0.9 s cycle.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.moveTo(liftArrow.getX(), 420.0f, 0.0f),
				Actions.delay(0.3f),
				Actions.moveTo(liftArrow.getX(), 470.0f, 0.0f),
				Actions.delay(0.3f),
				Actions.moveTo(liftArrow.getX(), 520.0f, 0.0f),
				Actions.delay(0.3f)
		)));

		addActor(liftArrow);
		
		//Дверь
		doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/019/doorLeft.png"));
		doorLeft.setPosition(141.0f, Game.HEIGHT - doorLeft.getHeight() - 162);
		addActor(doorLeft);
		
		doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/019/doorRight.png"));
		doorRight.setPosition(240.0f, Game.HEIGHT - doorRight.getHeight() - 162);
		addActor(doorRight);

		//Фон двери
		background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/019/background.jpg"));
		// Untouchable so touches pass through to the door and lift added before it, even though it
		// is drawn above them.
		background.setTouchable(Touchable.disabled);
		background.setPosition(0.0f, 200.0f);
		addActor(background);
		
		//Клавиатура с кнопками
		keyboard = new Group();
		keyboard.setPosition(140.0f, 400.0f);
		// Added after the background, so the grid is drawn on top and receives touches.
		addActor(keyboard);
		
		float sideSize = 50.0f;
		for(int i = 0; i < 4; i++) {
			for(int j = 0; j < 4; j++) {
				// The code is a dot plus row then column, so row 1, column 2 gives ".12". Cells
				// sit 50 units apart, with the row index going upward.
				MatrixButton button =  new MatrixButton("." + i+j);
				button.setPosition(j * sideSize, i * sideSize);
				keyboard.addActor(button);
			}
		}
	}

	/**
	 * One grid cell made of two stacked images, only one of them visible at a time; the visible
	 * one is the cell's on/off state, which getActiveValue reports.
	 */
	private class MatrixButton extends Group {
		private Image buttonInactive;
		private Image buttonActive;
		private String value;
		
		private MatrixButton(String targetValue) {
			buttonInactive = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/019/buttonInactive.png"));
			addActor(buttonInactive);
			
			buttonActive = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/019/buttonActive.png"));
			buttonActive.setVisible(false);
			value = targetValue;
			addActor(buttonActive);
			
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

					// Flips which image shows, so a second tap turns the cell off again.
					if(buttonActive.isVisible()) {
						buttonActive.setVisible(false);
						buttonInactive.setVisible(true);
					} else {
						buttonActive.setVisible(true);
						buttonInactive.setVisible(false);
					}
					
					String result = "";
					// Children are walked in the order they were added, so the string is built row
					// by row. The cast relies on the grid holding only MatrixButtons.
					for(Actor button: keyboard.getChildren()) {
						result += ((MatrixButton) button).getActiveValue();
					}

					if(result.equals(validPassword)) {
						ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();

						keyboard.addAction(Actions.fadeOut(0.3f));
						// Locking the grid stops further taps from changing the state once it is
						// solved.
						keyboard.setTouchable(Touchable.disabled);
						background.setTouchable(Touchable.disabled);
						lift.setTouchable(Touchable.enabled);

						// Each leaf slides 100 units away from the centre over 1 s.
						doorLeft.addAction(Actions.sequence(
								Actions.moveTo(doorLeft.getX() - 100.0f, doorLeft.getY(), 1.0f, Interpolation.exp10)
						));
						doorRight.addAction(Actions.sequence(
								Actions.moveTo(doorRight.getX() + 100.0f, doorRight.getY(), 1.0f, Interpolation.exp10)
						));
					}
				}
			});
		}
		
		public String getActiveValue() {
			// An off cell adds nothing, so an all-off grid yields the empty string.
			return buttonActive.isVisible() ? value : "";
		}
	}
}
