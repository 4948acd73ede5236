/*
 * Runs a level built around a 3x3 magic-square puzzle. Nine MagicButton groups, laid out in rows
 * of three, each hold a number from 1 to 9, and the centre button is fixed at 5. Every click on a
 * movable button advances its number and then re-checks all eight rows, columns and diagonals for
 * a sum of 15. When all eight match, the buttons lock and shrink one after another, and the last
 * shrink opens the two door halves and makes the lift clickable. Clicking the lift zooms the scene
 * and loads Door63.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door62 extends GameScene implements IGameScene
{
	private MagicButton m1;
	private MagicButton m2;
	private MagicButton m3;
	private MagicButton m4;
	private MagicButton m5;
	private MagicButton m6;
	private MagicButton m7;
	private MagicButton m8;
	private MagicButton m9;

	private Image lift;
	private Image liftArrow;
	private Image doorLeft;
	private Image doorRight;
	private Background background;

	/**
	 * One font shared by all nine buttons to draw their numbers, built from the internal font file
	 * and the cached page texture.
	 */
	public BitmapFont font = new BitmapFont(Gdx.files.internal("font/default.fnt"),
			new TextureRegion(ResourcesManager.getInstance().getCached("font/default.png")), false);

	@Override
	public void create()
	{
		setScale(1);
		// The origin is in the scene's coordinate space, so the 1.3 zoom after the lift is clicked
		// grows around (240, 500) instead of the bottom-left corner.
		setOrigin(240, 500);
		getInventory().setLevelIndex(62);

		//////// LIFT ////////

		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		// The lift stays unclickable until the puzzle is solved; the win sequence enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				// Disabled at once so a second tap during the 0.3 s zoom cannot queue another
				// level load.
				lift.setTouchable(Touchable.disabled);

				addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable()
				{
					@Override
					public void run()
					{
						Game.getInstance().loadLevel(Door63.class);
						PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				})));
			}
		});
		addActor(lift);

		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		// Moves the arrow to 420, 470 and 520 every 0.3 s with no tween, forever.
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions
				.delay(0.3f), Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f), Actions.moveTo(liftArrow
				.getX(), 520, 0), Actions.delay(0.3f))));
		addActor(liftArrow);

		//////// DOORS ////////

		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/062/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);

		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/062/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);

		//////// BACKGROUND ////////

		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/062/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);

		//////// PUZZLE ////////

		m1 = new MagicButton(1);
		m1.setPosition(141, 525);
		addActor(m1);
		m2 = new MagicButton(2);
		m2.setPosition(204, 525);
		addActor(m2);
		m3 = new MagicButton(3);
		m3.setPosition(267, 525);
		addActor(m3);

		m4 = new MagicButton(4);
		m4.setPosition(141, 459);
		addActor(m4);
		m5 = new MagicButton(5);
		m5.setPosition(204, 459);
		addActor(m5);
		m6 = new MagicButton(6);
		m6.setPosition(267, 459);
		addActor(m6);

		m7 = new MagicButton(7);
		m7.setPosition(141, 393);
		addActor(m7);
		m8 = new MagicButton(8);
		m8.setPosition(204, 393);
		addActor(m8);
		m9 = new MagicButton(9);
		m9.setPosition(267, 393);
		addActor(m9);
	}

	private class MagicButton extends Group
	{
		/**
		 * The number on this button, read directly by every button's listener when the sums are
		 * checked.
		 */
		private int value;

		private MagicButton(int defaultValue)
		{
			this.value = defaultValue;

			// The centre button gets no listener, so its value stays 5, which is the only possible
			// centre of a 1-to-9 magic square with line sum 15.
			if (value != 5)
				addListener(clickListener);

			Image background = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/062/button.png"));
			addActor(background);

			setSize(background.getWidth(), background.getHeight());
			setOrigin(getWidth() / 2, getHeight() / 2);
		}

		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * the constructor attaches it.
		 */
		private ClickListener clickListener = new ClickListener()
		{
			public void clicked(InputEvent event, float x, float y)
			{
				((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

				// Cycles through 1, 2, 3, 4, 6, 7, 8, 9. From 4 the increment gives 5, which jumps
				// to 6. From 9 it gives 10, which wraps to 1. The value 5 is kept for the centre.
				if (++value == 5)
					value = 6;
				if (value > 9)
					value = 1;

				// The eight lines are the three rows, the three columns and both diagonals. A
				// click on any button re-checks the whole grid, not only its own lines.
				boolean win1 = (m1.value + m2.value + m3.value) == 15;
				boolean win2 = (m4.value + m5.value + m6.value) == 15;
				boolean win3 = (m7.value + m8.value + m9.value) == 15;
				boolean win4 = (m1.value + m4.value + m7.value) == 15;
				boolean win5 = (m2.value + m5.value + m8.value) == 15;
				boolean win6 = (m3.value + m6.value + m9.value) == 15;
				boolean win7 = (m1.value + m5.value + m9.value) == 15;
				boolean win8 = (m7.value + m5.value + m3.value) == 15;

				if (win1 && win2 && win3 && win4 && win5 && win6 && win7 && win8)
				{
					// Every button is disabled so no later click can change a value after the win.
					m1.setTouchable(Touchable.disabled);
					m2.setTouchable(Touchable.disabled);
					m3.setTouchable(Touchable.disabled);
					m4.setTouchable(Touchable.disabled);
					m5.setTouchable(Touchable.disabled);
					m6.setTouchable(Touchable.disabled);
					m7.setTouchable(Touchable.disabled);
					m8.setTouchable(Touchable.disabled);
					m9.setTouchable(Touchable.disabled);

					// Each button shrinks to zero over 0.2 s, starting 0.2 s after the previous
					// one: corners first, then edges, then the centre. The whole run ends at 1.6 +
					// 0.2 = 1.8 s.
					m1.addAction(Actions.sequence(Actions.delay(0), Actions.scaleTo(0, 0, 0.2f)));
					m9.addAction(Actions.sequence(Actions.delay(0.2f), Actions.scaleTo(0, 0, 0.2f)));
					m3.addAction(Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0, 0, 0.2f)));
					m7.addAction(Actions.sequence(Actions.delay(0.6f), Actions.scaleTo(0, 0, 0.2f)));
					m2.addAction(Actions.sequence(Actions.delay(0.8f), Actions.scaleTo(0, 0, 0.2f)));
					m6.addAction(Actions.sequence(Actions.delay(1.0f), Actions.scaleTo(0, 0, 0.2f)));
					m8.addAction(Actions.sequence(Actions.delay(1.2f), Actions.scaleTo(0, 0, 0.2f)));
					m4.addAction(Actions.sequence(Actions.delay(1.4f), Actions.scaleTo(0, 0, 0.2f)));
					// Only the last button's sequence carries the unlock step, so the doors open
					// after every button has vanished.
					m5.addAction(Actions.sequence(Actions.delay(1.6f), Actions.scaleTo(0, 0, 0.2f), Actions.run(new Runnable()
					{
						@Override
						public void run()
						{
							((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

							lift.setTouchable(Touchable.enabled);

							// Squeezes the width to 10% over 1 s; doorLeft keeps its default
							// bottom-left origin, so it shrinks toward its left edge.
							doorLeft.addAction(Actions.sequence(Actions.scaleTo(0.1f, 1, 1, Interpolation.exp10)));

							// Moving the origin to the right edge makes this half collapse toward
							// the right, opposite to doorLeft.
							doorRight.setOrigin(doorRight.getWidth(), 0);
							doorRight.addAction(Actions.sequence(Actions.scaleTo(0.1f, 1, 1, Interpolation.exp10)));
						}
					})));
				}
			}
		};

		@Override
		public void draw(Batch batch, float parentAlpha)
		{
			super.draw(batch, parentAlpha);

			// The number is drawn only at full scale, so it disappears as soon as the shrink
			// starts instead of floating over a shrinking button.
			if (getScaleX() == 1)
			{
				font.setColor(Color.valueOf("A56A48"));
				// The offset is measured from the button's lower-left corner, in the same parent
				// coordinates that getX and getY use.
				font.draw(batch, "" + value, getX() + 27, getY() + 60);
			}
		}
	}
}
