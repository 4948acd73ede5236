/*
 * Builds a door scene as a chain of inventory puzzles. With the crowbar active, tapping the first
 * grill swaps it for a second grill and exposes a hidden tap region. With the hook active, tapping
 * that region reveals the key. With the key active, tapping either door half slides both halves
 * apart and makes the lift tappable. Tapping the lift zooms the scene, then loads Door17 and
 * records this level as complete. Each step checks the inventory's active cell at tap time, and
 * keyRegion's visibility makes the crowbar step come before the hook step.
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
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door16 extends GameScene implements IGameScene {
	private Image doorLeft, doorRight, lift, liftArrow, grill01, grill02;
	private Region keyRegion;
	private Background background;
	private Entity hook, crowbar, key;
	
	@Override
	public void create() {	
		// The lift click later zooms the scene from here, so scale starts at 1 around origin (240,
		// 500).
		setScale(1);
		setOrigin(240, 500);
		
		getInventory().setLevelIndex(16);
		
		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		// Positions of the form Game.HEIGHT - height - N put the image's top edge N units below
		// the top of the screen, because scene2d's y axis points up.
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// The lift stays untouchable until the key opens the doors, so early taps do nothing.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3"))
						.play();
				// Disabled again before the 0.3 s zoom, so a second tap cannot schedule another
				// level load.
				lift.setTouchable(Touchable.disabled);
				Door16.this.addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f),
						run(new Runnable() {
							@Override
							public void run() {
								// Runs only after the zoom to 1.3 finishes, because run() is the
								// second step of the sequence.
								Game.getInstance().loadLevel(Door17.class);

								PreferencesManager.getInstance()
										.setDoorAsComplete(
												Door16.this.getInventory()
														.getLevel());
							}
						})));
			}
		});
		addActor(lift);
		
		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// Zero-duration moves are jumps, so the arrow steps 420, 470, 520 every 0.3 s in a 0.9 s
		// loop that repeats forever. The first jump replaces the 500 set above.
		liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
				moveTo(liftArrow.getX(), 420, 0),
				delay(0.3f),
				moveTo(liftArrow.getX(), 470, 0),
				delay(0.3f),
				moveTo(liftArrow.getX(), 520, 0),
				delay(0.3f)
		)));
		addActor(liftArrow);
		
		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/016/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
		doorLeft.addListener(doorsClickListener);
		addActor(doorLeft);
		
		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/016/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
		doorRight.addListener(doorsClickListener);
		addActor(doorRight);
		
		// Added after the doors, so it draws over them. With touch disabled, hit testing skips it,
		// and taps reach the doors and lift beneath.
		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/016/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
		key = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/016/key.png"));
		// Hidden until the hook is used on keyRegion.
		key.setVisible(false);
		key.setPosition(71, 270);
		addActor(key);
		
		hook = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/016/hook.png"));
		hook.setPosition(104, 609);
		addActor(hook);
		
		crowbar = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/016/crowbar.png"));
		crowbar.setPosition(347, 353);
		addActor(crowbar);
		
		grill01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/016/grill01.png"));
		grill01.setPosition(0, 302);
		grill01.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
				
				// The null check comes first because no item may be selected. equals compares
				// against this scene's own crowbar instance.
				if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(crowbar)) {
					grill01.addAction(fadeOut(0.2f));
					// Alpha is set to 0 before grill02 is shown, so fadeIn, which animates from
					// the current alpha, starts transparent instead of appearing at full opacity
					// for a frame.
					grill02.setColor(1, 1, 1, 0);
					grill02.setVisible(true);
					grill02.addAction(fadeIn(0.2f));
					
					keyRegion.setVisible(true);
				}
			}
		});
		addActor(grill01);
		
		// Covers exactly the first grill's bounds and is added above it, so once visible it takes
		// taps in that area ahead of grill01.
		keyRegion = new Region(grill01.getX(), grill01.getY(), grill01.getWidth(), grill01.getHeight());
		keyRegion.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(hook)) {
					key.setVisible(true);
					// Hiding the region makes the key reveal happen only once.
					keyRegion.setVisible(false);
				}
			}
		});
		// Hidden actors are skipped by hit testing, so the hook does nothing here until the
		// crowbar step shows this region.
		keyRegion.setVisible(false);
		addActor(keyRegion);
		
		grill02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/016/grill02.png"));
		grill02.setPosition(120, 322);
		grill02.setVisible(false);
		addActor(grill02);
	}
	
	/**
	 * Shared by both door halves, so a key tap on either half opens the pair.
	 */
	private ClickListener doorsClickListener = new ClickListener() {
		public void clicked(InputEvent event, float x, float y) {
			((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
			
			if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(key)) {
				// The key is used up and its inventory cell cleared.
				getInventory().getActiveCell().reset();
				((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
				
				lift.setTouchable(Touchable.enabled);
				
				// Each half slides 100 units outward over 1 s: the left half from x 141 to 41, the
				// right half from 240 to 340.
				doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)));
				doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)));
			}
		}
	};
}
