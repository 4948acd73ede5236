/*
 * Builds a lift-door puzzle where two buttons enter a binary code one symbol at a time. Both
 * buttons share one click listener that appends 0 or 1 to currentPassword, checks the new symbol
 * against the same position in validPassword, and lights a green or red indicator. A wrong symbol
 * clears the entry at once, while a full correct entry disables the buttons, slides the doors
 * apart and lets the lift be tapped. Tapping the lift zooms the scene, loads Door9 and marks this
 * level complete.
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

public class Door8 extends GameScene implements IGameScene {
	/**
	 * Target sequence; its length decides when a full entry is judged.
	 */
	private final String validPassword = "01001011";
	
	private Background background;
	private Image doorLeft;
	private Image doorRight;
	private Image lift;
	private Image liftArrow;
	private Image buttonLeft;
	private Image buttonRight;
	private Image indicatorRed;
	private Image indicatorGreen;

	/**
	 * Symbols entered so far; reset to empty on any mismatch and left full after success.
	 */
	private String currentPassword;
	
	/**
	 * One listener instance is added to both buttons, and event.getTarget tells which button was
	 * hit.
	 */
	private ClickListener clickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
			String symbol = "0";
			
			// The left button, or any other target, yields 0.
			if(event.getTarget() == buttonRight) symbol = "1";
			
			currentPassword = currentPassword + symbol;
			// Each shorter prefix has already passed the per-symbol check below, so at full length
			// only the last symbol can differ.
			if(currentPassword.length() >= validPassword.length()) {
				if(currentPassword.equals(validPassword)) {
					((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
					lift.setTouchable(Touchable.enabled);
					// Disabling both buttons stops more symbols being appended once the code is
					// solved.
					buttonLeft.setTouchable(Touchable.disabled);
					buttonRight.setTouchable(Touchable.disabled);
					doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
					doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
				} else {
					currentPassword = "";
					indicatorRed.setVisible(true);
					indicatorGreen.setVisible(false);
				}
			} else {
				// Checks only the symbol just added. Example: validPassword starts with 0, so
				// pressing the right button first gives "1", charAt(0) is 0, and the entry resets
				// to empty with the red indicator showing.
				if(validPassword.charAt(currentPassword.length() - 1) != symbol.charAt(0)) {
					currentPassword = "";
					indicatorRed.setVisible(true);
					indicatorGreen.setVisible(false);
				} else {
					indicatorRed.setVisible(false);
					indicatorGreen.setVisible(true);
				}
			}
			
		}			
	};
	
	public void create() {
		//...init scene
		Door8.this.setScale(1f);
		Door8.this.setOrigin(240f, 500f);
		getInventory().setLevelIndex(8);
		currentPassword = ""; 
		
		//...init objects
		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				lift.setTouchable(Touchable.disabled);
				Door8.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						// Runs after the 0.3 s zoom; loads Door9 and then marks this level
						// complete.
						Game.getInstance().loadLevel(Door9.class);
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
		
		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/008/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);
		
		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/008/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);
		
		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/008/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
		indicatorRed = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/008/indicatorRed.png"));
		// Red and green share one position, and each listener branch that changes them shows one
		// and hides the other; red is visible at start.
		indicatorRed.setPosition(209, 657);
		addActor(indicatorRed);
		indicatorGreen = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/008/indicatorGreen.png"));
		indicatorGreen.setPosition(209, 657);
		indicatorGreen.setVisible(false);
		addActor(indicatorGreen);
		
		buttonLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/008/button.png"));
		buttonLeft.setPosition(15, 250);
		buttonLeft.addListener(clickListener);
		buttonLeft.setTouchable(Touchable.enabled);
		addActor(buttonLeft);	
		
		buttonRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/008/button.png"));
		// Same texture as buttonLeft but placed on the right; the shared listener reads 1 from
		// this one.
		buttonRight.setPosition(370, 250);
		buttonRight.addListener(clickListener);
		buttonRight.setTouchable(Touchable.enabled);
		addActor(buttonRight);
	}
}
