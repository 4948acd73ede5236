/*
 * Builds a lift puzzle scene in which the player holds a finger within 50 px of a point on the
 * background until a loading bar fills to 221 px, which swaps the inactive button image for an
 * active one. act() drives the bar from the shared loadingStep field. The background listener sets
 * that field to +25 on a press near the point and to -75 on any release. Clicking the active
 * button slides the two door halves apart and makes the lift clickable. Clicking the lift zooms
 * the scene, loads the next level and marks this one complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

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
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door6 extends GameScene implements IGameScene {
    private Image lift;
    private Image doorLeft, doorRight;
    private Image liftArrow;

    private Background background;

    private Image button, buttonInactive;
    private Image loading;
    /**
     * Centre of the hold zone in the background's own coordinates, because touchDown reports x and
     * y relative to the actor the listener is attached to.
     */
    private Vector2 buttonCenter = new Vector2(62, 309);
    /**
     * Bar growth rate in pixels per second, read every frame by act(): 0 before any touch, 25
     * while held in the zone, -75 after any release.
     */
    private float loadingStep;
    
    @Override
    public void create() {
        setScale(1f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(6);

        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Starts disabled, so the lift ignores taps until the active button enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once so repeated taps during the 0.3 s zoom cannot queue a second
                // level load.
                lift.setTouchable(Touchable.disabled);

                // Scales the whole scene around the origin set at the top of create, (240, 500),
                // to 1.3 over 0.3 s, and only then switches level.
                Door6.this.addAction(Actions.sequence(
                    Actions.scaleTo(1.3f, 1.3f, 0.3f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Game.getInstance().loadLevel(Door7.class);
                            PreferencesManager.getInstance().setDoorAsComplete(Door6.this.getInventory().getLevel());
                        }
                    })
                ));
            }
        });

        addActor(lift);

        liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow hops to 420, 470 and 520, one step every 0.3 s, for a 0.9 s loop, repeated
        // forever.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));

        addActor(liftArrow);

        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/006/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/006/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);


        background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/006/background.jpg"));
        background.setTouchable(Touchable.enabled);
        background.setPosition(0, 200);
        background.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // holding near the button fills the loading bar
                if(buttonCenter.dst(x, y) <= 50) {
                    // A press outside the radius leaves the step unchanged, so a bar that is
                    // draining after a release keeps draining.
                    loadingStep = 25f;
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Fires on every release, even outside the zone, and drains three times faster
                // than the bar fills: a full 221 px bar empties in about 221 / 75 = 2.9 s.
                loadingStep = -75;
                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(background);

        loadingStep = 0;
        loading = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/006/loading.png"));
        loading.setPosition(130, Game.HEIGHT - 126);
        // Starts at zero width; act() widens it up to 221 px.
        loading.setWidth(0);
        addActor(loading);

        buttonInactive = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonMonoInActive.png"));
        buttonInactive.setPosition(365, 490);
        buttonInactive.setVisible(true);
        addActor(buttonInactive);

        button = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonMonoActive.png"));
        button.setPosition(365, 490);
        // Hidden until the bar fills; in the meantime the inactive image at the same position is
        // shown.
        button.setVisible(false);
        button.addListener(new ClickListener() {
             @Override
             public void clicked(InputEvent event, float x, float y) {
                 Door6.this.lift.setTouchable(Touchable.enabled);
                 ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                 // Disabled so a second click cannot push the doors another 100 px apart.
                 Door6.this.button.setTouchable(Touchable.disabled);
                 // Each half slides 100 px outward from its current position over 1 s.
                 Door6.this.doorLeft.addAction(Actions.sequence(Actions.moveTo(Door6.this.doorLeft.getX() - 100,
                         Door6.this.doorLeft.getY(), 1, Interpolation.exp10)));
                 Door6.this.doorRight.addAction(Actions.sequence(Actions.moveTo(Door6.this.doorRight.getX() + 100,
                         Door6.this.doorRight.getY(), 1, Interpolation.exp10)));
             }
        });


        addActor(button);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The null check keeps act() from touching the bar before create() has built it; once the
        // button is visible, the bar stays frozen at full width.
        if(loading != null && !button.isVisible()) {
            // grow or shrink the bar; once full, the button becomes active
            float width = loading.getWidth() + loadingStep * delta;
            // Example: holding from empty adds 25 px per second, so reaching 221 px takes 221 / 25
            // = 8.84 s of unbroken hold.
            if(width < 0) width = 0;
            else if(width >= 221) {
                width = 221;
                // Disabling the background stops later touches from changing loadingStep once the
                // puzzle is solved.
                background.setTouchable(Touchable.disabled);
                buttonInactive.setVisible(false);
                button.setVisible(true);
            }
            loading.setWidth(width);
        }
    }
}
