/*
 * Runs a slicing puzzle scene: act spawns a sushi image every 3 seconds at the left edge, moves it
 * right along a sine-shaped path and hides it once it passes x 500. A drag listener on the whole
 * scene stretches a slice image from the press point toward the finger. When a long enough stroke
 * crosses the sushi, it splits the sushi into two fading halves and counts the cut. The fourteenth
 * cut sets isComplete, which stops spawning and slicing, slides the door halves apart and enables
 * the lift. Clicking the lift zooms the scene and loads Door15.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door14 extends GameScene implements IGameScene
{
	private Background background;
	private Image     doorLeft;
	private Image     doorRight;

	private Image lift;
	private Image liftArrow;

	private Image sushi;
	private Image slice;
	private Image sushiSlice01;
	private Image sushiSlice02;

	/**
	 * Set by the fourteenth cut; after that, act stops moving sushi and drag events no longer draw
	 * or cut.
	 */
	private boolean isComplete;

	/**
	 * Number of successful cuts, reset to 0 in create and raised only when a stroke hits the
	 * sushi.
	 */
	private int sushiCounter;

	/**
	 * Horizontal sushi speed in pixels per second, so a sushi spawned at x -20 reaches x 500 after
	 * about 520 / 500 = 1.04 seconds.
	 */
	private float speed;
	/**
	 * Seconds since the last spawn; it starts at 0, so the first sushi appears 3 seconds after the
	 * scene starts acting.
	 */
	private float lastFireTimeout;
	/**
	 * Multiplier for the vertical sine step, drawn again from π to 2π at each spawn.
	 */
	private float amplitude;

	@Override
	public void create()
	{
		setScale(1);
		// Pivot for the 1.3 zoom that runs when the lift is clicked.
		setOrigin(240, 500);

		getInventory().setLevelIndex(14);

		sushiCounter = 0;
		isComplete = false;

		lift = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// The lift stays unclickable until the fourteenth cut enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				ResourcesManager.getInstance().<Sound> get("sfx/bell.mp3").play();
				lift.setTouchable(Touchable.disabled);

				// Zooms the whole scene to 1.3 over 0.3 seconds, then loads the next level and
				// records this one as complete.
				addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						Game.getInstance().loadLevel(Door15.class);
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);

		liftArrow = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// The arrow jumps between y 420, 470 and 520 every 0.3 seconds.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0),
		                                                        Actions.delay(0.3f),
		                                                        Actions.moveTo(liftArrow.getX(), 470, 0),
		                                                        Actions.delay(0.3f),
		                                                        Actions.moveTo(liftArrow.getX(), 520, 0),
		                                                        Actions.delay(0.3f))));
		addActor(liftArrow);

		doorLeft = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);

		doorRight = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);

		// Added after the lift and doors, so it draws above them.
		background = new Background(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/background.jpg"));
		background.setPosition(0, 200);
		addActor(background);

		sushi = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/sushi.png"));
		sushi.setVisible(false);
		sushi.setTouchable(Touchable.disabled);
		addActor(sushi);

		slice = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/slice.png"));
		// The bottom-centre origin lets scaling and rotation stretch the slice out from the press
		// point; touchDragged makes scaleY negative so the slice grows away from that point.
		slice.setOrigin(slice.getWidth() / 2f, 0);
		slice.setScaleX(0.5f);
		slice.setVisible(false);
		addActor(slice);

		sushiSlice01 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/sushiSlice01.png"));
		sushiSlice01.setVisible(false);
		addActor(sushiSlice01);

		sushiSlice02 = new Image(ResourcesManager.getInstance().<Texture> get("gfx/doors/014/sushiSlice02.png"));
		sushiSlice02.setVisible(false);
		addActor(sushiSlice02);

		speed = 500;

		addListener(new DragListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				if (!isComplete)
				{
					slice.setVisible(true);
					slice.setScaleY(0);
					slice.setPosition(x, y);
				}

				// Returning true keeps this press's drag and touchUp events coming to the
				// listener, even after completion.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				if (!isComplete)
				{
					// Stroke length measured in slice heights: with a 100 px tall slice and the
					// finger 150 px from the press point, scale is 1.5.
					float scale = new Vector2(slice.getX(), slice.getY()).dst(x, y) / slice.getHeight();

					// This tests the previous scaleY, so once a stroke has reached two slice
					// heights, the next drag event cancels it instead.
					if (slice.getScaleY() > -2)
					{
						slice.setScaleY(-scale);
						// Turns the slice to lie along the line between the finger and the press
						// point.
						slice.setRotation(new Vector2(slice.getX(), slice.getY()).sub(x, y).angle() - 90);

						float dx = x - sushi.getX();
						float dy = y - sushi.getY();

						// The hit test runs in the sushi's local coordinates and respects
						// touchable, so it returns null while the sushi is disabled, both before
						// its first spawn and after it has been cut.
						Actor hit = sushi.hit(dx, dy, true);

						// A cut needs the finger over the sushi and a stroke at least one slice
						// height long, for example 100 px for a 100 px slice.
						if (hit != null && slice.getScaleY() <= -1)
						{
							ResourcesManager.getInstance().<Sound> get("sfx/tap.mp3").play();

							// The halves start 15 px either side of the sushi, then over 0.6
							// seconds they move 150 px apart, drop 175 px and fade; resetting the
							// colour to white undoes the previous fade.
							sushiSlice01.setPosition(sushi.getX() - 15, sushi.getY());
							sushiSlice01.setVisible(true);
							sushiSlice01.setColor(Color.WHITE);
							sushiSlice01.addAction(Actions.parallel(Actions.moveBy(-150, 0, 0.6f), Actions.moveBy(0, -175, 0.6f, Interpolation.exp10), Actions.fadeOut(0.6f, Interpolation.exp10)));

							sushiSlice02.setPosition(sushi.getX() + 15, sushi.getY());
							sushiSlice02.setVisible(true);
							sushiSlice02.setColor(Color.WHITE);
							sushiSlice02.addAction(Actions.parallel(Actions.moveBy(150, 0, 0.6f), Actions.moveBy(0, -175, 0.6f, Interpolation.exp10), Actions.fadeOut(0.6f, Interpolation.exp10)));

							sushi.setVisible(false);
							sushi.setTouchable(Touchable.disabled);

							sushiCounter += 1;

							if (sushiCounter >= 14)
							{
								ResourcesManager.getInstance().<Sound> get("sfx/open.mp3").play();

								isComplete = true;
								background.setTouchable(Touchable.disabled);
								lift.setTouchable(Touchable.enabled);

								doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
								doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
							}
						}
					}
					else
					{
						// The overridden cancel below hides the slice.
						cancel();
					}
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				slice.setVisible(false);
			}

			// Hides the slice whenever the drag is cancelled, whether by an over-long stroke or by
			// the stage.
			@Override
			public void cancel()
			{
				slice.setVisible(false);
				super.cancel();
			}
		});
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);

		// Guards against act running while sushi is still null.
		if (sushi != null)
		{
			if (!isComplete)
			{
				lastFireTimeout += delta;

				// Respawns every 3 seconds whether or not the previous sushi was cut. Each spawn
				// places it at x -20 with a random y from 300 to 700 and re-enables its hit test.
				if (lastFireTimeout >= 3)
				{
					lastFireTimeout = 0;

					sushi.setTouchable(Touchable.enabled);
					sushi.setPosition(-20, MathUtils.random(300, 700));
					sushi.setVisible(true);

					amplitude = MathUtils.random(MathUtils.PI, MathUtils.PI2);
				}

				if (sushi.isVisible())
				{
					// Each frame moves the sushi right by speed times delta and vertically by
					// -sin(x / 240 - 120) times amplitude pixels, so the wave phase follows x
					// rather than time.
					sushi.moveBy(speed * delta, -MathUtils.sin(sushi.getX() / 240f - 120f) * amplitude);
				}

				if (sushi.getX() > 500)
				{
					sushi.setVisible(false);
				}
			}
		}
	}
}
