/*
 * Sets up a scene where flames are hidden and the door is pried open. Tapping a flame while the
 * fire entity is active in the inventory hides that flame. Hiding flame1 and flame5 makes the
 * crowbar tappable, and hiding flame6 and flame7 makes the lift tappable. Tapping either door half
 * with the crowbar active resets that inventory cell and slides both halves apart. Tapping the
 * lift zooms the scene to 1.3, then loads Door37 and marks this door complete. The shared
 * listeners read fields that create assigns, so create must run first.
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
import com.taldavo.locked_doors.entities.Particle;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door36 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Entity fire, crowbar;
    private Image lift, doorLeft, doorRight, liftArrow;
    private Particle flame1, flame2, flame3, flame4, flame5, flame6, flame7;
    private Background background;

    /**
     * Shared by both door halves, so tapping either opens both. Nothing happens without an active
     * cell, or when its entity is not the crowbar.
     */
    private ClickListener doorClick = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getInventory().getActiveCell() != null) {
                if (getInventory().getActiveCell().getEntity().equals(crowbar)) {
                    // The cell holding the crowbar is reset before both halves start their 1 s,
                    // 100 unit slide outward.
                    getInventory().getActiveCell().reset();
                    ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                    doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1f, Interpolation.exp10)));
                    doorRight.addAction(sequence(moveTo(doorRight.getX() + 100f, doorRight.getY(), 1f, Interpolation.exp10)));
                }
            }
        }
    };
    /**
     * One listener serves all seven flames; event.getTarget() is the tapped flame, so only that
     * one is hidden.
     */
    private ClickListener fireClick = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getInventory().getActiveCell() != null) {
                if (getInventory().getActiveCell().getEntity().equals(fire)) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                    event.getTarget().setVisible(false);
                    // Flames 1 and 5 gate the crowbar, and flames 6 and 7 gate the lift; flames 2,
                    // 3 and 4 can be hidden but unlock nothing. Both pairs are checked after every
                    // hide, so the order in which flames are hidden does not matter.
                    if (!flame1.isVisible() && !flame5.isVisible()) {
                        if (crowbar.getTouchable().equals(Touchable.disabled)) {
                            crowbar.setTouchable(Touchable.enabled);
                        }
                    }
                    if (!flame6.isVisible() && !flame7.isVisible()) {
                        if (lift.getTouchable().equals(Touchable.disabled)) {
                            lift.setTouchable(Touchable.enabled);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void create() {
        setScale(1);
        setOrigin(240, 500);
        getInventory().setLevelIndex(36);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123f, Game.HEIGHT - lift.getHeight() - 136f);
        // Starts untappable; fireClick enables it once flames 6 and 7 are hidden.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling it again keeps a repeat tap during the 0.3 s zoom from loading the
                // level twice.
                lift.setTouchable(Touchable.disabled);
                addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door37.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203f, 500f);
        liftArrow.setTouchable(Touchable.disabled);
        // Same arrow loop as in Door35: y jumps to 420, 470 and 520 in 0.3 s steps, with x fixed
        // at 203.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,
                sequence(
                        Actions.moveTo(liftArrow.getX(), 420, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 470, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 520, 0),
                        Actions.delay(0.3f)
                )
        ));
        addActor(liftArrow);

        // Flames 6 and 7 are added before the doors, so the doors draw over them and take taps
        // where they overlap.
        flame6 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame6.addListener(fireClick);
        flame6.setPosition(180f, 380);
        addActor(flame6);

        flame7 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame7.addListener(fireClick);
        flame7.setPosition(250, 380f);
        addActor(flame7);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/036/doorLeft.png"));
        doorLeft.addListener(doorClick);
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159f);
        addActor(doorLeft);
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/036/doorRight.png"));
        doorRight.addListener(doorClick);
        doorRight.setPosition(240f, Game.HEIGHT - doorRight.getHeight() - 159f);
        addActor(doorRight);

        this.background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/036/background.jpg"));
        // Ignoring touches lets taps fall through to the doors and flames added before the
        // background.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0f, 200f);
        addActor(background);

        crowbar = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/036/crowbar.png"));
        crowbar.setPosition(10, 270f);
        // The centre origin makes the 30 degree rotation turn the crowbar in place.
        crowbar.setOrigin(crowbar.getWidth() / 2f, crowbar.getHeight() / 2f);
        crowbar.setRotation(30);
        // The crowbar cannot be tapped until fireClick finds flames 1 and 5 hidden.
        crowbar.setTouchable(Touchable.disabled);
        addActor(crowbar);

        flame1 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame1.addListener(fireClick);
        flame1.setPosition(100, 350f);
        addActor(flame1);

        flame5 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame5.addListener(fireClick);
        flame5.setPosition(40, 340f);
        addActor(flame5);

        flame2 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame2.addListener(fireClick);
        flame2.setPosition(400f, 300f);
        addActor(flame2);

        flame3 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame3.addListener(fireClick);
        flame3.setPosition(200f, 210f);
        addActor(flame3);

        flame4 = new Particle("particles/fire.p", "gfx", 50f, 50f);
        flame4.addListener(fireClick);
        flame4.setPosition(300f, 650f);
        addActor(flame4);

        // This is the entity fireClick compares against the active inventory entity. Added last,
        // it draws above every other actor here and is hit first.
        fire = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/036/fire.png"));
        fire.setPosition(350, 500f);
        addActor(fire);
    }
}
