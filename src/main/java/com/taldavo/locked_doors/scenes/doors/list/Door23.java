/*
 * Runs a grow-the-key puzzle: an acorn and then water are used on a planting area to grow an oak
 * that bears three acorns and the key, and the key opens the doors to the lift. create() builds
 * the scene and attaches listeners; the container listener advances the stages using the
 * inventory's active cell and the isAcornPlaced flag, and doorsClickListener checks for the key.
 * Growth stages must happen in order: acorn placed, tree grown, then fruit and key shown. The lift
 * click zooms the scene and loads Door24.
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
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door23 extends GameScene implements IGameScene
{

    private Entity water;
    private Entity acorn;
    private Region container;

    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Background background;

    private Image tree;
    private Image treeAcorn1;
    private Image treeAcorn2;
    private Image treeAcorn3;

    private Entity key;

    /**
     * Set once the acorn is used on the container; watering does nothing until then.
     */
    private boolean isAcornPlaced;

    @Override
    public void create()
    {
        setScale(1f);
        setOrigin(240f, 500f);

        getInventory().setLevelIndex(23);

        isAcornPlaced = false;

        lift = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        // Enabled only after the key opens the doors; it turns itself off, zooms the scene 1.3x
        // over 0.3 s, then loads Door24.
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
                lift.setTouchable(Touchable.disabled);
                Door23.this.addAction(sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door24.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Loops with instant moves through y 420, 470 and 520, pausing 0.3 s at each; the x is
        // read once, here.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
                moveTo(liftArrow.getX(), 420, 0),
                delay(0.3f),
                moveTo(liftArrow.getX(), 470, 0),
                delay(0.3f),
                moveTo(liftArrow.getX(), 520, 0),
                delay(0.3f)
        )));
        addActor(liftArrow);

        doorLeft = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 162);
        // Both halves share one listener, so clicking either half with the key opens both.
        doorLeft.addListener(doorsClickListener);
        addActor(doorLeft);

        doorRight = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 162);
        doorRight.addListener(doorsClickListener);
        addActor(doorRight);

        // Added after the doors, so it draws above them; touch is disabled so clicks reach the
        // doors beneath.
        background = new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        water = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/water.png"));
        water.setPosition(20, 300);
        addActor(water);

        acorn = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/acorn.png"));
        acorn.setPosition(200, 240);
        addActor(acorn);

        tree = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/oak.png"));
        // Starts hidden at zero scale with its origin at the bottom center, so scaling it up grows
        // it upward from its base.
        tree.setScale(0f);
        tree.setOrigin(tree.getWidth() / 2f, 0);
        tree.setVisible(false);
        tree.setPosition(275, 315);
        addActor(tree);

        treeAcorn1 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/acorn.png"));
        treeAcorn1.setPosition(355, 460);
        // A centered origin makes each acorn pop outward from its middle when scaled up.
        treeAcorn1.setOrigin(treeAcorn1.getWidth() / 2f, treeAcorn1.getHeight() / 2f);
        treeAcorn1.setScale(0f);
        treeAcorn1.setVisible(false);
        addActor(treeAcorn1);

        treeAcorn2 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/acorn.png"));
        treeAcorn2.setPosition(446, 410);
        treeAcorn2.setOrigin(treeAcorn2.getWidth() / 2f, treeAcorn2.getHeight() / 2f);
        treeAcorn2.setScale(0f);
        treeAcorn2.setVisible(false);
        addActor(treeAcorn2);

        treeAcorn3 = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/acorn.png"));
        treeAcorn3.setPosition(316, 390);
        treeAcorn3.setOrigin(treeAcorn3.getWidth() / 2f, treeAcorn3.getHeight() / 2f);
        treeAcorn3.setScale(0f);
        treeAcorn3.setVisible(false);
        addActor(treeAcorn3);

        key = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/023/key.png"));
        key.setPosition(405, 510);
        // The key stays invisible and unclickable at zero scale until the tree bears fruit.
        key.setScale(0f);
        key.setOrigin(key.getWidth() / 2f, key.getHeight() / 2f);
        key.setVisible(false);
        addActor(key);

        // A 150 by 70 click area at (330, 300) that receives the acorn and the water; the tree art
        // sits just above it.
        container = new Region(330, 300, 150, 70);
        container.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
                // The branches are checked in order, so one click does at most one stage.
                if (getInventory().getActiveCell() != null &&
                        getInventory().getActiveCell().getEntity().equals(acorn)) {
                    acorn.removeFromInventory();
                    isAcornPlaced = true;
                } else if (getInventory().getActiveCell() != null &&
                        getInventory().getActiveCell().getEntity().equals(water) &&
                        isAcornPlaced && !tree.isVisible()) {
                    // Reached when water is used after the acorn is placed and before the tree is
                    // shown; showing the tree makes this branch fail on later clicks.
                    tree.setVisible(true);
                    // elasticOut gives the growth a springy overshoot over 0.3 s.
                    tree.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.elasticOut));
                } else if (getInventory().getActiveCell() != null &&
                        getInventory().getActiveCell().getEntity().equals(water) &&
                        tree.isVisible() && tree.getActions().size == 0) {
                    // An empty action list means the growth animation has ended, so watering
                    // during the 0.3 s growth does nothing; the water is not removed, so it can be
                    // used again.
                    treeAcorn1.setVisible(true);
                    treeAcorn2.setVisible(true);
                    treeAcorn3.setVisible(true);
                    key.setVisible(true);

                    // Pops appear at 0, 0.4, 0.8 and 1.2 s, each taking 0.3 s, so the key is full
                    // size at 1.5 s.
                    treeAcorn1.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut));
                    treeAcorn2.addAction(sequence(delay(0.4f), Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut)));
                    treeAcorn3.addAction(sequence(delay(0.8f), Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut)));
                    key.addAction(sequence(delay(1.2f), Actions.scaleTo(1, 1, 0.3f, Interpolation.bounceOut)));
                }
            }
        });
        addActor(container);
    }

    /**
     * Only the key in the active cell opens the doors; any other click just plays the tap sound.
     */
    private ClickListener doorsClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y)
        {
            ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
            if (getInventory().getActiveCell() != null &&
                    getInventory().getActiveCell().getEntity().equals(key)) {
                // The key is cleared from the active cell so it can't be used again.
                getInventory().getActiveCell().reset();
                ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
                lift.setTouchable(Touchable.enabled);
                // Each half slides 100 units outward over 1 s, clearing the lift that was enabled
                // just above.
                doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        }
    };
}
