/*
 * Builds the eleventh door scene, a puzzle in which each tap walks a bug along a fixed chain of
 * six points. When the bug is already on the last point, a tap slides the two door halves apart
 * and makes the lift tappable. create() adds the actors in draw order and links the BugCoordinate
 * points into a one-way list. It then installs two click listeners that share state only through
 * the lift's touchable flag: the bug listener enables it, and the lift listener disables it again,
 * zooms the scene and loads Door12.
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

public class Door11 extends GameScene implements IGameScene {
    private Background background;
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Image bug;

    @Override
    public void create() {
        // Scale starts at 1 and the origin (240, 500) is the pivot, so the lift listener's zoom to
        // 1.3 always grows from normal size about that point.
        setScale(1.0f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(11);

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        // scene2d measures y from the bottom, so the lift's top edge ends up 136 px below
        // Game.HEIGHT.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Starts untouchable so the lift cannot be used until the bug has finished its path.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, float x, float y) {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                // Disabled at once so a second tap during the 0.3 s zoom cannot queue another zoom
                // and a second level load.
                lift.setTouchable(Touchable.disabled);

                // Zooms the whole scene about the origin set at the top of create(); Door12 is
                // loaded only after the scale reaches 1.3.
                Door11.this.addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door12.class);

                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        // Added first, so the lift is drawn under every later actor and only gets touches at
        // points that no later touchable actor covers.
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Steps the arrow to y 420, 470 and 520, holding 0.3 s at each, so one cycle is 0.9 s and
        // repeats forever. X stays at 203 because getX() is read once here.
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

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/011/doorLeft.png"));
        // Both halves share a top offset of 162 px; the right half starts at x 240, the scene's
        // horizontal origin.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/011/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
        addActor(doorRight);

        // Added after the doors, so it is drawn over them; with touch disabled it never takes taps
        // meant for the actors beneath it.
        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/011/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Points are written with y counted from the top, and BugCoordinate flips them; c06 gets
        // no next, which marks the end of the path.
        final BugCoordinate c01 = new BugCoordinate(300, 520);
        final BugCoordinate c02 = new BugCoordinate(421, 316);
        final BugCoordinate c03 = new BugCoordinate(419, 105);
        final BugCoordinate c04 = new BugCoordinate(60, 111);
        final BugCoordinate c05 = new BugCoordinate(65, 329);
        final BugCoordinate c06 = new BugCoordinate(194, 522);

        c01.setNext(c02);
        c02.setNext(c03);
        c03.setNext(c04);
        c04.setNext(c05);
        c05.setNext(c06);

        bug = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/011/bug.png"));
        // Starts on c01; an Image is placed by its lower-left corner.
        bug.setPosition(c01.x, c01.y);
        // A centered origin makes setRotation below turn the bug about its middle.
        bug.setOrigin(bug.getWidth() / 2, bug.getHeight() / 2);
        bug.addListener(new ClickListener() {
            // Both fields belong to this one listener: isLocked blocks taps while a move is
            // running, and currentCoordinate is where the bug stands.
            private boolean isLocked = false;
            private BugCoordinate currentCoordinate = c01;

            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                // The tap sound plays on every tap, even while locked.
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();

                if (!isLocked) {
                    // After the last point is handled isLocked is never cleared, so the doors open
                    // only once and later taps only play the tap sound.
                    isLocked = true;

                    // Five taps move the bug from c01 to c06, and the sixth tap, made on c06,
                    // opens the doors.
                    if (currentCoordinate.getNext() == null) {
                        ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();

                        lift.setTouchable(Touchable.enabled);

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
                        // Snaps the bug onto its current point before the move starts.
                        bug.setPosition(currentCoordinate.x, currentCoordinate.y);
                        // Heading is the angle of current minus next, plus 90. Example: c01 to c02
                        // gives (300-421, (H-520)-(H-316)) = (-121, -204), whose angle is about
                        // 239.3°, so the rotation is about 329.3°.
                        bug.setRotation(currentCoordinate.cpy().sub(currentCoordinate.getNext()).angle() + 90);

                        bug.addAction(
                                Actions.sequence(
                                        Actions.moveTo(currentCoordinate.getNext().x, currentCoordinate.getNext().y, 0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Advancing only after the 0.5 s move ends keeps
                                                // currentCoordinate equal to where the bug is drawn.
                                                currentCoordinate = currentCoordinate.getNext();

                                                isLocked = false;
                                            }
                                        })
                                )
                        );
                    }
                }
            }
        });
        addActor(bug);
    }

    /**
     * A Vector2 point that also links to the next point of the bug's path; being a Vector2 gives
     * it cpy(), sub() and angle() for the heading.
     */
    private class BugCoordinate extends Vector2 {
        /**
         * null on the last point of the path.
         */
        private BugCoordinate next;

        private BugCoordinate(float x, float y) {
            // Turns the top-down y into scene2d's bottom-up y; for example, y 520 becomes
            // Game.HEIGHT - 520.
            super(x, Game.HEIGHT - y);
        }

        private BugCoordinate getNext() {
            return next;
        }

        private void setNext(BugCoordinate next) {
            this.next = next;
        }
    }
}
