/*
 * Builds the level 40 puzzle scene. Every puzzle actor lives in one group, and only the keyboard
 * and the tilt detector sit outside it, so sliding that group up by 600 reveals an underground
 * area laid out below the normal view. The steps chain through callbacks. The Tilt callback frees
 * the ladder. Tapping ladderRegion with that ladder selected in the inventory shows ladderPart,
 * and tapping ladderPart lowers the view underground while undergroundRegion raises it again. The
 * Keyboard callback opens the doors and unlocks the lift, and tapping the lift zooms the scene and
 * loads Door41.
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.entities.Tilt;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door40 extends GameScene implements IGameScene {
    private Image doorLeft;
    private Image doorRight;
    private Background background;

    private Image button;

    private Keyboard keyboard;

    private Entity ladder;
    private Image ladderPart;
    private Image newspaper;
    private Region ladderRegion;

    /**
     * Parent of all puzzle actors; its y offset picks the view: at 0 the upper area shows, at 600
     * the underground does.
     */
    private Group group;
    private Image undergroundBg;
    private Image lift;
    private Image liftArrow;
    private Region undergroundRegion;

    private Tilt shake;

    @Override
    public void create() {
        // Origin (240, 500) is the point the lift's scaleTo(1.3) zooms toward; setScale starts the
        // scene unzoomed.
        setScale(1.0f);
        setOrigin(240, 500);

        // Уровень
        getInventory().setLevelIndex(40);

        group = new Group();

        // Задний фон подземелья
        undergroundBg = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/040/backgroundDown.jpg"));
        // At y -400 this lies below the visible area; once the group moves to y 600 it is drawn at
        // y 200, the height where background sits in the upper view.
        undergroundBg.setPosition(0, -400);
        group.addActor(undergroundBg);

        // Невидимая кнопка вверх
        undergroundRegion = new Region(340, -140, 110, 250);
        // The region is in group coordinates, so it can only be hit while the group is at y 600,
        // where it covers x 340 to 450 and y 460 to 710 on screen.
        undergroundRegion.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                // Возвращаем сцену наверх
                group.addAction(Actions.moveTo(0, 0, 1));
            }
        });
        group.addActor(undergroundRegion);

        // Лифт
        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Отключаем его, пока нельзя воспользоваться
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Звук
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling the lift in its own handler keeps a second tap from queuing another
                // zoom and level load while the first is running.
                lift.setTouchable(Touchable.disabled);

                // The zoom runs on the scene itself, scaling from 1 to 1.3 about (240, 500) over
                // 0.3 s; only when it ends does the run step load Door41 and mark the current
                // level complete.
                addAction(Actions.sequence(
                    Actions.scaleTo(1.3f, 1.3f, 0.3f),

                    // Переходим на следующий уровень
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            Game.getInstance().loadLevel(Door41.class);

                            PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                        }
                    })
                ));
            }
        });
        group.addActor(lift);

        // Стрелка лифта
        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        // The start y of 500 is replaced on the first frame: the loop jumps with zero-length moves
        // to y 420, 470 and 520, holding each for 0.3 s, so one cycle lasts 0.9 s; getX() is read
        // once here, so x stays 203.
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);

        // Перемещение стрелки
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0),
                Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0),
                Actions.delay(0.3f)
        )));
        group.addActor(liftArrow);

        // Дверь левая
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/040/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 159);
        group.addActor(doorLeft);

        // Дверь правая
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/040/doorRight.png"));
        // The right half starts at x 240 and the left at 141; the keyboard callback slides each
        // 100 outward.
        doorRight.setPosition(240, Game.HEIGHT-doorRight.getHeight() - 159);
        group.addActor(doorRight);

        // Задний фон
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/040/background.jpg"));
        // Added after the doors and the lift, so it is drawn over them. Touch is disabled so that
        // taps reach the actors beneath, because scene2d tests children from the last added down.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        group.addActor(background);

        // Кнопка клавиатуры
        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/buttonKeyboard.png"));
        button.setPosition(360, 480);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Звук
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // Меняем видимость
                keyboard.toggle();
            }
        });
        group.addActor(button);

        // Лестница
        ladder = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/040/ladder.png"));
        ladder.setPosition(-72, 235);
        ladder.setTouchable(Touchable.disabled);
        // A bottom-centre origin makes the Tilt callback's rotateTo(-90) swing the ladder about
        // its base; the ladder stays untouchable until that callback enables it.
        ladder.setOrigin(ladder.getWidth() / 2, 0);
        group.addActor(ladder);

        // Вторая часть лестницы
        ladderPart = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/040/ladderPart.png"));
        ladderPart.setPosition(352, 308);
        ladderPart.setVisible(false);
        // Hidden until the ladder is used on ladderRegion. A tap moves group up 600 in 1 s to show
        // the underground.
        ladderPart.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                // Спускаемся в подземелье
                group.addAction(Actions.moveTo(0, 600, 1));
            }
        });
        group.addActor(ladderPart);

        // Кнопка применения лестницы
        ladderRegion = new Region(350, 310, 110, 35);
        // The region lies almost exactly over ladderPart and was added after it, so it takes taps
        // there first. It acts only when the active inventory cell holds this same ladder
        // instance; with no cell or another entity selected nothing changes and the region stays
        // live. On success it empties the cell, shows ladderPart and disables itself, which lets
        // later taps fall through to ladderPart.
        ladderRegion.addListener(new ClickListener() {
            @Override
            public void clicked (InputEvent event, float x, float y) {
                // Если выбрана лестница
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(ladder)) {
                    // Звук
                    ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                    // Удаляем лестницу
                    getInventory().getActiveCell().reset();

                    // Делаем часть лестницы видимой
                    ladderPart.setVisible(true);

                    // Делаем кнопку недоступной
                    ladderRegion.setTouchable(Touchable.disabled);
                }
            }
        });
        group.addActor(ladderRegion);

        // Газета
        newspaper = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/040/newspapper.png"));
        newspaper.setPosition(342, 302);
        // Added last in group, so it lies over ladderRegion and must be dragged aside before the
        // ladder can be used.
        newspaper.addListener(new DragListener() {
            // The touch x in the newspaper's own coordinates at the moment the drag began.
            private float startX;

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                startX = x;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // x is local to the newspaper, which moves under the finger. Grab at x 10 and drag
                // 5 right: x arrives as 15, the newspaper shifts +5, and the finger is back at
                // local x 10, so each event adds only the new motion. y is kept, so the drag is
                // horizontal only.
                newspaper.setPosition(newspaper.getX() + x - startX, newspaper.getY());
            }
        });
        group.addActor(newspaper);

        // The group is added before the keyboard and the tilt detector, so those two are drawn
        // above it and stay fixed when it slides.
        addActor(group);

        // Клавиатура
        keyboard = new Keyboard("4031", new Runnable() {
            // Callback handed to Keyboard together with "4031". It hides the keyboard, enables the
            // lift and slides the door halves 100 apart over 1 s with exp10 easing; until this
            // runs the lift ignores taps.
            @Override
            public void run() {
                // Звук
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // Делаем лифт доступным
                lift.setTouchable(Touchable.enabled);

                // Прячем клавиатуру
                keyboard.toggle();

                // Делаем лифт доступным
                lift.setTouchable(Touchable.enabled);

                // Открываем дверь
                doorLeft.addAction(
                    Actions.sequence(
                        Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
                    )
                );
                doorRight.addAction(
                    Actions.sequence(
                        Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
                    )
                );
            }
        });
        addActor(keyboard);

        // Встряхивание
        shake = new Tilt(Tilt.shakeAngles, new Runnable() {
            // Callback handed to Tilt; it makes the ladder touchable and tips it 90 degrees with
            // an elastic ease over 0.3 s.
            @Override
            public void run() {
                // Звук
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                ladder.setTouchable(Touchable.enabled);
                ladder.addAction(Actions.rotateTo(-90, 0.3f, Interpolation.elasticOut));
            }
        }, 10);
        addActor(shake);
    }
}
