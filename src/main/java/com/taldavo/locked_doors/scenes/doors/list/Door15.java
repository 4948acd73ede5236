/*
 * Runs a rotation puzzle: eight copies of one laser image share a click listener that turns the
 * clicked laser by -30 degrees and wraps it back to 0 at -360. After each turn, the listener
 * compares all eight rotations with a fixed target set. A full match clears isActive, slides the
 * door halves 100 px apart and enables the lift. Clicking the lift zooms the scene, loads Door16
 * and marks this level complete.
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
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door15 extends GameScene implements IGameScene, IFullscreenAdsScene
{
	private Background background;
	private Image     doorLeft;
	private Image     doorRight;

	private Image lift;
	private Image liftArrow;

	private Image l1;
	private Image l2;
	private Image l3;
	private Image l4;
	private Image l5;
	private Image l6;
	private Image l7;
	private Image l8;

	/**
	 * True from create until the puzzle is solved; while false, clicks still play the tap sound
	 * but no longer rotate anything.
	 */
	private boolean isActive;

	/**
	 * One listener instance is added to all eight lasers, and event.getTarget() picks which laser
	 * turns.
	 */
	private ClickListener laserClick = new ClickListener()
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			ResourcesManager.getInstance().<Sound> get("sfx/tap.mp3").play();

			if (isActive)
			{
				event.getTarget().rotateBy(-30);

				// Wraps after 12 clicks, so rotation runs 0, -30, …, -330 and then back to 0.
				// Every value stays an exact multiple of 30, which lets the == checks below match.
				if (event.getTarget().getRotation() <= -360)
				{
					event.getTarget().setRotation(0);
				}

				// Target click counts from the start: l1 0 or 12, l2 11, l3 1, l4 4, l5 3, l6 7,
				// l7 6 and l8 9.
				if (l1.getRotation() == 0 && l2.getRotation() == -330 && l3.getRotation() == -30 &&
					l4.getRotation() == -120 && l5.getRotation() == -90 && l6.getRotation() == -210 &&
					l7.getRotation() == -180 && l8.getRotation() == -270)
				{
					// Clearing isActive first stops later clicks from turning lasers or replaying
					// the opening.
					isActive = false;

					ResourcesManager.getInstance().<Sound> get("sfx/open.mp3").play();

					background.setTouchable(Touchable.disabled);
					lift.setTouchable(Touchable.enabled);

					doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
					doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
				}
			}
		}
	};

	@Override
	public void create()
	{
		setScale(1);
		setOrigin(240, 500);

		getInventory().setLevelIndex(15);

		isActive = true;

		lift = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				ResourcesManager.getInstance().<Sound> get("sfx/bell.mp3").play();
				lift.setTouchable(Touchable.disabled);

				// Zooms the whole scene to 1.3 over 0.3 seconds around the origin set in create,
				// then loads the next level and records this one as complete.
				addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						Game.getInstance().loadLevel(Door16.class);
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);

		liftArrow = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// Hops the arrow through three heights, one full cycle every 0.9 seconds, repeated
		// forever.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0),
		                                                        Actions.delay(0.3f),
		                                                        Actions.moveTo(liftArrow.getX(), 470, 0),
		                                                        Actions.delay(0.3f),
		                                                        Actions.moveTo(liftArrow.getX(), 520, 0),
		                                                        Actions.delay(0.3f))));
		addActor(liftArrow);

		doorLeft = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
		addActor(doorLeft);

		doorRight = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
		addActor(doorRight);

		// Added before the lasers, so the lasers draw and hit-test above it.
		background = new Background(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);

		l1 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		// The centre origin makes each turn spin the laser in place.
		l1.setOrigin(l1.getWidth() / 2, l1.getHeight() / 2);
		l1.setPosition(55, 288);
		l1.addListener(laserClick);
		addActor(l1);

		l2 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l2.setOrigin(l2.getWidth() / 2, l2.getHeight() / 2);
		l2.setPosition(55, 449);
		l2.addListener(laserClick);
		addActor(l2);

		l3 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l3.setOrigin(l3.getWidth() / 2, l3.getHeight() / 2);
		l3.setPosition(1, 555);
		l3.addListener(laserClick);
		addActor(l3);

		l4 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l4.setOrigin(l4.getWidth() / 2, l4.getHeight() / 2);
		l4.setPosition(111, 691);
		l4.addListener(laserClick);
		addActor(l4);

		l5 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l5.setOrigin(l5.getWidth() / 2, l5.getHeight() / 2);
		l5.setPosition(190, 641);
		l5.addListener(laserClick);
		addActor(l5);

		l6 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l6.setOrigin(l6.getWidth() / 2, l6.getHeight() / 2);
		l6.setPosition(416, 641);
		l6.addListener(laserClick);
		addActor(l6);

		l7 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l7.setOrigin(l7.getWidth() / 2, l7.getHeight() / 2);
		l7.setPosition(356, 529);
		l7.addListener(laserClick);
		addActor(l7);

		l8 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/015/laser.png"));
		l8.setOrigin(l8.getWidth() / 2, l8.getHeight() / 2);
		l8.setPosition(356, 288);
		l8.addListener(laserClick);
		addActor(l8);
	}
}
