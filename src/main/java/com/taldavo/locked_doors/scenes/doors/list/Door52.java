/*
 * Builds a level in which inventory items must be combined before the lift opens. Clicking box1
 * with the knife active swaps it for the open box2 and shows a region that puts element1 into the
 * inventory. Using the water, which is drawn under door1, on the bottle area shows the filled
 * bottle. Using element1 on the area around element2 shows element2. Using the candle there, once
 * the bottle and element2 are both showing, lights the fire and raises the cylinder. When the
 * cylinder finishes, the wall panels part and the lift becomes touchable; the lift zooms the scene
 * and loads Door53. Later-added actors are drawn on top and take touches first.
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
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door52 extends GameScene implements IGameScene
{
    private Image box1, box2;
    private Background background;
    private Entity candle;
    private Image cylinder;
    private Image waterInBottle;
    private Image door1, door2;
    private Image doorLeft, doorRight;
    private Image lift, liftArrow;
    private Entity water;
    /**
     * This click area is built from the bottle image's bounds, so the spot can be clicked while
     * the bottle image is still hidden.
     */
    private Region waterRegion;
    private Entity element1;
    private Image element2;
    /**
     * elementUseRegion accepts element1 and then the candle. elementPickupRegion hands element1 to
     * the inventory.
     */
    private Region elementUseRegion, elementPickupRegion;

    private Particle fire;
    private Entity knife;

    public void create()
    {
        setScale(1f);
        setOrigin(240, 500);

        // set level index of current scene
        getInventory().setLevelIndex(52);

        //подъемник

        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The lift starts untouchable. Only the end of the cylinder animation enables it.
        lift.setPosition(123, Game.HEIGHT-lift.getHeight()-136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling touch first stops a repeat click from queuing a second zoom and level
                // load.
                lift.setTouchable(Touchable.disabled);

                //анимации лифта, при окончании анимации переходим на следующий уровень

                addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // This runs only after the 0.3 s zoom, since it follows scaleTo in the
                        // sequence.
                        Game.getInstance().loadLevel(Door53.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // The arrow cycles through y = 420, 470 and 520 every 0.9 s. The first zero-length move
        // replaces the y = 500 set above.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 520, 0), Actions.delay(0.3f))));
        addActor(liftArrow);

        //левая часть задней стены

        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT-doorLeft.getHeight()-161);
        addActor(doorLeft);

        //правая часть задней стены

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight()-161);
        addActor(doorRight);

        //задняя стена комнаты

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/052/background.jpg"));
        // The wall draws over the lift and panels but lets clicks pass through to them.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        //цилиндр

        cylinder = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/cylinder.png"));
        cylinder.setPosition(59, 460);
        addActor(cylinder);

        //вода

        water = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/052/water.png"));
        water.setPosition(367, 355);
        addActor(water);

        //дверка 1

        door1 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/door1.png"));
        door1.setPosition(352, 341);
        door1.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // The water was added before door1, so door1 is drawn over it until hidden. The
                // hidden door1 no longer takes clicks, and door2 is never touchable, so this runs
                // once.
                door1.setVisible(false);
                door2.setVisible(true);
            }
        });
        addActor(door1);


        //дверка 2

        door2 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/door2.png"));
        door2.setPosition(296, 344);
        door2.setVisible(false);
        door2.setTouchable(Touchable.disabled);
        addActor(door2);

        //коробка 1

        box1 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/box1.png"));
        box1.setPosition(-1, 231);
        box1.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // This acts only when the knife is the active item. After the swap the hidden box1
                // no longer takes clicks, and box2 is untouchable.
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(knife))
                {
                    box1.setVisible(false);
                    box2.setVisible(true);

                    // The pickup region covers box1's original bounds and is added later, so it
                    // now takes clicks over the opened box.
                    elementPickupRegion.setVisible(true);
                }
            }
        });
        addActor(box1);

        //коробка 2

        box2 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/box2.png"));
        box2.setPosition(-1, 202);
        box2.setVisible(false);
        box2.setTouchable(Touchable.disabled);
        addActor(box2);

        //свечка чтобы нагреть воду

        candle = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/052/candle.png"));
        candle.setPosition(288, 231);
        addActor(candle);

        //банка с водой

        waterInBottle = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/water2.png"));
        waterInBottle.setPosition(11, 376);
        waterInBottle.setVisible(false);
        addActor(waterInBottle);

        //зона чтобы взять воду в баночку

        waterRegion = new Region(waterInBottle.getX(), waterInBottle.getY(), waterInBottle.getWidth(), waterInBottle.getHeight());
        waterRegion.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(water))
                {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    // The active cell is cleared, consuming the water. Hiding the region
                    // afterwards stops a second pour.
                    getInventory().getActiveCell().reset();

                    waterInBottle.setVisible(true);

                    waterRegion.setVisible(false);
                }
            }
        });
        addActor(waterRegion);

        //элемент 1

        element1 = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/052/element1.png"));
        element1.setPosition(9, 235);
        element1.setVisible(false);
        addActor(element1);

        //нож

        knife = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/052/knife.png"));
        knife.setPosition(455, 569);
        addActor(knife);

        //элемент 2

        element2 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/052/element2.png"));
        element2.setPosition(47, 332);
        element2.setVisible(false);
        addActor(element2);

        //зона где будет огонь и все это включится

        elementUseRegion = new Region(element2.getX()-30, element2.getY()-30, element2.getWidth()+30, element2.getHeight()+30);
        elementUseRegion.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(element1))
                {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    // This consumes element1 and shows element2, which the candle branch then
                    // requires.
                    getInventory().getActiveCell().reset();

                    element2.setVisible(true);
                }
                else if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(candle) && waterInBottle.isVisible() && element2.isVisible())
                {
                    // fire is created at the end of create(), before any click can reach here.
                    fire.setVisible(true);
                    // Hiding the region ends both branches, so the cylinder rise and door opening
                    // happen once. The candle's cell is not reset.
                    elementUseRegion.setVisible(false);

                    // The cylinder rises 200 units over 2.5 s. The lift and panels change only in
                    // the run() that follows in the sequence.
                    cylinder.addAction(Actions.sequence(Actions.moveBy(0, 200, 2.5f, Interpolation.exp5), Actions.run(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                            lift.setTouchable(Touchable.enabled);

                            // Each panel slides 100 units outward over 1 s, so the left panel goes
                            // from 141 to 41.
                            doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1f, Interpolation.exp10)));
                            doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1f, Interpolation.exp10)));
                        }
                    })));
                }
            }
        });
        addActor(elementUseRegion);

        //зона чтобы взять элемент 1

        elementPickupRegion = new Region(box1.getX(), box1.getY(), box1.getWidth(), box1.getHeight());
        // The region stays hidden until box1 is opened with the knife.
        elementPickupRegion.setVisible(false);
        elementPickupRegion.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // The region hides itself first, so element1 is handed over only once.
                elementPickupRegion.setVisible(false);

                element1.setVisible(true);

                element1.pushToInventory();
            }
        });
        addActor(elementPickupRegion);

        // The fire is placed 17 units right of element2's lower-left corner and stays hidden until
        // the candle branch shows it.
        fire = new Particle("particles/fireMini.p", "gfx", 50, 50);
        fire.setPosition(element2.getX()+17, element2.getY());
        fire.setVisible(false);
        addActor(fire);
    }
}
