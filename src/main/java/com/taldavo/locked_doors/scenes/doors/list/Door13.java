/*
 * Builds the thirteenth door scene, which has four tappable indicator images that each rotate by a
 * fixed step, a button that toggles an on-screen Keyboard, and a lift. The lift stays untouchable
 * until the Runnable handed to the Keyboard runs. That Runnable toggles the keyboard, slides the
 * door halves apart, fades the indicators out and enables the lift; tapping the lift then zooms
 * the scene and loads Door14. The listeners share state only through the fields they read, chiefly
 * keyboard and lift.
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
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door13 extends GameScene implements IGameScene {
    private Background background;
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Keyboard keyboard;
    private Image button;
    private Image i1;
    private Image i2;
    private Image i3;
    private Image i4;

    @Override
    public void create() {
        setScale(1.0f);
        // The origin (240, 500) is the pivot for the 1.3 zoom run by the lift listener.
        setOrigin(240, 500);

        getInventory().setLevelIndex(13);

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Starts untouchable; only the Keyboard's Runnable enables it.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Disabled at once so a second tap during the zoom cannot load Door14 twice.
                lift.setTouchable(Touchable.disabled);

                // Door14 is loaded only after the whole scene has scaled to 1.3 over 0.3 s.
                Door13.this.addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door14.class);

                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Each zero-length moveTo takes effect on the action's first update, so the y of 500 set
        // above only shows before the cycle starts.
        liftArrow.addAction(
                Actions.repeat(RepeatAction.FOREVER,
                        Actions.sequence(
                                Actions.moveTo(liftArrow.getX(), 420, 0),
                                Actions.delay(0.3f),

                                Actions.moveTo(liftArrow.getX(), 470, 0),
                                Actions.delay(0.3f),

                                Actions.moveTo(liftArrow.getX(), 520, 0),
                                Actions.delay(0.3f)
                        )
                )
        );
        addActor(liftArrow);

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/doorLeft.png"));
        // Both halves sit with their top 159 px below Game.HEIGHT, side by side at x 141 and 240.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 159);
        addActor(doorRight);

        // Drawn over the doors, with touch disabled so it never blocks taps.
        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        button = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(80, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                // The keyboard field is only assigned near the end of create(), but taps arrive
                // after create() returns, so it is set by then.
                keyboard.toggle();
            }
        });
        addActor(button);

        i1 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/indicator.png"));
        // A centered origin makes each rotation turn the indicator in place.
        i1.setOrigin(i1.getWidth() / 2, i1.getHeight() / 2);
        i1.setPosition(160, 556);
        i1.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                // -45° per tap, so eight taps bring it back to where it started; rotation is never
                // wrapped and keeps growing more negative.
                event.getTarget().rotateBy(-45);
            }
        });
        addActor(i1);

        i2 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/indicator.png"));
        i2.setOrigin(i2.getWidth() / 2, i2.getHeight() / 2);
        i2.setPosition(261, 556);
        i2.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                // -90° per tap, so four taps make a full turn.
                event.getTarget().rotateBy(-90);
            }
        });
        addActor(i2);

        i3 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/indicator.png"));
        i3.setOrigin(i3.getWidth() / 2, i3.getHeight() / 2);
        i3.setPosition(261, 452);
        i3.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                // -60° per tap, so six taps make a full turn.
                event.getTarget().rotateBy(-60);
            }
        });
        addActor(i3);

        i4 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/013/indicator.png"));
        i4.setOrigin(i4.getWidth() / 2, i4.getHeight() / 2);
        i4.setPosition(160, 452);
        i4.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                // -180° per tap, so two taps make a full turn.
                event.getTarget().rotateBy(-180);
            }
        });
        addActor(i4);

        // Keyboard receives the string "8462" and this Runnable, which holds all of the
        // door-opening work; nothing else in this scene enables the lift.
        keyboard = new Keyboard("8462", new Runnable() {
            @Override
            public void run() {
                ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();

                keyboard.toggle();

                // Enabled only here, so the lift can be used only after the Runnable has run.
                lift.setTouchable(Touchable.enabled);

                // Target positions are read now, so the halves move 100 px out from wherever they
                // stand, over 1 s with exp10 easing.
                doorLeft.addAction(
                        Actions.sequence(
                                Actions.moveTo(
                                        doorLeft.getX() - 100,
                                        doorLeft.getY(),
                                        1, Interpolation.exp10
                                )
                        )
                );

                doorRight.addAction(
                        Actions.sequence(
                                Actions.moveTo(
                                        doorRight.getX() + 100,
                                        doorRight.getY(),
                                        1, Interpolation.exp10
                                )
                        )
                );

                // Fading changes only alpha, so the indicators stay touchable after they
                // disappear.
                i1.addAction(Actions.fadeOut(0.3f));
                i2.addAction(Actions.fadeOut(0.3f));
                i3.addAction(Actions.fadeOut(0.3f));
                i4.addAction(Actions.fadeOut(0.3f));
            }
        });
        // Added last, so the keyboard is drawn on top and receives touches before any other actor.
        addActor(keyboard);
    }
}
