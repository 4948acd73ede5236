/*
 * Builds the twelfth door scene, a code puzzle: seven AlienButton groups, each holding one digit
 * from 1 to 7, must be tapped in the order spelled by validPassword. One shared ClickListener
 * checks each tap against the next expected digit. It lights the button green or red and clears
 * progress on a wrong digit. Once every digit has been matched, the doors slide open and the lift
 * becomes tappable; tapping the lift zooms the scene and loads Door13.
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
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door12 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Background background;
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private AlienButton b1;
    private AlienButton b2;
    private AlienButton b3;
    private AlienButton b4;
    private AlienButton b5;
    private AlienButton b6;
    private AlienButton b7;

    /**
     * Digits matched so far; it is always a prefix of validPassword, because only a matching digit
     * is appended.
     */
    private String password;
    /**
     * Set once the code is complete, after which the button listener ignores every tap.
     */
    private Boolean isDoorOpened;

    /**
     * 17 characters long; each tap is compared with the character at index password.length().
     */
    private final String validPassword = "14325717416741436";

    @Override
    public void create() {
        setScale(1.0f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(12);

        // Cleared in create() so the code is entered from its first digit.
        password = "";
        isDoorOpened = false;

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Disabled at once so a second tap during the zoom cannot load the next level
                // twice.
                lift.setTouchable(Touchable.disabled);

                // Zooms the scene about the origin (240, 500) before Door13 is loaded.
                Door12.this.addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door13.class);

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

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/012/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/012/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
        addActor(doorRight);

        // Drawn over the door halves; touch is disabled so taps pass through to the actors below.
        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/012/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Buttons 1 to 3 form a left column at x 30 from top to bottom, 4 to 6 a right column at x
        // 390, and 7 sits alone lower down at x 210.
        b1 = new AlienButton("1");
        b1.setPosition(30, 550);
        addActor(b1);

        b2 = new AlienButton("2");
        b2.setPosition(30, 450);
        addActor(b2);

        b3 = new AlienButton("3");
        b3.setPosition(30, 350);
        addActor(b3);

        b4 = new AlienButton("4");
        b4.setPosition(390, 550);
        addActor(b4);

        b5 = new AlienButton("5");
        b5.setPosition(390, 450);
        addActor(b5);

        b6 = new AlienButton("6");
        b6.setPosition(390, 350);
        addActor(b6);

        b7 = new AlienButton("7");
        b7.setPosition(210, 250);
        addActor(b7);
    }

    /**
     * A button built from three stacked indicator images, with gray shown at first; its digit is
     * kept as a one-character String so it can be compared directly with a substring of
     * validPassword.
     */
    private class AlienButton extends Group {
        private String value;
        private Image indicatorGray = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/012/indicatorGray.png"));
        private Image indicatorGreen;
        private Image indicatorRed;

        private AlienButton(String value) {
            super();

            addActor(indicatorGray);

            indicatorGreen = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/012/indicatorGreen.png"));
            indicatorGreen.setVisible(false);
            addActor(indicatorGreen);

            indicatorRed = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/012/indicatorRed.png"));
            indicatorRed.setVisible(false);
            addActor(indicatorRed);

            this.value = value;

            // Every button shares the one alienClickListener, so its isLocked flag lets only one
            // tap at a time be handled across all seven buttons.
            addListener(alienClickListener);
        }

        public String getValue() {
            return value;
        }

        /**
         * Hides gray but leaves red as it is; reset() is what brings the button back to gray.
         */
        public void showGreen() {
            indicatorGray.setVisible(false);
            indicatorGreen.setVisible(true);
        }

        public void showRed() {
            indicatorGray.setVisible(false);
            indicatorRed.setVisible(true);
        }

        /**
         * Called 0.5 s after each tap, so green or red shows only briefly.
         */
        public void reset() {
            indicatorGray.setVisible(true);
            indicatorGreen.setVisible(false);
            indicatorRed.setVisible(false);
        }
    }

    /**
     * isLocked stays true for 0.5 s after each handled tap, and taps during that time are ignored
     * completely, without even the tap sound.
     */
    private ClickListener alienClickListener = new ClickListener() {
        private boolean isLocked = false;

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Any exception thrown while handling the tap is discarded, so that tap has no further
            // effect.
            try {
                if (!isLocked && !isDoorOpened) {
                    ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                    isLocked = true;

                    // The hit actor is one of the indicator images, so its parent is the
                    // AlienButton that was tapped.
                    final AlienButton target = (AlienButton) event.getTarget().getParent();
                    final String value = target.getValue();

                    // Example: with password "14", index 2 is checked, which is '3'; tapping 3
                    // makes "143", while any other digit clears password.
                    if (validPassword.substring(password.length(), password.length() + 1).equals(value)) {
                        target.showGreen();

                        password += value;
                    } else {
                        target.showRed();

                        // The wrong digit does not start a new attempt: the next tap is compared
                        // with the first digit again.
                        password = "";
                    }

                    // The length reaches 17 only through matched digits, so this is where the code
                    // is complete.
                    if (password.length() == validPassword.length()) {
                        if (password.equals(validPassword)) {
                            ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();

                            lift.setTouchable(Touchable.enabled);

                            // From here on the listener's guard rejects all button taps, so the
                            // doors open only once.
                            isDoorOpened = true;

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
                        } else {
                            password = "";
                        }
                    }


                    // Runs after right and wrong taps alike: after 0.5 s the tapped button returns
                    // to gray and input is accepted again.
                    Door12.this.addAction(Actions.sequence(
                            Actions.delay(0.5f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    target.reset();

                                    isLocked = false;
                                }
                            })
                    ));
                }
            } catch (Exception ignored) {

            }
        }
    };
}
