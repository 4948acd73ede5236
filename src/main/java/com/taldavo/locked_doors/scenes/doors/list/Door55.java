/*
 * Builds level 55 as a chain of item puzzles that ends with the doors opening and the lift leading
 * to Door56. create() places every actor and wires click listeners whose handlers change
 * visibility, touchability and the two item1 flags, so each step becomes possible only after the
 * one before it. Using the rock on item1 arms a shake callback that drops it, and item1 used on
 * the table region shows item2. The rock on item2 then reveals item3, and item3 on button1 swaps
 * in button2, which slides the doors apart and enables the lift. Actors added later draw above
 * earlier ones and are hit-tested first, so the order of addActor calls matters.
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
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.entities.Tilt;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door55 extends GameScene implements IGameScene {

    private Image doorLeft;
    private Image doorRight;

    private Image lift;
    private Image liftArrow;

    private Region tableRegion;

    private Background background;

    private Image button1;
    private Image button2;

    private Entity item1;

    private Image item2;

    private Entity item3;
    private Image item4;

    private Entity rock;

    private Tilt shake;

    /**
     * Set once the shake has dropped item1; from then on, a click picks item1 up instead of
     * waiting for the rock.
     */
    private Boolean isItem1Executed;
    /**
     * True once the rock has been used on item1; the shake callback does nothing until then, so
     * shaking earlier has no effect.
     */
    private Boolean isItem1Moved;

    @Override
    public void create() {

        // Scale 1 around origin (240, 500) is the pivot that the lift handler zooms around when it
        // scales the scene to 1.3.
        setScale(1.0f);
        setOrigin(240, 500);

        isItem1Moved = false;
        isItem1Executed = false;

        getInventory().setLevelIndex(55);

        // лифт

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // Added before the doors and background, so it is drawn beneath them; it starts
        // untouchable and only button2's handler enables it.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling it first stops a second tap during the 0.3 s zoom from queueing
                // another level load.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Runs only after the zoom finishes, because Actions.run is the
                                // last step of the sequence.
                                Game.getInstance().loadLevel(Door56.class);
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
        // The zero-duration moves make the arrow jump to 420,
        // 470 and 520, one step every 0.3 s, for a 0.9 s cycle. The X is read once here, so it
        // stays at 203.
        liftArrow.addAction(Actions.repeat(
                RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.moveTo(liftArrow.getX(), 420f, 0f),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 470f, 0f),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 520f, 0f),
                        Actions.delay(0.3f)
                )
        ));
        addActor(liftArrow);

        // двери

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/055/doorLeft.jpg"));
        // The two halves meet at x = 240; button2 later slides each one 100 px outward.
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/055/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // задний фон

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/055/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // камень

        rock = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/055/rock.png"));
        rock.setPosition(57, 245);
        addActor(rock);



        // кнопки

        button1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/055/button1.png"));
        button1.setPosition(7, 531);
        button1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only item3 as the selected item advances the button; its cell is reset, and
                // button2, which sits in the same spot, takes over.
                if (  getInventory().getActiveCell() != null
                        && getInventory().getActiveCell().getEntity().equals(item3)
                        ) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    getInventory().getActiveCell().reset();

                    button1.setVisible(false);
                    button2.setVisible(true);
                }
            }
        });
        addActor(button1);

        button2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/055/button2.png"));
        button2.setPosition(7, 531);
        button2.setVisible(false);
        button2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                // Disabling button2 makes this a one-time action; the doors move relative to their
                // current X, so each run shifts them another 100 px.
                button2.setTouchable(Touchable.disabled);
                lift.setTouchable(Touchable.enabled);
                doorLeft.addAction(Actions.sequence(
                        Actions.moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1.0f, Interpolation.exp10)
                ));
                doorRight.addAction(Actions.sequence(
                        Actions.moveTo(doorRight.getX() + 100f, doorRight.getY(), 1.0f, Interpolation.exp10)
                ));

            }
        });
        addActor(button2);


        item1 = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/055/item1.png"), new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // In its first phase item1 waits for the rock; once the shake has fired, a click
                // stores it in the inventory instead.
                if (!isItem1Executed) {
                    if (getInventory().getActiveCell() != null
                            && getInventory().getActiveCell().getEntity().equals(rock)
                            ) {
                        ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                        // The small shift from (399, 534) shows item1 knocked loose; the rock's
                        // cell is not reset, so the rock stays selected.
                        item1.setPosition(395, 528);
                        isItem1Moved = true;
                        // A shake counts only from here on.
                        addActor(shake);
                    }
                } else {
                    item1.pushToInventory();
                }
            }
        });
        item1.setPosition(399, 534);
        addActor(item1);

        // Created after item1's listener but read only when that listener runs, by which time this
        // field is set. The callback drops item1 by 210 px with a bounce, from y 528 to 318, and
        // switches it to its pickable phase.
        shake = new Tilt(Tilt.shakeAngles, new Runnable() {
            @Override
            public void run() {
                if (isItem1Moved) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    item1.addAction(Actions.moveBy(0, -210f, 0.3f, Interpolation.bounceOut));
                    isItem1Executed = true;
                }
            }
        }, 10f);


        // Hidden until the rock is used on item2; this is the item that button1 waits for.
        item3 = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/055/item3.png"));
        item3.setPosition(180, 275);
        item3.setVisible(false);
        addActor(item3);

        // Shown together with item3 and drawn above it; touches are disabled so that clicks pass
        // through to item3 underneath.
        item4 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/055/item4.png"));
        item4.setTouchable(Touchable.disabled);
        item4.setPosition(203, 267);
        item4.setVisible(false);
        addActor(item4);

        // Starts hidden; tableRegion, stacked above it on the same rectangle, takes the clicks
        // until item1 is used there.
        item2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/055/item2.png"));
        item2.setPosition(189, 277);
        item2.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getInventory().getActiveCell() != null
                        && getInventory().getActiveCell().getEntity().equals(rock)
                        ) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    // Swaps the table's look: item2 goes away and item3 plus item4 take its place.
                    // The rock's cell is again left selected.
                    item2.setVisible(false);
                    item3.setVisible(true);
                    item4.setVisible(true);
                }
            }
        });
        item2.setVisible(false);
        addActor(item2);

        // стол в заблокированном состоянии

        tableRegion = new Region(item2.getX(), item2.getY(), item2.getWidth(), item2.getHeight());
        tableRegion.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getInventory().getActiveCell() != null
                        && getInventory().getActiveCell().getEntity().equals(item1)
                        ) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    getInventory().getActiveCell().reset();
                    // Hiding the region lets clicks fall through to the now-visible item2 beneath
                    // it.
                    item2.setVisible(true);
                    tableRegion.setVisible(false);
                }
            }
        });
        addActor(tableRegion);

    }

}
