/*
 * Level 58 is a fishing puzzle. Casting the rod into the hole region shows a second rod image and
 * a bobber, and the bobber dips after five seconds. Clicking the rod reels it in and returns the
 * rod to the inventory. A reel after the dip reveals the boot if the boot is hidden, otherwise the
 * fish. Giving the fish to the fox fades the fox, opens the doors and enables the lift to Door59.
 * The hole's touchability, `isBobberReady` and the visibility of the boot, fish and rod images
 * carry the state between the listeners.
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

public class Door58 extends GameScene implements IGameScene
{
	private Image lift, liftArrow;
	private Image doorLeft, doorRight;
	private Background background;
	private Image fox;
	private Image bobber, rod2;
	private Region hole;
	private Entity rod1, fish, boot;
	/**
	 * This is set only by the end of the bobber's dip animation. Reeling in before then clears it
	 * and catches nothing.
	 */
	private boolean isBobberReady;
	
	@Override
	public void create() 
	{
		setScale(1f);
		setOrigin(240f, 500f);
		
		getInventory().setLevelIndex(58);
		lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136f);
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{ 	
				((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				lift.setTouchable(Touchable.disabled);
				addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable()
				{
					@Override
					public void run() 
					{
						Game.getInstance().loadLevel(Door59.class);
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);
		liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203f, 500f);
		liftArrow.setTouchable(Touchable.disabled);
		liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(moveTo(liftArrow.getX(), 420f, 0f), 
				delay(0.3f), moveTo(liftArrow.getX(), 470f, 0f), delay(0.3f), moveTo(liftArrow.getX(), 520f, 0f), 
				delay(0.3f))));
		addActor(liftArrow);
		
		doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/058/doorLeft.jpg"));
		doorLeft.setPosition(141f, Game.HEIGHT - doorLeft.getHeight() - 161f);
		addActor(doorLeft);
		doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/058/doorRight.jpg"));
		doorRight.setPosition(240f, Game.HEIGHT - doorRight.getHeight() - 161f);
		addActor(doorRight);
		
		background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/058/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0f, 200f);
		addActor(background);
		
		fox = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/058/fox.png"));
		fox.setPosition(185f, 327f);
		fox.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(getInventory().getActiveCell() != null)
				{
					// The fish is the only item the fox reacts to; any other active item is
					// ignored.
					if(getInventory().getActiveCell().getEntity().equals(fish))
					{
						((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
						// The fish is cleared from the active cell as it is handed over.
						getInventory().getActiveCell().reset();
						fox.addAction(fadeOut(0.3f));
						((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
						lift.setTouchable(Touchable.enabled);
						// Each door half slides 100 units outward over 1 s with exponential
						// easing.
						doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1f, Interpolation.exp10)));
						doorRight.addAction(sequence(moveTo(doorRight.getX() + 100f, doorRight.getY(), 1f, Interpolation.exp10)));
					}
				}
			}
		});
		addActor(fox);
		
		bobber = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/058/bobber.png"));
		// The bobber sits at x 349, inside the hole region that spans x 284–444.
		bobber.setPosition(389f - 40f, 271f);
		bobber.setVisible(false);
		addActor(bobber);

		rod2 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/058/rod2.png"));
		rod2.setPosition(-41f, 154f);
		rod2.setVisible(false);
		rod2.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
				// Reeling always re-opens the hole for another cast, unless the boot branch below
				// closes it again.
				hole.setTouchable(Touchable.enabled);
				bobber.clearActions();
				rod2.setVisible(false);
				bobber.setVisible(false);
				bobber.setScale(1f);
				// The rod goes back into the inventory on every reel, whether or not anything was
				// caught.
				rod1.pushToInventory();
				if(isBobberReady)
				{
					isBobberReady = false;
					// On a ready reel, the boot appears if it is hidden; otherwise the fish
					// appears if it is hidden.
					if(!boot.isVisible())
					{
						boot.setVisible(true);
						// The hole stays closed until the boot is picked up, and the boot's
						// `pushToInventory` override re-opens it.
						hole.setTouchable(Touchable.disabled);
					}
					else
					{
						if(!fish.isVisible())
						{
							fish.setVisible(true);
							// Hiding the hole ends casting once the fish is out.
							hole.setVisible(false);
						}
					}
				}
			}
		});
		addActor(rod2);
		fish = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/058/fish.png"));
		fish.setPosition(195f, 242f);
		fish.setVisible(false);
		addActor(fish);		
		boot = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/058/boot.png"))
		{
			// The hole must be re-enabled here, or no cast would be possible after the boot was
			// landed.
			public void pushToInventory()
			{
				hole.setTouchable(Touchable.enabled);
				super.pushToInventory();
			}
		};
		boot.setPosition(208f, 226f);
		boot.setVisible(false);
		addActor(boot);
		
		rod1 = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/058/rod1.png"));
		rod1.setPosition(324f, 316f);
		addActor(rod1);
		
		// Listeners created earlier refer to `hole`, but they read it only on click, after this
		// assignment.
		hole = new Region(284f, 263f, 160f, 53f);
		hole.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				if(getInventory().getActiveCell() != null)
				{
					// A cast needs the rod as the active item and no line already out, which is
					// shown by `rod2` being hidden.
					if(getInventory().getActiveCell().getEntity().equals(rod1) && !rod2.isVisible())
					{
						((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
						getInventory().getActiveCell().reset();
						hole.setTouchable(Touchable.disabled);
						rod2.setVisible(true);
						bobber.setVisible(true);
						isBobberReady = false;
						bobber.clearActions();
						// After a 5 s wait, the bobber squashes to 60 % height over 1 s with
						// elastic easing, and only then marks itself ready. Reeling in calls
						// `clearActions`, which cancels this sequence if it has not finished.
						bobber.addAction(sequence(delay(5f), scaleTo(1f, 0.6f, 1f, Interpolation.elastic), run(new Runnable()
						{
							@Override
							public void run() 
							{
								isBobberReady = true;
							}
						})));
					}
				}
			}
		});	
		addActor(hole);
	}
}
