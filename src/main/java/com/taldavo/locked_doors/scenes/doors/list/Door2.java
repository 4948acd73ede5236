/*
 * Level 2 puzzle: a vertical swipe over a marked area opens the door. The drag listener stores
 * where the touch began, and on release measures the vector from the end point back to that start
 * point. A long enough upward swipe, close to vertical, slides the two leaves apart, enables the
 * lift and sets isDoorOpened so later swipes do nothing. Tapping the lift then zooms the scene,
 * loads Door3 and records this door as complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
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
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door2 extends GameScene implements IGameScene  {
	private Image lift;
	private Image liftArrow;
	private Image doorLeft;
	private Image doorRight;
	private Background background;
	private Region swipeRegion;

	/**
	 * Set once the swipe succeeds; touchUp checks it so the doors slide apart only once.
	 */
	private boolean isDoorOpened = false;
	
	@Override
	public void create() {
		setScale(1.0f);
		setOrigin(240.0f, 500.0f);
		getInventory().setLevelIndex(2);

		//Лифт
		lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
		lift.setPosition(123.0f, Game.HEIGHT - lift.getHeight() - 136);
		// Starts untouchable; only a successful swipe enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
				// Disabled at once so a double tap can't start a second level load.
				lift.setTouchable(Touchable.disabled);
				Door2.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel(Door3.class);
						PreferencesManager.getInstance().setDoorAsComplete(Door2.this.getInventory().getLevel());
					}
				})));
			}
		});

		addActor(lift);
		
		//Стрелка лифта
		liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203.0f, 500.0f);
		liftArrow.setTouchable(Touchable.disabled);
		liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
				Actions.moveTo(liftArrow.getX(), 420.0f, 0.0f),
				Actions.delay(0.3f),
				Actions.moveTo(liftArrow.getX(), 470.0f, 0.0f),
				Actions.delay(0.3f),
				Actions.moveTo(liftArrow.getX(), 520.0f, 0.0f),
				Actions.delay(0.3f)
		)));
		addActor(liftArrow);
		
		//Дверь
		doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/002/doorLeft.png"));
		doorLeft.setPosition(141.0f, Game.HEIGHT - doorLeft.getHeight() - 161);
		addActor(doorLeft);
		
		doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/002/doorRight.png"));
		doorRight.setPosition(240.0f, Game.HEIGHT - doorRight.getHeight() - 161);
		addActor(doorRight);

		//Фон двери
		background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/002/background.jpg"));
		// Untouchable so touches fall through to the actors beneath it.
		background.setTouchable(Touchable.disabled);
		background.setPosition(0.0f, 200.0f);
		addActor(background);
		
		//Активная область для свайпа двери
		isDoorOpened = false;
		swipeRegion = new Region(46.0f, 403.0f, 62.0f, 216.0f);
		swipeRegion.addListener(new DragListener() {
			// Reused for each gesture: touchDown overwrites it, and touchUp turns it into the
			// start-minus-end vector.
			private Vector2 startPoint = new Vector2();
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
				startPoint.set(x, y);
				// Returning true claims the touch, so this listener also receives the matching
				// touchUp.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!isDoorOpened) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					// Now holds start minus end. With y pointing up, an upward swipe gives a
					// vector pointing down, near 270 degrees.
					startPoint.sub(x, y);

					// Needs at least 150 units and an angle within 40 degrees of straight down,
					// which means a mostly upward swipe. Example: start (30, 20) and end (35, 200)
					// give (-5, -180), length about 180 and angle about 268, so the door opens. A
					// downward swipe gives about 90 degrees and fails.
					if(startPoint.len() >= 150.0f && startPoint.angle() > 230.0f && startPoint.angle() < 290.0f) {
						background.setTouchable(Touchable.disabled);
						lift.setTouchable(Touchable.enabled);
						ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();

						isDoorOpened = true;
						doorLeft.addAction(Actions.sequence(
								Actions.moveTo(doorLeft.getX() - 100.0f, doorLeft.getY(), 1.0f, Interpolation.exp10)
						));
						doorRight.addAction(Actions.sequence(
								Actions.moveTo(doorRight.getX() + 100.0f, doorRight.getY(), 1.0f, Interpolation.exp10)
						));
					}

					// Logs the length and angle of every release while the door is still shut,
					// failed swipes included.
					Gdx.app.log("V", "L:" + startPoint.len() + " A:" + startPoint.angle());
				}
			}
		});
		addActor(swipeRegion);
	}
}
