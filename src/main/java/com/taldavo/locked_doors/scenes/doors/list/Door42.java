/*
 * Builds and runs a level where the player makes a waterdrop rise by holding the device upside
 * down, applies the drop to door1, opens a button behind it and then takes the lift to Door43.
 * create lays out the actors and wires click listeners, and each listener enables only the next
 * step's actor, so touchability carries the puzzle's progress: the drop feeds door1, door1 reveals
 * door2, door2 enables buttonRegion, and buttonRegion enables the lift. act polls the
 * accelerometer every frame to launch the drop and to relaunch it after each flight.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door42 extends GameScene implements IGameScene, IFullscreenAdsScene {

	private Background background;
	private Image lift;
	private Image liftArrow;
	private Image doorLeft;
	private Image doorRight;
	private Image door1;
	private Image door2;
	private Image door3;
	
	private Region buttonRegion;
	
	private Entity waterdrop;
	/**
	 * Keeps act from starting a second flight while one is running; set true when a flight starts
	 * and back to false by the flight's last step.
	 */
	private Boolean isWaterdropFlying;
	
	@Override
	public void create() {
		// Scale 1 with this origin means the zoom run on a lift tap grows the whole scene about
		// the point (240, 500).
		setScale(1);
		setOrigin(240, 500);
		
		getInventory().setLevelIndex(42);
		
		lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
		// Puts the lift's top edge 136 units below Game.HEIGHT; it stays untouchable until
		// buttonRegion opens the doors.
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
				lift.setTouchable(Touchable.disabled);
				// The lift was disabled first, so more taps during this 0.3 s zoom cannot queue a
				// second level load.
				Door42.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, .3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel( Door43.class );
						PreferencesManager.getInstance().setDoorAsComplete(Door42.this.getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);
		
		liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// The arrow jumps, with no tween, between y 420, 470 and 520, holding each for 0.3 s, so
		// the start y of 500 is replaced at once; the x of every step is read once here, as 203.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.moveTo(liftArrow.getX(), 420, 0),
								Actions.delay(.3f),
								Actions.moveTo(liftArrow.getX(), 470, 0),
								Actions.delay(.3f),
								Actions.moveTo(liftArrow.getX(), 520, 0),
								Actions.delay(.3f))));
		addActor(liftArrow);
		
		doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);
		
		doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);
		
		// Added after the lift, arrow and doors, so the background is drawn over them.
		background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
		door1 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/door1.png"));
		door1.setPosition(378, 471);
		door1.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only the waterdrop in the active inventory cell works; other taps do nothing.
				// door2 is assigned later in create, which is fine because clicks arrive only
				// after create returns.
				if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(waterdrop)) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					getInventory().getActiveCell().reset();
					door2.setVisible(true);
					// door2 ignores taps during its 0.5 s fade and becomes touchable, with door1
					// hidden, only when the fade ends.
					door2.setTouchable(Touchable.disabled);
					door2.addAction(Actions.sequence(Actions.fadeIn(.5f, Interpolation.bounceOut), Actions.run(new Runnable() {
						@Override
						public void run() {
							door1.setVisible(false);
							door2.setTouchable(Touchable.enabled);
						}
					})));
				 }
			}
		});
		addActor(door1);
		
		door2 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/door2.png"));
		// Alpha 0 is the start value that the fade in door1's listener raises to 1.
		door2.setColor(1,1,1,0);
		door2.setPosition(378, 471);
		door2.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
				door2.setVisible(false);
				door3.setVisible(true);
				// buttonRegion becomes the next target; it covers door1's spot and size.
				buttonRegion.setTouchable(Touchable.enabled);
			}
		});
		door2.setVisible(false);
		addActor(door2);
		
		door3 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/door3.png"));
		door3.setPosition(452, 470);
		door3.setVisible(false);
		addActor(door3);
		
		buttonRegion = new Region(378, 471, door1.getWidth(), door1.getHeight());
		buttonRegion.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
				buttonRegion.setTouchable(Touchable.disabled);
				lift.setTouchable(Touchable.enabled);
				// Each half slides 100 units outward over 1 s.
				doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1, Interpolation.exp10)));
				doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1, Interpolation.exp10)));
			}
		});
		buttonRegion.setTouchable(Touchable.disabled);
		addActor(buttonRegion);
		
		waterdrop = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/042/waterdrop.png"));
		waterdrop.setPosition(100, 310);
		waterdrop.setScale(0);
		// Scale 0 hides the drop; with the origin at its bottom centre, the launch in act grows it
		// upward from its base.
		waterdrop.setOrigin(waterdrop.getWidth()/2, 0);
		addActor(waterdrop);
		isWaterdropFlying = false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Holding the device upside down lets the waterdrop fly up
		if (waterdrop != null && !isWaterdropFlying && Gdx.input.getAccelerometerY() <= -9 && Gdx.input.getAccelerometerY() >= -10) {
			isWaterdropFlying = true;
			// The drop grows to full size in 0.6 s and rises to y 820 over 2 s, then resets to a
			// random x from 20 to 170 at y 310 and scale 0 and clears the flag, so the next tilt
			// can launch it again.
			waterdrop.addAction(Actions.sequence(Actions.scaleTo(1, 1, .6f, Interpolation.exp10), Actions.moveTo(waterdrop.getX(), 820, 2, Interpolation.exp10), Actions.run(new Runnable() {
				@Override
				public void run() {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					waterdrop.setPosition(MathUtils.random(0,150)+20, 310);
					waterdrop.setScale(0);
					isWaterdropFlying = false;
				}
			})));
		}
	}
	
}
