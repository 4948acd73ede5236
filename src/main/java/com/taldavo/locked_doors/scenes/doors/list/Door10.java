/*
 * Builds door 10, where the doors open only with a key hidden in a box. The box can be dragged
 * sideways, and each click on it plays a tap. With the hammer in the inventory's active cell, a
 * click also shakes the box, and the third such click hides it, shows a broken box and reveals the
 * key. Clicking either door half with the key active resets that cell, slides the halves apart and
 * enables the lift, which loads Door11 and marks the level complete.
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door10 extends GameScene implements IGameScene {

    private Background background;
    private Image lift, liftArrow;
    private Image doorLeft, doorRight;
    // inventory
    private Entity hammer;
    // background
    private Image box, brokenBox;
    private Entity key;

	public Door10() {

    }


    @Override
    public void create() {
        getInventory().setLevelIndex(10);
        setScale(1f);
        setOrigin(240, 500);

    	// Create star lift
        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener () {
        	@Override
        	public void clicked (InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                lift.setTouchable(Touchable.disabled);

                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door11.class);

                                // set this door complete
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        // Create star lift arrow
        liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        // Create doors
        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/010/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
        // doorsClickListener is set by a field initializer during construction, before show calls
        // create, so it is not null here; both halves share the one listener.
        doorLeft.addListener(doorsClickListener);
        addActor(doorLeft);
        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/010/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
        doorRight.addListener(doorsClickListener);
        addActor(doorRight);

		// Create background
		background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/010/background.jpg"));
        background.setTouchable(Touchable.disabled);
		background.setPosition(0, 200);
		addActor(background);

        // Create inventory
        hammer = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/010/hammer.png"));
        hammer.setPosition(290, 300);
        addActor(hammer);

        brokenBox = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/010/brokenBox.png"));
        brokenBox.setPosition(0, 0);
        // Starts hidden; its real position is set only when the box breaks.
        brokenBox.setVisible(false);
        addActor(brokenBox);
        box = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/010/box.png"));
        box.setPosition(245, 270);
        box.addListener(new DragListener() {
            // x in drag events is local to the box, which moves with the finger, so box.getX() + x
            // - startX keeps the grab point under the touch while y stays fixed.
            private float startX;

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                startX = x;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                box.setPosition(box.getX() + x - startX, box.getY());
            }
        });
		box.addListener(new ClickListener() {
			// A new listener, and so a fresh count of 0, is made each time create runs.
			private int hits = 0;

			@Override
			public void clicked(InputEvent event, float x, float y) {
				((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // Only hammer clicks count; with no active cell or another item, the click plays
                // the tap and does nothing else.
                if (getInventory().getActiveCell() != null &&
				        getInventory().getActiveCell().getEntity().equals(hammer)) {

					hits++;
					if (hits >= 3) {
					    box.setVisible(false);
                        // The broken box goes 30 right and 20 up from wherever the box was dragged
                        // to, and the key goes a third of the broken box's width and height in
                        // from its corner.
                        brokenBox.setPosition(box.getX() + 30, box.getY() + 20);
                        brokenBox.setVisible(true);
                        // key is assigned later in create; this only runs on a click, after create
                        // has finished, so it is set by then.
                        key.setPosition(brokenBox.getX() + brokenBox.getWidth() / 3, brokenBox.getY() + brokenBox.getHeight() / 3);
                        key.setVisible(true);
					}

					// Shake of +5, -10, +10, -5 in four 0.05 s steps, 0.2 s in all, netting 0 so
					// the box ends where it started.
					box.addAction(Actions.sequence(
							Actions.moveBy(5, 0, 0.05f),
							Actions.moveBy(-10, 0, 0.05f),
							Actions.moveBy(10, 0, 0.05f),
							Actions.moveBy(-5, 0, 0.05f)
					));
				}

			}
		});
		addActor(box);

        // Added last so it draws above the broken box; it stays hidden until the box breaks.
        key = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/010/key.png"));
        key.setVisible(false);
        addActor(key);

    }


    /**
     * Field initialized when the scene is constructed; it reads lift, key and the door halves only
     * on a click, after create has assigned them.
     */
    private ClickListener doorsClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Opens only with the key in the active cell; any other item, or none, leaves the
            // doors shut.
            if (getInventory().getActiveCell() != null &&
                    getInventory().getActiveCell().getEntity().equals(key)) {
                getInventory().getActiveCell().reset();
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // Enabling the lift is what lets the player leave for Door11.
                lift.setTouchable(Touchable.enabled);

                // open doors
                doorLeft.addAction(Actions.sequence(
                        Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
                ));
                // Each half moves 100 outward from its current x over 1 s: the left from 141 to
                // 41, the right from 240 to 340.
                doorRight.addAction(Actions.sequence(
                        Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
                ));
            }
        }
    };

}
