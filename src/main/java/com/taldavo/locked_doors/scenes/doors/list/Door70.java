/*
 * Runs a code-entry scene in which six tap regions each add one digit to a typed code. Once six
 * digits are in, the typed code is compared with a fixed one. A match slides the door halves apart
 * and enables the lift; a miss shakes the whole scene. Either way the typed code is cleared for a
 * fresh try. The opened flag and typed code are shared by the region listener and create, which
 * must run first to set them. The lift zooms the scene, then loads Door71 and marks the level
 * complete.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door70 extends GameScene implements IGameScene {

    private Image lift, liftArrow;      // UI
    private Image doorLeft;             // Левая створка
    private Image doorRight;            // Правая створка
    private Background background;      // Фон

    private Region r01, r02, r03, r04, r05, r06;

    /**
     * requiredPassword is fixed in the constructor. currentPassword holds the digits typed so far
     * and gains one character per matching tap.
     */
    private String requiredPassword, currentPassword;
    /**
     * Once true, region taps are ignored entirely, sound included.
     */
    private boolean isOpened;

    public Door70() {
        requiredPassword = "251634";
    }

    /**
     * One listener serves all six regions; the digit depends on which region is the event target.
     */
    private ClickListener regionClick = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (!isOpened) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                Actor target = event.getTarget();
                // Relies on create having set currentPassword to an empty string, since
                // concatenating onto null would give "null1".
                if (target.equals(r01)) currentPassword += "1";
                if (target.equals(r02)) currentPassword += "2";
                if (target.equals(r03)) currentPassword += "3";
                if (target.equals(r04)) currentPassword += "4";
                if (target.equals(r05)) currentPassword += "5";
                if (target.equals(r06)) currentPassword += "6";
                // Each tap adds at most one digit and the code is cleared at six, so this fires on
                // the sixth digit. Taps on r02, r05, r01, r06, r03, r04 build 251634 and open the
                // door; 251643 shakes instead.
                if (currentPassword.length() >= requiredPassword.length()) {
                    if (currentPassword.equals(requiredPassword)) {
                        ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                        lift.setTouchable(Touchable.enabled);
                        doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                        doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
                        isOpened = true;
                    } else {
                        // The shake goes +10, then alternates -20 and +20, then -10: eight 0.1
                        // second steps that sum to zero, so the scene ends at its starting angle.
                        addAction(sequence(Actions.rotateBy(10, 0.1f), Actions.rotateBy(-20, 0.1f), Actions.rotateBy(20, 0.1f), Actions.rotateBy(-20, 0.1f), Actions.rotateBy(20, 0.1f), Actions.rotateBy(-20, 0.1f), Actions.rotateBy(20, 0.1f), Actions.rotateBy(-10, 0.1f)));
                    }
                    // Cleared after a miss and after a match alike.
                    currentPassword = "";
                }
            }
        }
    };

    @Override
    public void create() {
        setScale(1.0f);
        setOrigin(240, 500);
        // Set in create rather than at declaration, so each create starts with the door closed and
        // nothing typed.
        isOpened = false;
        currentPassword = "";
        getInventory().setLevelIndex(70);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once, so a second tap during the zoom cannot load the next level
                // twice.
                lift.setTouchable(Touchable.disabled);
                // The next level loads only after the 0.3 second zoom ends.
                addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door71.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Zero-duration moves make the arrow jump between y 420, 470 and 520, pausing 0.3 seconds
        // at each, forever.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(moveTo(liftArrow.getX(), 420, 0), delay(0.3f), moveTo(liftArrow.getX(), 470, 0), delay(0.3f), moveTo(liftArrow.getX(), 520, 0), delay(0.3f))));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/070/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/070/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // Drawn over the lift and doors, which were added earlier. Disabled touch lets taps pass
        // through it.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/070/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // The regions are added after the background, so they lie above it and are hit first.
        r01 = new Region(0, 473, 60, 60);
        r01.addListener(regionClick);
        addActor(r01);

        r02 = new Region(0, 653, 60, 60);
        r02.addListener(regionClick);
        addActor(r02);

        r03 = new Region(420, 565, 60, 60);
        r03.addListener(regionClick);
        addActor(r03);

        r04 = new Region(0, 565, 60, 60);
        r04.addListener(regionClick);
        addActor(r04);

        r05 = new Region(420, 653, 60, 60);
        r05.addListener(regionClick);
        addActor(r05);

        r06 = new Region(420, 473, 60, 60);
        r06.addListener(regionClick);
        addActor(r06);
    }

}
