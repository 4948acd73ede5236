/*
 * Builds and runs a level on one Group holding an upper view and a lower one placed at negative y;
 * tapping region shifts the group up by 600 to show the lower view, and tapping undergroundRegion
 * shifts it back. The puzzle runs through shared state: act slides the closed safe left while the
 * device is tilted, a swipe on arrowSwipeRegion sets isMagnetActivated, button lifts the safe only
 * with the magnet on and the safe far enough left, and a swipe back with the safe lifted opens it
 * and shows the key. Using the key on either door half enables the lift, which loads Door44.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door43 extends GameScene implements IGameScene {

	private Background background;
	private Image button;
	private Image safeClosed;
	private Image safeOpened;
	private Image undergroundBg;
	private Image arrow;
	private Entity key;
	private Image lift;
	private Image liftArrow;
	private Image doorLeft;
	private Image doorRight;
	
	/**
	 * Every actor goes into this group rather than the scene, so one moveTo on it pans both views
	 * together; the lift zoom, by contrast, scales the whole scene.
	 */
	private Group group;
	private Region region;
	private Region undergroundRegion;
	private Region arrowSwipeRegion;
	
	/**
	 * Set true by a rightward swipe on arrowSwipeRegion and false by a leftward one; button reads
	 * it to decide whether the safe can be lifted.
	 */
	private Boolean isMagnetActivated;
	
	@Override
	public void create() {
		setScale(1);
		setOrigin(240, 500);
		
		getInventory().setLevelIndex(43);
		
		group = new Group();
		
		undergroundBg = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/backgroundUnderground.jpg"));
		// Starts 400 units below the group's origin, so it comes into view only after region moves
		// the group up.
		undergroundBg.setPosition(0, -400);
		group.addActor(undergroundBg);
		undergroundRegion = new Region(340, -140, 110, 250);
		undergroundRegion.addListener( new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
				// Moves the group back to (0, 0) over 1 s, undoing the shift made by region.
				Door43.this.group.addAction(Actions.moveTo(0, 0, 1));
			}
		});
		group.addActor(undergroundRegion);
		
		lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
				lift.setTouchable(Touchable.disabled);
				// The lift was disabled first, so more taps during the 0.3 s zoom cannot queue
				// another level load.
				Door43.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, .3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel( Door44.class );
						PreferencesManager.getInstance().setDoorAsComplete(Door43.this.getInventory().getLevel());
					}
				})));
			}
		});
		group.addActor(lift);
		
		liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,
						Actions.sequence(
								Actions.moveTo(liftArrow.getX(), 420, 0),
								Actions.delay(.3f),
								Actions.moveTo(liftArrow.getX(), 470, 0),
								Actions.delay(.3f),
								Actions.moveTo(liftArrow.getX(), 520, 0),
								Actions.delay(.3f))));
		group.addActor(liftArrow);
		
		doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
		// Both halves share one listener declared as a field below; field initialisers run during
		// construction, so it is already set when create runs.
		doorLeft.addListener(doorsClickListener);
		group.addActor(doorLeft);
		
		doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
		doorRight.addListener(doorsClickListener);
		group.addActor(doorRight);
		
		background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		group.addActor(background);
		
		region = new Region(350, 310, 110, 35);
		region.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
				// Moving the group to y 600 over 1 s brings the content built at negative y onto
				// the screen.
				group.addAction(Actions.moveTo(0, 600, 1));
			}
		});
		group.addActor(region);
		
		button = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonMonoActive.png"));
		button.setPosition(80, 480);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The safe lifts only with the magnet on and its x in [20, 100]; it starts at x
				// 215, so it enters that range only after act has slid it left.
				if (isMagnetActivated && safeClosed.getX() <= 100 && safeClosed.getX() >= 20) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					// A y of 550 is above 280, which the swipe listener takes as the sign that the
					// safe was lifted.
					safeClosed.addAction(Actions.moveTo(safeClosed.getX(), 550, .5f, Interpolation.bounceOut));
				}
			}
		});
		group.addActor(button);
		
		safeClosed = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/safeClosed.png"));
		safeClosed.setPosition(215, 280);
		group.addActor(safeClosed);
		
		safeOpened = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/safeOpened.png"));
		safeOpened.setPosition(-35, 233);
		safeOpened.setVisible(false);
		group.addActor(safeOpened);
		
		key = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/key.png"));
		key.setPosition(30, 290);
		key.setVisible(false);
		group.addActor(key);
		
		arrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/043/arrow.png"));
		arrow.setPosition(103, -102);
		arrow.setOrigin(11, 11);
		arrow.setRotation(180);
		group.addActor(arrow);
		
		isMagnetActivated = false;
		
		arrowSwipeRegion = new Region(57, -150, 115, 115);
		arrowSwipeRegion.addListener( new DragListener() {
			// Holds the touch-down point, then start minus end after touch-up, so its angle points
			// opposite to the finger's motion.
			private Vector2 swipe = new Vector2();
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				swipe.set(x, y);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,	int pointer, int button) {
				swipe.sub(x, y);
				// Swipes of 100 units or less are ignored. Example: down at (100, 50), up at (-10,
				// 50) gives (110, 0), length 110, angle 0, which falls in the leftward band below.
				if (swipe.len() > 100) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					// Angles near 0 mean the finger moved left: the magnet turns off, and if the
					// safe was lifted it is swapped for the open safe and the key shown.
					if (swipe.angle() < 20 || swipe.angle() > 340) {
						arrow.addAction(Actions.rotateTo(180, 0.3f));
						isMagnetActivated = false;
						if (safeClosed.getY() > 280) {
							safeClosed.setVisible(false);
							safeOpened.setVisible(true);
							key.setVisible(true);
						}
					}
					// Angles between 160 and 200 mean the finger moved right, turning the magnet
					// on; diagonal swipes match neither band.
					if (swipe.angle() < 200 && swipe.angle() > 160) {
						arrow.addAction(Actions.rotateTo(0, 0.3f));
						isMagnetActivated = true;
					}
				}
			}
		});
		group.addActor(arrowSwipeRegion);
		
		addActor(group);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Tilting the device slides the closed safe to the left
		if (safeClosed != null && Gdx.input.getAccelerometerZ() >= 0 && Gdx.input.getAccelerometerZ() <= 1 && safeClosed.getX() >= 30){
			safeClosed.moveBy(-5, 0);
		}	
	}
	
	private ClickListener doorsClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
			// Only the key in the active inventory cell opens the doors, though every tap plays
			// the tap sound; each half then slides 100 units outward over 1 s.
			if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(key)) {
				getInventory().getActiveCell().reset();
				ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
				lift.setTouchable(Touchable.enabled);
				doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1, Interpolation.exp10)));
				doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1, Interpolation.exp10)));
			 }
		}
	};
	
}
