/*
 * Runs a level where the player clears two mercury puddles to open the lift doors, through a fixed
 * chain of steps. Clicking the gas mask swaps it for a worn-mask overlay that fades in. Only once
 * that overlay is visible does the switch start the fan spinning, and only while the fan has
 * actions can the cleaner be picked into the inventory. With the cleaner in the active inventory
 * cell, each clicked puddle fades out and hides; when both are hidden, the door halves shrink open
 * and the lift becomes clickable, and clicking the lift zooms the scene and loads Door64.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door63 extends GameScene implements IGameScene, IFullscreenAdsScene
{
	private Image gasMask;
	private Image gasMaskOn;

	private Image lift;
	private Image liftArrow;
	private Image doorLeft;
	private Image doorRight;

	private Background background;

	private Image alarm;
	private Image alarmSignal;
	private Image fan;

	private Entity cleaner;
	private Image mercury01;
	private Image mercury02;
	private Image switcher;

	@Override
	public void create()
	{
		setScale(1);
		setOrigin(240, 500);
		getInventory().setLevelIndex(63);

		//////// LIFT ////////

		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// Stays disabled until both puddles are cleared.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				// Disabled at once so repeat taps during the 0.3 s zoom add no second level load.
				lift.setTouchable(Touchable.disabled);

				addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						Game.getInstance().loadLevel(Door64.class);
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);

		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// Jumps the arrow between three heights every 0.3 s, looping forever.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions
				.delay(0.3f), Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f), Actions.moveTo(liftArrow
				.getX(), 520, 0), Actions.delay(0.3f))));
		addActor(liftArrow);

		//////// DOORS ////////

		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/doorLeft.jpg"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);

		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/doorRight.jpg"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);

		//////// BACKGROUND ////////

		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/063/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);

		//////// PUZZLE ////////

		alarm = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/alarm.png"));
		alarm.setPosition(208, 651);
		addActor(alarm);

		alarmSignal = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/alarmSignal.png"));
		alarmSignal.setPosition(111, 562);
		// Pulses the alarm glow with a 1 s fade out and a 1 s fade in, forever.
		alarmSignal.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.fadeOut(1f, Interpolation.sineOut), Actions
				.fadeIn(1f, Interpolation.sineOut))));
		addActor(alarmSignal);

		fan = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/fan.png"));
		fan.setPosition(380, 646);
		// A centre origin makes the later rotateBy spin the fan in place.
		fan.setOrigin(fan.getWidth() / 2, fan.getHeight() / 2);
		addActor(fan);

		switcher = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/switch.png"));
		switcher.setPosition(60, 452);
		switcher.addListener(new ClickListener()
		{
			// A per-listener flag so the fan gets a single endless rotation; each extra click
			// would otherwise stack another 360° per second action and speed the fan up.
			private boolean isClicked = false;

			public void clicked(InputEvent event, float x, float y)
			{
				// gasMaskOn is assigned later in create(), but clicks only arrive after create()
				// returns, so it is set by then.
				if (isClicked == false && gasMaskOn.isVisible())
				{
					((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

					isClicked = true;
					fan.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(360, 1)));
				}
			}
		});
		addActor(switcher);

		cleaner = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/063/cleaner.png"),
				new ClickListener()
				{
					public void clicked(InputEvent event, float x, float y)
					{
						// The fan has no actions until the switch starts it, so a non-empty action
						// list means the fan is running.
						if (fan.getActions().size > 0)
							cleaner.pushToInventory();
					}
				});
		cleaner.setPosition(325, 263);
		addActor(cleaner);

		// Both puddles share this one listener; event.getTarget() tells which puddle was clicked.
		ClickListener mercuryClickListener = new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				// Needs an active inventory cell holding the cleaner; the null check keeps
				// getEntity() from being called when no cell is selected.
				if (getInventory().getActiveCell() != null
						&& getInventory().getActiveCell().getEntity().equals(cleaner))
				{
					((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

					final Actor mercury = event.getTarget();
					mercury.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							// Hidden after the fade so the isVisible checks below count it as
							// cleared, since fading alone leaves it visible.
							mercury.setVisible(false);

							// This runs after each puddle's fade; only the second completion finds
							// both hidden and opens the doors.
							if (mercury01.isVisible() == false && mercury02.isVisible() == false)
							{
								((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

								lift.setTouchable(Touchable.enabled);

								doorLeft.addAction(Actions.sequence(Actions.scaleTo(0.1f, 1, 1, Interpolation.exp10)));

								// A right-edge origin makes this half shrink to the right while
								// doorLeft shrinks to the left.
								doorRight.setOrigin(doorRight.getWidth(), 0);
								doorRight.addAction(Actions
										.sequence(Actions.scaleTo(0.1f, 1, 1, Interpolation.exp10)));
							}
						}
					})));
				}
			}
		};

		mercury01 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/mercury01.png"));
		mercury01.setPosition(329, 327);
		mercury01.addListener(mercuryClickListener);
		addActor(mercury01);

		mercury02 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/mercury02.png"));
		mercury02.setPosition(67, 307);
		mercury02.addListener(mercuryClickListener);
		addActor(mercury02);

		//////// GAS MASK ////////

		gasMask = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/gasMask.png"));
		gasMask.setPosition(12, 210);
		gasMask.addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

				// The mask on the table disappears and the overlay fades in from the zero alpha it
				// was given at creation.
				gasMask.setVisible(false);

				gasMaskOn.setVisible(true);
				gasMaskOn.addAction(Actions.fadeIn(0.3f));
			}
		});
		addActor(gasMask);

		gasMaskOn = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/063/gasMaskOn.png"));
		gasMaskOn.setPosition(0, 200);
		gasMaskOn.setVisible(false);
		// Starts fully transparent so fadeIn animates from 0; it also starts hidden, and its
		// visibility is what the switch checks.
		gasMaskOn.setColor(1, 1, 1, 0);
		// The overlay is added last and so drawn on top; making it untouchable keeps it from
		// catching clicks meant for the actors under it.
		gasMaskOn.setTouchable(Touchable.disabled);
		addActor(gasMaskOn);
	}
}
