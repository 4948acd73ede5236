/*
 * Level 57 is a two-target shooting puzzle in which hitting both targets opens the doors and
 * enables the lift to the next level. Clicking a target while the gun is the active inventory item
 * shows a crosshair that drifts around that target. A scene-wide click listener fires the shot: it
 * drops a hole under the crosshair's centre and counts a hit if that point is close enough to a
 * target centre. The two listeners share the crosshair visibility, `isReadyToFire` and `hits`.
 * Once the count reaches two, the doors slide open and the lift can be clicked to zoom into
 * Door58.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door57 extends GameScene implements IGameScene, IFullscreenAdsScene
{
	private Image lift, liftArrow;
	private Image doorLeft, doorRight;
	private Background background;
	private Entity gun;
	private Image crosshair;
	private Group holes;
	private Region target1, target2;
	/**
	 * Target centres are (48, 541) and (431, 541), and shots are tested against them with a
	 * 15-unit radius. Each centre lies inside its region: target1 spans x 0–123 and target2 spans
	 * x 356–479, both at y 465–617.
	 */
	private Vector2 target1Center = new Vector2(33f + 15f, 415f + 126f);
	private Vector2 target2Center = new Vector2(416f + 15f, 415f + 126f);
	/**
	 * Each hit hides its target and crosshair, so a target can be counted at most once; the doors
	 * open when this reaches 2.
	 */
	private int hits;
	/**
	 * The click that shows the crosshair also bubbles up from the target to the scene listener.
	 * This flag makes that first click only arm the gun, so the next click fires.
	 */
	private boolean isReadyToFire;
	
	@Override
	public void create() 
	{
		hits = 0;
		isReadyToFire = false;
		setScale(1f);
		// This is the pivot for the 1.3× zoom played when the lift is clicked.
		setOrigin(240f, 500f);
		
		getInventory().setLevelIndex(57);
		lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136f);
		// The lift stays untouchable until the second hit enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{ 	
				((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				// Touch is turned off again so that a second tap during the 0.3 s zoom cannot
				// queue another level load.
				lift.setTouchable(Touchable.disabled);
				addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable()
				{
					@Override
					public void run() 
					{
						Game.getInstance().loadLevel(Door58.class);
						// This runs after `loadLevel`, so the level number is read from the
						// inventory once the next level has been requested.
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);
		liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203f, 500f);
		liftArrow.setTouchable(Touchable.disabled);
		// Zero-duration moves make the arrow jump to y 420, 470 and 520, holding each for 0.3 s,
		// in a 0.9 s loop. The x value is captured once, at 203.
		liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(moveTo(liftArrow.getX(), 420f, 0f), 
				delay(0.3f), moveTo(liftArrow.getX(), 470f, 0f), delay(0.3f), moveTo(liftArrow.getX(), 520f, 0f), 
				delay(0.3f))));
		addActor(liftArrow);
		
		doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/057/doorLeft.png"));
		// Both door halves sit with their top edge 161 units below the top of the screen.
		doorLeft.setPosition(141f, Game.HEIGHT - doorLeft.getHeight() - 161f);
		addActor(doorLeft);
		doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/057/doorRight.png"));
		doorRight.setPosition(240f, Game.HEIGHT - doorRight.getHeight() - 161f);
		addActor(doorRight);
		
		background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/057/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0f, 200f);
		addActor(background);
		
		// Added after the background, so bullet holes draw over it but under the gun and
		// crosshair.
		holes = new Group();
		addActor(holes);
		
		gun = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/057/gun.png"));
		gun.setPosition(150f, 250f);
		addActor(gun);
		
		crosshair = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/057/crosshair.png"));
		crosshair.setVisible(false);
		addActor(crosshair);
		
		target1 = new Region(0f, 465f, 123f, 152f);
		target1.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Aiming starts only when no crosshair is already shown and the gun is the active
				// inventory entity.
				if(!crosshair.isVisible())
				{
					if(getInventory().getActiveCell() != null)
					{
						if(getInventory().getActiveCell().getEntity().equals(gun))
						{
							((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
							// The crosshair is centred horizontally on the target, with its top
							// edge on the target's centre line.
							crosshair.setPosition(target1Center.x - crosshair.getWidth() / 2, target1Center.y - crosshair.getHeight());
							crosshair.setVisible(true);
							crosshair.clearActions();
							// The two repeats run together. The vertical one rises by the
							// crosshair's height over 1 s and falls back; the horizontal one moves
							// 20 units left over 0.7 s and back. The centre therefore sweeps y
							// from 541−h/2 to 541+h/2 and x from 48 down to 28, crossing the
							// target centre only briefly.
							crosshair.addAction(repeat(RepeatAction.FOREVER, sequence(Actions.moveBy(0f, crosshair.getHeight(), 1f, Interpolation.fade), Actions.moveBy(0f, -crosshair.getHeight(), 1f, Interpolation.fade))));
							crosshair.addAction(repeat(RepeatAction.FOREVER, sequence(Actions.moveBy(-20f, 0f, 0.7f, Interpolation.fade), Actions.moveBy(20f, 0f, 0.7f, Interpolation.fade))));
							// The scene listener below sees the same click with this false, so it
							// only sets the flag to true.
							isReadyToFire = false;
						}					
					}
				}
			}
		});
		addActor(target1);
		target2 = new Region(356f, 465f, 123f, 152f);	
		target2.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(!crosshair.isVisible())
				{
					if(getInventory().getActiveCell() != null)
					{
						if(getInventory().getActiveCell().getEntity().equals(gun))
						{
							((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
							crosshair.setPosition(target2Center.x - crosshair.getWidth() / 2, target2Center.y - crosshair.getHeight());
							crosshair.setVisible(true);
							crosshair.clearActions();
							crosshair.addAction(repeat(RepeatAction.FOREVER, sequence(Actions.moveBy(0f, crosshair.getHeight(), 1f, Interpolation.fade), Actions.moveBy(0f, -crosshair.getHeight(), 1f, Interpolation.fade))));
							crosshair.addAction(repeat(RepeatAction.FOREVER, sequence(Actions.moveBy(-20f, 0f, 0.7f, Interpolation.fade), Actions.moveBy(20f, 0f, 0.7f, Interpolation.fade))));
							isReadyToFire = false;
						}					
					}
				}
			}
		});
		addActor(target2);
		
		// This listener is attached to the whole scene, so it hears clicks anywhere, including
		// those that bubble up from the targets.
		addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(crosshair.isVisible())
				{
					if(isReadyToFire)
					{
						((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
						Image hole = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/057/hole.png"));
						// The hole is centred on the crosshair's centre, so the hit test below
						// measures from the aim point.
						hole.setPosition(crosshair.getX() + crosshair.getWidth() / 2 - hole.getWidth() / 2, crosshair.getY() + crosshair.getHeight() / 2 - hole.getHeight() / 2);
						holes.addActor(hole);
						// Example: an aim point of (40, 545) is about 8.9 from (48, 541), which is
						// a hit. An aim point of (28, 541) is 20 away, so it misses: the hole
						// stays, and the crosshair keeps moving for another shot.
						if(target1Center.dst(hole.getX() + hole.getWidth()  / 2, hole.getY() + hole.getHeight() / 2) < 15f)
						{
							target1.setVisible(false);
							crosshair.setVisible(false);
							hits++;
						}	
						if(target2Center.dst(hole.getX() + hole.getWidth()  / 2, hole.getY() + hole.getHeight() / 2) < 15f)
						{
							target2.setVisible(false);
							crosshair.setVisible(false);
							hits++;
						}
						// The targets are 383 units apart, so one shot cannot count both, and this
						// is reached only after two separate hits.
						if(hits == 2)
						{
							((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
							lift.setTouchable(Touchable.enabled);
							doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1f, Interpolation.exp10)));
							doorRight.addAction(sequence(moveTo(doorRight.getX() + 100f, doorRight.getY(), 1f, Interpolation.exp10)));
						}
					}
					// The flag stays true after a miss, so every later click fires until a hit
					// hides the crosshair.
					isReadyToFire = true;
				}
			}
		});	
	}
}
