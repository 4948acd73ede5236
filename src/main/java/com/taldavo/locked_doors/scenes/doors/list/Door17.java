/*
 * Builds a door scene solved by dropping a pulsing power orb onto two indicators at the right
 * sizes. A button steps the orb's scale, and a drag listener moves it. On release, the orb's
 * centre and current scale are tested against each gray indicator, and a match swaps that
 * indicator's gray image for its blue one. The blue images' visibility is the puzzle state: once
 * both show, the doors slide open and the lift becomes tappable. Tapping the lift zooms the scene,
 * loads Door18 and records this level as complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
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

public class Door17 extends GameScene implements IGameScene {
	/**
	 * Each indicator is a gray and blue pair at the same position. Visibility of the blue image
	 * records that the indicator is lit.
	 */
	private Image doorLeft, doorRight, lift, liftArrow, button, iOneGray, iOneBlue, iThreeGray, iThreeBlue;
	private Image power;
	private Background background;
	
	@Override
	public void create() {
		setScale(1);
		setOrigin(240, 500);
		
		getInventory().setLevelIndex(17);
		
		lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
		lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3"))
						.play();
				// Disabled before the zoom, so a second tap cannot schedule another load of
				// Door18.
				lift.setTouchable(Touchable.disabled);
				Door17.this.addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f),
						run(new Runnable() {
							@Override
							public void run() {
								Game.getInstance().loadLevel(Door18.class);

								PreferencesManager.getInstance()
										.setDoorAsComplete(
												Door17.this.getInventory()
														.getLevel());
							}
						})));
			}
		});
		addActor(lift);
		
		liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
		liftArrow.setPosition(203, 500);
		liftArrow.setTouchable(Touchable.disabled);
		liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
				moveTo(liftArrow.getX(), 420, 0),
				delay(0.3f),
				moveTo(liftArrow.getX(), 470, 0),
				delay(0.3f),
				moveTo(liftArrow.getX(), 520, 0),
				delay(0.3f)
		)));
		addActor(liftArrow);
		
		doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/doorLeft.png"));
		doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
		addActor(doorLeft);
		
		doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/doorRight.png"));
		doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
		addActor(doorRight);
		
		background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/017/background.jpg"));
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);
		
		iOneGray = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/indicatorOneGray.png"));
		iOneGray.setPosition(38, 543);
		addActor(iOneGray);
		
		iOneBlue = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/indicatorOneBlue.png"));
		iOneBlue.setVisible(false);
		iOneBlue.setPosition(38, 543);
		addActor(iOneBlue);
		
		iThreeGray = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/indicatorThreeGray.png"));
		iThreeGray.setPosition(38, 465);
		addActor(iThreeGray);
		
		iThreeBlue = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/indicatorThreeBlue.png"));
		iThreeBlue.setVisible(false);
		iThreeBlue.setPosition(38, 465);
		addActor(iThreeBlue);
		
		button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/button.png"));
		button.setPosition(335, 211);
		// The listener reads the power field when tapped, so it does not matter that power is
		// created further down.
		button.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
				
				// cycles the power orb size: hidden -> 0.7 -> 0.8 -> 0.9 -> hidden
				if (power.getScaleX() == 0f) {
					// Exact float comparison works because the shown code only ever sets the scale
					// from these same literals. For example, three taps starting from 0 give 0.7,
					// 0.8, then 0.9.
					power.setScale(0.7f);
				} else if (power.getScaleX() == 0.7f) {
					power.setScale(0.8f);
				} else if (power.getScaleX() == 0.8f) {
					power.setScale(0.9f);
				} else {
					power.setScale(0);
				}
			}
		});
		addActor(button);
		
		power = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/017/power.png"));
		// Centring the origin makes scaling happen about the middle, so getX() + getWidth() / 2
		// stays the visual centre at any scale. The drop test relies on this.
		power.setOrigin(power.getWidth() / 2, power.getHeight() / 2);
		power.setPosition(310, 430);
		// Scale 0 keeps the orb invisible until the button is pressed.
		power.setScale(0);
		// Pulses alpha down to 0.3 and back up to 1, taking 0.15 s each way, forever.
		power.addAction(repeat(RepeatAction.FOREVER, sequence(alpha(0.3f, 0.15f), alpha(1, 0.15f))));
		power.addListener(new DragListener() {
			// Reused for both distance checks on each release.
			private Vector2 offset = new Vector2();
			private float startX, startY, homeX, homeY;
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// x and y arrive in the orb's local coordinates, so they mark the grab point
				// relative to the orb.
				startX = x;
				startY = y;
				
				// The pre-drag position is saved so every release can return the orb there.
				homeX = power.getX();
				homeY = power.getY();
				
				// Returning true claims the touch, so this listener receives the drag and release
				// events that follow.
				return true;
			}
			
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Local x minus startX is how far the pointer has moved from the grab point, so
				// shifting by it keeps that point under the finger.
				power.setPosition(power.getX() + x - startX, power.getY() + y - startY);
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// an indicator lights up when the orb is dropped near it with the matching size
				offset.set(iOneGray.getX() + iOneGray.getWidth() / 2, iOneGray.getY() + iOneGray.getHeight() / 2)
						.sub(power.getX() + power.getWidth() / 2, power.getY() + power.getHeight() / 2);
				
				// Needs the centres within 50 units and a scale of 0.7, which is one button tap
				// after hidden.
				if (offset.len() <= 50 && power.getScaleX() == 0.7f) {
					((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
					
					iOneGray.setVisible(false);
					iOneBlue.setVisible(true);
				}
				
				offset.set(iThreeGray.getX() + iThreeGray.getWidth() / 2, iThreeGray.getY() + iThreeGray.getHeight() / 2)
						.sub(power.getX() + power.getWidth() / 2, power.getY() + power.getHeight() / 2);
				
				// The second indicator needs scale 0.9, reached after three taps.
				if (offset.len() <= 50 && power.getScaleX() == 0.9f) {
					((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
					
					iThreeGray.setVisible(false);
					iThreeBlue.setVisible(true);
				}
				
				// The scale resets on every release, matched or not, so each attempt needs a fresh
				// run of button taps.
				power.setScale(0);
				
				// Checked on every release. A lit indicator stays lit, so the two can be lit in
				// separate drops and in either order.
				if (iThreeBlue.isVisible() && iOneBlue.isVisible()) {
					((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
					
					background.setTouchable(Touchable.disabled);
					// With the orb untouchable, no further drops reach this block.
					power.setTouchable(Touchable.disabled);

					lift.setTouchable(Touchable.enabled);
					
					doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)));
					doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)));
				}
				
				// Whatever happened, the orb returns to where this drag started.
				power.setPosition(homeX, homeY);
			}
		});
		addActor(power);
	}
}
