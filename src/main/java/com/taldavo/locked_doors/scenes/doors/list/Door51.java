/*
 * Builds one level as a stack of scene2d actors whose listeners share the scene's fields and must
 * be used in order. Clicking the ivy while the knife is the active inventory item drops it.
 * Clicking the switcher slides the two wall panels apart and makes the lift touchable. Clicking
 * the lift zooms the whole scene, then loads Door52 and marks the level complete. The tree is a
 * separate drag-to-rotate toy that springs back on release. Actors added later are drawn on top
 * and get touches first, so the order of addActor calls matters.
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door51 extends GameScene implements IGameScene, IFullscreenAdsScene
{
    private Background background;
    private Image ivy;
    /**
     * The ivy listener compares this with equals against the active inventory entity. It is
     * assigned after that listener is attached, which works because the listener only reads it on
     * a later click.
     */
    private Entity knife;
    private Image switcher;
    private Image tree;
    private Image doorLeft, doorRight;
    private Image lift, liftArrow;

    public void create()
    {
        // The origin (240, 500) is the fixed point of the 1.3 zoom in the lift handler: a point
        // 100 units right of it ends up 130 units right.
        setScale(1f);
        setOrigin(240, 500);

        // set level index of current scene
        getInventory().setLevelIndex(51);

        //если клик по лифту произошел, то переходим на следующую сцену

        lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The top edge sits 136 units below the top of the screen whatever the texture height. The
        // lift stays untouchable until the switcher enables it.
        lift.setPosition(123, Game.HEIGHT-lift.getHeight()-136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling touch first stops a second click from queuing another zoom and another
                // level load during the 0.3 s animation.
                lift.setTouchable(Touchable.disabled);

                //анимации лифта, при окончании анимации переходим на следующий уровень

                addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // This runs only after scaleTo finishes, because a sequence starts each
                        // action when the previous one ends.
                        Game.getInstance().loadLevel(Door52.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Each 0.9 s cycle jumps the arrow to y = 420, 470 and 520, holding each for 0.3 s. The
        // first zero-length move overrides the y = 500 set above.
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(liftArrow.getX(), 420, 0), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 470, 0), Actions.delay(0.3f), Actions.moveTo(liftArrow.getX(), 520, 0), Actions.delay(0.3f))));
        addActor(liftArrow);

        //левая часть задней стены

        doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/051/doorLeft.jpg"));
        // Both panels are added after the lift, so they are drawn over it until the switcher
        // slides them apart.
        doorLeft.setPosition(141, Game.HEIGHT-doorLeft.getHeight()-161);
        addActor(doorLeft);

        //правая часть задней стены

        doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/051/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight()-161);
        addActor(doorRight);

        //задняя стена комнаты

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/051/background.jpg"));
        // The wall is drawn above the lift and panels, but with touch disabled, so clicks fall
        // through to the actors beneath it.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        //переключатель

        switcher = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/051/switcher.png"));
        switcher.setPosition(76, 524);
        switcher.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // This mirrors the image about its origin, which is left at the default
                // bottom-left corner. Disabling touch afterwards lets the switch fire only once.
                switcher.setScaleY(-1);
                switcher.setTouchable(Touchable.disabled);

                lift.setTouchable(Touchable.enabled);

                // Each panel slides 100 units outward over 1 s from its current x, so the left
                // panel goes from 141 to 41.
                doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX()-100, doorLeft.getY(), 1f, Interpolation.exp10)));
                doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX()+100, doorRight.getY(), 1f, Interpolation.exp10)));
            }
        });
        addActor(switcher);

        //плющ

        ivy = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/051/ivy.png"));
        // The ivy is added after the switcher, so where they overlap it is drawn on top and takes
        // the touch first.
        ivy.setPosition(56, 407);
        ivy.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // This acts only when a cell is active and holds the knife. Nothing disables the
                // ivy, so each qualifying click queues another 200-unit drop.
                if(getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(knife))
                {
                    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    ivy.addAction(Actions.moveBy(0, -200, 0.5f, Interpolation.bounceOut));
                }
            }
        });
        addActor(ivy);

        //нож

        knife = new Entity((Texture)ResourcesManager.getInstance().get("gfx/doors/051/knife.png"));
        knife.setPosition(28, 328);
        addActor(knife);

        //елочка

        tree = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/051/tree.png"));
        tree.setPosition(-120, 100);
        // The pivot is the bottom center, so the tree swings about its base.
        tree.setOrigin(tree.getWidth()/2f, 0);
        tree.addListener(new DragListener()
        {
            float angle, rot;
            private Vector2 touch = new Vector2();

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                touch.set(x, y);

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer)
            {
                angle = touch.angle();

                // The tree rotates by the change in direction of the touch point as seen from its
                // local (0, 0). That point is the bottom-left corner, not the pivot. The set()
                // also makes the new point the next reference. Moving from (10, 0) to (10, 10)
                // gives 45 − 0 = 45 degrees. Crossing from 359 to 1 degree gives −358, which looks
                // the same as +2.
                rot = touch.set(x, y).angle() - angle;

                tree.rotateBy(rot);

                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // On release the tree eases back to 0 degrees over 0.5 s.
                tree.addAction(Actions.rotateTo(0, 0.5f));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        addActor(tree);
    }
}
