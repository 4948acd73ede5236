/*
 * Builds a lift-door puzzle scene whose doors open only after the right code is typed on an
 * on-screen keyboard, with a TV that can be switched on and a draggable antenna that can reveal
 * code images. Tapping the TV area flips isTvTurnedOn, and act reads it every frame to swap two TV
 * images every 0.15 s or hide both. While the TV is on, dragging the antenna near one of three
 * fixed points fades in a matching code image, and release resets it. The keyboard callback slides
 * the doors apart and unlocks the lift, whose tap zooms the scene and returns to the main menu.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.MainMenuScene;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door75 extends GameScene implements IGameScene, IFullscreenAdsScene {
	private Background background;
	private Image doorLeft;
	private Image doorRight;
	private Image lift;
	private Image liftArrow;
	private Image button;
	private Image tv01;
	private Image tv02;
	private Region tvSwitcher;
	private Image antenna;
	private Image code01;
	private Image code02;
	private Image code03;
	/**
	 * Flipped by taps on tvSwitcher; read by act and by the antenna drag handler, which reveals
	 * code images only while it is true.
	 */
	private boolean isTvTurnedOn;
	/**
	 * Seconds gathered since the last TV frame swap; reset to 0 at each swap, but not while the TV
	 * is off.
	 */
	private float timer;
	/**
	 * Which swap comes next: 0 hides tv01 and shows tv02, 1 does the reverse.
	 */
	private int tvFrame;
	
	private Keyboard keyboard;
	
	public void create() {
		//...init scene
		Door75.this.setScale(1f);
		// Origin (240, 500) is the pivot for the 1.3 zoom played when the lift is tapped.
		Door75.this.setOrigin(240f, 500f);
		tvFrame = 0;
		timer = 0;
		getInventory().setLevelIndex(75);
		isTvTurnedOn = false;
		
		//...init objects
		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		// Game.HEIGHT minus the image height minus 136 puts the lift's top edge 136 units below
		// the screen top, since scene2d y grows upward.
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// The lift stays untouchable until the keyboard callback enables it, so it cannot be
		// entered before the doors open.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				lift.setTouchable(Touchable.disabled);
				// Scales the whole scene to 1.3 over 0.3 s around the origin set in create, and
				// only then runs the completion steps, so the zoom finishes before the level
				// changes.
				Door75.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						// Marks this level complete before loading the main menu and showing the
						// last-level dialog.
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
						Game.getInstance().loadLevel(MainMenuScene.class);
						Game.getInstance().getActivity().showLastLevelDialog();
					}
				})));						
			}
		});
		addActor(lift);

		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// Zero-duration moves make the arrow jump between y 420, 470 and 520, pausing 0.3 s at
		// each, so one loop lasts 0.9 s; the starting y of 500 is replaced at once by 420.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0f), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 470, 0f), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 520, 0f), Actions.delay(0.3f))));
		addActor(liftArrow);

		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/doorLeft.jpg"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);
		
		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/doorRight.jpg"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);
		
		// Added after the lift and both doors, so it draws over them; touch is disabled so it does
		// not take taps meant for actors beneath it.
		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/075/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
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
		
		tv01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/tv01.png"));
		tv01.setPosition(372, 442);
		addActor(tv01);
		tv02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/tv02.png"));
		// tv02 sits exactly over tv01 and starts hidden; act alternates the two to animate the
		// screen.
		tv02.setPosition(372, 442);
		tv02.setVisible(false);
		addActor(tv02);
		
		// A Region with tv01's position and size, added after both TV images so it lies above them
		// and gets the taps that toggle the TV.
		tvSwitcher = new Region(tv01.getX(), tv01.getY(), tv01.getWidth(), tv01.getHeight());
		tvSwitcher.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				isTvTurnedOn = !isTvTurnedOn; 
			}
		});
		addActor(tvSwitcher);
		
		antenna = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/antenna.png"));
		antenna.setPosition(376, 514);
		antenna.addListener(new DragListener() {
					// Touch point in antenna-local coordinates at touchDown; drag offsets are
					// measured from it.
					private Vector2 position = new Vector2();
					private Vector2 antennaPosition = new Vector2();
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
						position.set(x, y);
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchDragged(InputEvent event, float x, float y, int pointer) {
						super.touchDragged(event, x, y, pointer);
						// x and y are local to the antenna, which moves on each call, so the
						// offset from the touchDown point keeps the grabbed spot under the finger.
						antenna.moveBy(x - position.x, y - position.y);
						
						// Code images update only while the TV is on; switching it off mid-drag
						// leaves their last alpha until release.
						if(isTvTurnedOn) {
							// Compares the antenna's bottom-left corner with three fixed points in
							// the scene's coordinates, each with a 50 unit radius. Example:
							// antenna at (60, 190) is about 14.1 from (50, 200), so code01 gets
							// alpha 0.4 while the other two stay at 0.
							antennaPosition.set(antenna.getX(), antenna.getY());
							
							if(antennaPosition.dst(50, 200) <= 50f) code01.setColor(1f, 1f, 1f, 0.4f);
							else code01.setColor(1f, 1f, 1f, 0f);
							if(antennaPosition.dst(20, 700) <= 50f) code02.setColor(1f, 1f, 1f, 0.4f);
							else code02.setColor(1f, 1f, 1f, 0f);
							if(antennaPosition.dst(400, 600) <= 50f) code03.setColor(1f, 1f, 1f, 0.4f);
							else code03.setColor(1f, 1f, 1f, 0f);
						}
					}
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
						// Release hides all three codes and snaps the antenna back to (376, 514),
						// so every drag starts from the same spot.
						code01.setColor(1f, 1f, 1f, 0f);
						code02.setColor(1f, 1f, 1f, 0f);
						code03.setColor(1f, 1f, 1f, 0f);
						antenna.setPosition(376, 514);
						super.touchUp(event, x, y, pointer, button);
					}
		});
		addActor(antenna);
		
		// The code images are created after the antenna listener that refers to them; the listener
		// reads them only during touches, by which time they exist.
		code01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/code01.png"));
		code01.setPosition(372, 442);
		// Alpha 0 hides the image until the antenna reveals it; touch is disabled so these
		// overlays, drawn above the TV and antenna, do not block taps.
		code01.setColor(1f, 1f, 1f, 0f);
		code01.setTouchable(Touchable.disabled);
		addActor(code01);
		code02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/code02.png"));
		code02.setPosition(372, 442);
		code02.setColor(1f, 1f, 1f, 0f);
		code02.setTouchable(Touchable.disabled);
		addActor(code02);
		code03 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/075/code03.png"));
		code03.setPosition(372, 442);
		code03.setColor(1f, 1f, 1f, 0f);
		code03.setTouchable(Touchable.disabled);
		addActor(code03);
		
		// Callback passed along with the expected code; when run it plays the open sound, enables
		// the lift, hides the keyboard through toggle and slides each door 100 units outward over
		// 1 s.
		keyboard = new Keyboard("862911", new Runnable() {
			
			@Override
			public void run() {
				((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
				lift.setTouchable(Touchable.enabled);
				keyboard.toggle();
				lift.setTouchable(Touchable.enabled);
				doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
				doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
			}
		});
		// Added last, so the keyboard draws above every other actor.
		addActor(keyboard);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Skips the TV animation until both TV images exist.
		if(tv01 != null && tv02 != null) {
			if(isTvTurnedOn) {
				// Delta adds up until it reaches 0.15 s; at 60 frames per second that is about
				// nine frames per swap.
				timer += delta;
				if(timer >= 0.15f) {
					timer = 0;
					switch(tvFrame) {
						case 0:
							tv01.setVisible(false);
							tv02.setVisible(true);
							tvFrame = 1;
							break;
						case 1:
							tv01.setVisible(true);
							tv02.setVisible(false);
							tvFrame = 0;
							break;
					}
				}
			} else {
				// While off, both images are hidden but timer and tvFrame keep their values, so
				// after switching on the screen stays blank until the remaining time reaches 0.15
				// s.
				tv01.setVisible(false);
				tv02.setVisible(false);
			}
		}
	}
}
