/*
 * Level 20 puzzle with two separate tasks. Dragging a long rope down far enough lowers the lift
 * into place and makes it tappable, and each door leaf can be dragged outward to slide away and
 * vanish. The rope listener moves both the rope and liftGroup, which starts 300 units up and ends
 * at 0 after the pull. The door listeners only move and hide their own leaf. Tapping the lift
 * zooms the scene, loads Door21 and records this door as complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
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

public class Door20 extends GameScene implements IGameScene {
	private Image lift;
	private Image liftArrow;
	private Group liftGroup;
	private Image doorLeft;
	private Image doorRight;
	private Group rope;
	private Background background;
	
	@Override
	public void create() {
		setScale(1.0f);
		setOrigin(240.0f, 500.0f);
		getInventory().setLevelIndex(20);
		
		//Веревка ручки двери
		Texture ropeTexture = ResourcesManager.getInstance().<Texture>get("gfx/doors/020/rope.png");
		rope = new Group();
		// Thirteen copies placed 72 units apart, with their bottoms from 0 to 864, form one tall
		// strip.
		for(int i = 0; i < 13; i++) {
			Image ropePart = new Image(ropeTexture);
			ropePart.setPosition(0.0f, i * 72);
			rope.addActor(ropePart);
		}
		rope.setPosition(203.0f, 576.0f);
		rope.addListener(new DragListener() {
			private float startY;
			// Set after the pull so later drag events in the same touch stop moving the rope.
			private boolean isPulled;
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				startY = y;
				isPulled = false;
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if(!isPulled) {
					// y is in the rope's own coordinates, and moving the rope shifts them, so each
					// event adds only the distance dragged since the previous one. Dragging 10
					// units down moves the rope down 10.
					rope.setPosition(rope.getX(), rope.getY() + y - startY);

					// The rope starts at 576, so it must be pulled down at least 806 units before
					// this triggers.
					if(rope.getY() <= -230.0f) {
						ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
						isPulled = true;
						// Disabling the rope ends any further drags once the pull has triggered.
						rope.setTouchable(Touchable.disabled);
						lift.setTouchable(Touchable.enabled);
						rope.addAction(Actions.moveBy(0.0f, -300.0f, 0.3f));
						// Rope and liftGroup drop 300 units together over 0.3 s, so liftGroup goes
						// from 300 to 0.
						liftGroup.addAction(Actions.moveBy(0.0f, -300.0f, 0.3f));
					}
				}
			}
		});

		addActor(rope);
		
		liftGroup = new Group();
		// Starts 300 units up; the rope pull brings it, and the lift and arrow inside it, down to
		// 0.
		liftGroup.setPosition(0.0f, 300.0f);
		// Added after the rope, so it is drawn over it.
		addActor(liftGroup);
		
		//Лифт
		lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
		lift.setPosition(123.0f, Game.HEIGHT - lift.getHeight() - 136);
		// Untouchable until the rope pull enables it.
		lift.setTouchable(Touchable.disabled);
		lift.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
				lift.setTouchable(Touchable.disabled);
				Door20.this.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Game.getInstance().loadLevel(Door21.class);
						PreferencesManager.getInstance().setDoorAsComplete(Door20.this.getInventory().getLevel());
					}
				})));
			}
		});

		// A child of liftGroup, so its position is relative to the group and it moves with the
		// rope pull.
		liftGroup.addActor(lift);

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

		liftGroup.addActor(liftArrow);
		
		//Дверь
		doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/020/doorLeft.png"));
		doorLeft.setPosition(141.0f, Game.HEIGHT - doorLeft.getHeight() - 162);
		doorLeft.addListener(new DragListener() {
			private float startX;
			private boolean isOpened;
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// x is local to the leaf, which stays put until it opens, so startX - x is the
				// leftward drag distance.
				startX = x;
				isOpened = false;
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Opens once the finger is more than 100 units left of where it went down: down at
				// 60 and dragged to -45 gives 105.
				if(!isOpened && startX - x > 100) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					isOpened = true;
					// Disabled so the leaf ignores new touches while it slides and afterwards.
					doorLeft.setTouchable(Touchable.disabled);
					doorLeft.addAction(Actions.sequence(
							Actions.moveTo(doorLeft.getX() - 100.0f, doorLeft.getY(), 1.0f, Interpolation.exp10),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									// Hidden once it has finished sliding away.
									doorLeft.setVisible(false);
								}
							})
					));
				}
			}
		});
		addActor(doorLeft);
		
		doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/020/doorRight.png"));
		doorRight.setPosition(240.0f, Game.HEIGHT - doorRight.getHeight() - 162);
		doorRight.addListener(new DragListener() {
			private float startX;
			private boolean isOpened;
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				startX = x;
				isOpened = false;
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Mirrors the left leaf: it needs more than 100 units of rightward drag.
				if(!isOpened && x - startX > 100) {
					ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
					isOpened = true;
					doorRight.setTouchable(Touchable.disabled);
					doorRight.addAction(Actions.sequence(
							Actions.moveTo(doorRight.getX() + 100.0f, doorRight.getY(), 1.0f, Interpolation.exp10),
							Actions.run(new Runnable() {
								@Override
								public void run() {
									doorRight.setVisible(false);
								}
							})
					));
				}
			}
		});

		addActor(doorRight);
		
		//Фон двери
		background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/020/background.jpg"));
		// Untouchable, so touches reach the rope, lift and doors even though the background is
		// added last and drawn on top.
		background.setTouchable(Touchable.disabled);
		background.setPosition(0.0f, 200.0f);

		addActor(background);
	}
}
