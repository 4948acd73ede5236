/*
 * Builds a lift-door scene opened with a tool rather than a code: a broken button only responds
 * when the inventory's active cell holds the screwdriver entity created here. That tap fades the
 * broken button out and a working button in. The working button becomes tappable only once its
 * fade ends. Tapping it slides the door halves apart and enables the lift, whose tap zooms the
 * scene and loads Door4 while marking the level complete.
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
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door3 extends GameScene implements IGameScene {

    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Background background;
    private Image button;
    private Image buttonBroken;

    /**
     * Compared with the active inventory cell's entity to decide whether the broken button can be
     * repaired.
     */
    private Entity screwdriver;

    public void create() {
        setScale(1f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(3);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling the lift first keeps a quick second tap from queuing another zoom and
                // another load of Door4.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door4.class);
                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);
        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The first zero-length move replaces the 500 set above on the first frame, so the arrow
        // only ever shows at y 420, 470 and 520.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0), Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/003/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/003/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // The background is added after the doors, so it draws over them, and being untouchable it
        // passes taps to the actors beneath.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/003/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        buttonBroken = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/003/buttonBroken.png"));
        buttonBroken.setPosition(370, 480);
        buttonBroken.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                // The null check short-circuits, so with no active cell the tap only plays the
                // sound and nothing changes.
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(screwdriver)) {
                    buttonBroken.setTouchable(Touchable.disabled);
                    buttonBroken.addAction(Actions.alpha(0, 0.3f));
                    // The working button stays untouchable until its 0.3 s fade-in ends, so it
                    // can't be tapped while still invisible.
                    button.addAction(Actions.sequence(Actions.alpha(1, 0.3f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            button.setTouchable(Touchable.enabled);
                        }
                    })));
                }
            }
        });
        addActor(buttonBroken);

        // Added after the broken button and 13 units higher, this one starts fully transparent and
        // untouchable. The broken button's listener reads this field only when tapped, after it is
        // assigned.
        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonMonoActive.png"));
        button.setPosition(370, 493);
        button.setColor(1, 1, 1, 0);
        button.setTouchable(Touchable.disabled);
        button.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                // Disabling the button stops a second tap from sliding the halves another 100
                // units each, since each move starts from the current x.
                button.setTouchable(Touchable.disabled);
                lift.setTouchable(Touchable.enabled);
                // From x 141 and 240 the halves end at 41 and 340 after 1 s of exp10 easing.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        });
        addActor(button);

        screwdriver = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/003/screwdriver.png"));
        screwdriver.setPosition(90, 260);
        addActor(screwdriver);
    }
}
