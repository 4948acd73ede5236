/*
 * Level 59 is a code-entry puzzle built from a `Keyboard`, a book shown in a `PopUp`, and a
 * button. The button shows or hides the keyboard, and tapping the book area opens the popup with
 * the book image. The callback given to the keyboard along with its digit string opens the doors,
 * enables the lift and toggles the keyboard. The lift then zooms into Door60 and marks this level
 * complete, in the same way as the other levels.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Particle;
import com.taldavo.locked_doors.entities.PopUp;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door59 extends GameScene implements IGameScene
{
	private Image lift, liftArrow;
	private Image doorLeft, doorRight;
	private Background background;
	private Particle fire1, fire2;
	private Image button, book;
	private Keyboard keyboard;
	private PopUp popUp;
	private Group popUpContent;
	private Region bookRegion;
	
	@Override
	public void create() 
	{
		setScale(1f);
		setOrigin(240f, 500f);
		
		getInventory().setLevelIndex(59);
		lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136f);
		// The lift stays untouchable until the keyboard callback enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{ 	
				((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
				lift.setTouchable(Touchable.disabled);
				// The scene scales 1.3× around the origin (240, 500) before the next level loads.
				addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable()
				{
					@Override
					public void run() 
					{
						Game.getInstance().loadLevel(Door60.class);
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
		
		doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/059/doorLeft.jpg"));
		doorLeft.setPosition(141f, Game.HEIGHT - doorLeft.getHeight() - 161f);
		addActor(doorLeft);
		doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/059/doorRight.jpg"));
		doorRight.setPosition(240f, Game.HEIGHT - doorRight.getHeight() - 161f);
		addActor(doorRight);
		
		background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/059/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0f, 200f);
		addActor(background);
		
		// Two small fire particles are placed at x 65 and x 415, both at y 600.
		fire1 = new Particle("particles/fireMini.p", "gfx", 50f, 50f);
		fire1.setPosition(65f, 600f);
		addActor(fire1);
		fire2 = new Particle("particles/fireMini.p", "gfx", 50f, 50f);
		fire2.setPosition(415f, 600f);
		addActor(fire2);
		
		button = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
		button.setPosition(362f, 455f);
		button.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// `keyboard` is assigned later in this method, but clicks can only arrive after
				// `create` returns.
				keyboard.toggle();
				((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
			}
		});
		addActor(button);
		
		book = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/059/book.png"));
		popUpContent = new Group();
		popUpContent.addActor(book);
		// The popup is sized to the book image, and that image is its only content.
		popUp = new PopUp(popUpContent, book.getWidth(), book.getHeight());
		addActor(popUp);
		
		// Tapping the area at x 354–441, y 233–296 opens the book popup.
		bookRegion = new Region(354f, 233f, 87f, 63f);
		bookRegion.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				popUp.show();
				((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
			}
		});
		addActor(bookRegion);
		
		// The digit string and callback are both handed to `Keyboard`, and only this callback
		// opens the doors. It calls `toggle` as the button does, then starts the 100-unit door
		// slides.
		keyboard = new Keyboard("25118", new Runnable()
		{
			@Override
			public void run() 
			{
				((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
				lift.setTouchable(Touchable.enabled);
				keyboard.toggle();
				doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1f, Interpolation.exp10)));
				doorRight.addAction(sequence(moveTo(doorRight.getX() + 100f, doorRight.getY(), 1f, Interpolation.exp10)));
			}
		});
		// The keyboard is added last, so it draws above every other actor here, including the
		// popup.
		addActor(keyboard);
	}
}
