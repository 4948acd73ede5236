/*
 * Level 21: a button toggles a Keyboard built with the code string "3135" and a callback, and that
 * callback is what opens the door. The callback plays the open sound, toggles the keyboard again,
 * enables the lift and slides both leaves 100 units outward. Tapping the lift then zooms the
 * scene, loads Door22 and records this door as complete. The class also implements
 * IFullscreenAdsScene.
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
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door21 extends GameScene implements IGameScene, IFullscreenAdsScene {
	private Image lift;
	private Image liftArrow;
	private Image doorLeft;
	private Image doorRight;
	private Background background;
	private Image button;
	/**
	 * Assigned near the end of create, but the button's listener only reads it on a tap, after
	 * create has returned.
	 */
	private Keyboard keyboard;
	
	@Override
	public void create() {
		setScale(1.0f);
		setOrigin(240.0f, 500.0f);
		getInventory().setLevelIndex(21);

		//Лифт
		lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
		lift.setPosition(123.0f, Game.HEIGHT - lift.getHeight() - 136);
		// Untouchable until the keyboard callback enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
				// Disabled on the first tap so the zoom and level load can't be queued twice.
				lift.setTouchable(Touchable.disabled);
				Door21.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel(Door22.class);
						PreferencesManager.getInstance().setDoorAsComplete(Door21.this.getInventory().getLevel());
					}
				})));
			}
		});

		addActor(lift);

		//Стрелка лифта
		liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203.0f, 500.0f);
		liftArrow.setTouchable(Touchable.disabled);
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
		doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/021/doorLeft.png"));
		doorLeft.setPosition(141.0f, Game.HEIGHT - doorLeft.getHeight() - 162);
		addActor(doorLeft);
		
		doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/021/doorRight.png"));
		doorRight.setPosition(240.0f, Game.HEIGHT - doorRight.getHeight() - 162);
		addActor(doorRight);

		//Фон двери
		background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/021/background.jpg"));
		// Untouchable so taps pass through to the door and lift beneath it.
		background.setTouchable(Touchable.disabled);
		background.setPosition(0.0f, 200.0f);

		addActor(background);
		
		//Кнопка перехода к клавиатуре
		button = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonKeyboard.png"));
		// Added after the background, so it is drawn above it and takes taps.
		button.setPosition(80.0f, 460.0f);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
				// toggle is also called from the callback below; both calls rely on the keyboard
				// field that create sets.
				keyboard.toggle();
			}
		});

		addActor(button);
		
		//Клавиатура
		keyboard = new Keyboard("3135", new Runnable() {
			@Override
			public void run() {
				ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
				// Toggled from the callback as well; whether this hides the keyboard depends on
				// Keyboard's own state.
				keyboard.toggle();
				lift.setTouchable(Touchable.enabled);
				doorLeft.addAction(Actions.sequence(
						Actions.moveTo(doorLeft.getX() - 100.0f, doorLeft.getY(), 1.0f, Interpolation.exp10)
				));
				doorRight.addAction(Actions.sequence(
						Actions.moveTo(doorRight.getX() + 100.0f, doorRight.getY(), 1.0f, Interpolation.exp10)
				));
			}
		});

		// Added last, so it is drawn over everything else in the scene.
		addActor(keyboard);
	}
}
