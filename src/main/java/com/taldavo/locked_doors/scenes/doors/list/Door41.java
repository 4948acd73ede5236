/*
 * Builds the level 41 scene, where four digit buttons in a 2x2 group must be pressed in the exact
 * order held in validPassword to open the doors and unlock the lift. A single shared ClickListener
 * serves every button: it shrinks the pressed button, appends that button's digit to
 * currentPassword and checks the entry after each tap. A wrong digit clears the entry and spins
 * the group. A full match fades and disables the group, opens the doors and enables the lift,
 * whose tap zooms the scene and loads Door42.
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
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door41 extends GameScene implements IGameScene {
    private Image doorLeft;
    private Image doorRight;
    private Background background;

    private Group buttonsGroup;
    private Image digitButton1;
    private Image digitButton2;
    private Image digitButton3;
    private Image digitButton4;
    /**
     * Entered one digit per tap; its 16 characters set the number of taps a full solution takes.
     */
    private String validPassword = "1111122222222334";
    /**
     * Between taps this is a prefix of validPassword, since any mismatch clears it; that keeps the
     * substring call in clicked within range.
     */
    private String currentPassword = "";
    /**
     * The one instance is attached to all four buttons, and event.getTarget() tells which button
     * was hit. It reads lift, the doors and the buttons only when a tap arrives, and by then
     * create has assigned them.
     */
    private ClickListener buttonClickListener = new ClickListener() {
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

            // Restores the size set in touchDown. Because the listener holds touch focus, this
            // runs on release even when the finger has left the button.
            event.getTarget().setScale(1);
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Each button's origin is at its centre, so this 0.8 scale shrinks it in place as
            // press feedback.
            event.getTarget().setScale(0.8f);

            // Passing on super's result keeps ClickListener tracking the press, which is what lets
            // touchUp and clicked follow.
            return super.touchDown(event, x, y, pointer, button);
        }

        // After the digit is appended, the entry is compared with the same-length prefix of
        // validPassword. With 1111 entered, a tap on 2 gives 11112 against 11111, so the entry
        // resets and the group turns 360 degrees in 0.4 s. A tap on 1 instead gives 11111, which
        // matches, and input goes on. Past the mismatch check, equal length means the whole code
        // was entered.
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Звук
            ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

            // Обрабатываем нажатие
            // Если нажата первая клавиша
            if (event.getTarget().equals(digitButton1)) {
                currentPassword += "1";
            }
            // Если нажата вторая клавиша
            else if (event.getTarget().equals(digitButton2)) {
                currentPassword += "2";
            }
            // Если нажата третья клавиша
            else if (event.getTarget().equals(digitButton3)) {
                currentPassword += "3";
            }
            // Если нажата четвертая клавиша
            else if (event.getTarget().equals(digitButton4)) {
                currentPassword += "4";
            }

            // Если неправильная комбинация
            if (!validPassword.substring(0, currentPassword.length()).equals(currentPassword)) {
                // Сбрасываем пароль
                currentPassword = "";

                // Крутим кнопки
                buttonsGroup.addAction(Actions.rotateBy(360, 0.4f));
            }
            // Если правильно
            else if (validPassword.length() == currentPassword.length() && validPassword.equals(currentPassword)) {
                // Скрываем кнопки
                buttonsGroup.addAction(Actions.fadeOut(0.3f));
                // The fade alone would leave the buttons tappable. Disabling the group stops
                // further taps, which would otherwise make currentPassword longer than
                // validPassword.
                buttonsGroup.setTouchable(Touchable.disabled);

                // Звук
                ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();

                // Делаем лифт доступным
                lift.setTouchable(Touchable.enabled);

                // Открываем дверь
                doorLeft.addAction(
                        Actions.sequence(
                                Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
                        )
                );
                // Each half slides 100 outward in 1 s with exp10 easing, the left from x 141 and
                // the right from 240.
                doorRight.addAction(
                        Actions.sequence(
                                Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
                        )
                );
            }
        }
    };

    private Image lift;
    private Image liftArrow;

    /**
     * Clearing currentPassword at the start of create means every build begins with an empty
     * entry, whatever the field held before.
     */
    @Override
    public void create() {
        setScale(1.0f);
        setOrigin(240, 500);

        // Уровень
        getInventory().setLevelIndex(41);

        // Пароль
        currentPassword = "";

        // Лифт
        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        // The lift stays untouchable until a full code match enables it in buttonClickListener.
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Отключаем его, пока нельзя воспользоваться
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Звук
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabling the lift here keeps a second tap from starting another zoom and level
                // load.
                lift.setTouchable(Touchable.disabled);

                // Zooms the scene from 1 to 1.3 about origin (240, 500) in 0.3 s, then loads
                // Door42 and marks the current level complete.
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),

                        // Переходим на следующий уровень
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door42.class);

                                PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                            }
                        })
                ));
            }
        });
        addActor(lift);

        // Стрелка лифта
        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        // The loop replaces this start y at once, jumping between y 420, 470 and 520 every 0.3 s;
        // x stays at the 203 read here.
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
        addActor(liftArrow);

        // Дверь левая
        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/041/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        // Дверь правая
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/041/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // Задний фон
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/041/background.jpg"));
        // Drawn over the lift and the doors, with touch disabled so taps reach them; the button
        // group is added later and so sits on top of it.
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Группа кнопок
        buttonsGroup = new Group();
        buttonsGroup.setPosition(141, 405);
        // (99, 99) is the corner that all four button positions share, so the spin after a wrong
        // digit turns the grid about that point.
        buttonsGroup.setOrigin(99, 99);

        // Кнопка с единичкой
        digitButton1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/041/button1.png"));
        // In group coordinates button 1 is top-left at (0, 99), 2 is below it, 3 is bottom-right
        // and 4 is top-right. The centre origin makes the press scale shrink each button in place.
        digitButton1.setPosition(0, 99);
        digitButton1.setOrigin(digitButton1.getWidth() / 2, digitButton1.getHeight() / 2);
        digitButton1.addListener(buttonClickListener);
        buttonsGroup.addActor(digitButton1);

        // Кнопка c двоечкой
        digitButton2 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/041/button2.png"));
        digitButton2.setPosition(0, 0);
        digitButton2.setOrigin(digitButton2.getWidth() / 2, digitButton2.getHeight() / 2);
        digitButton2.addListener(buttonClickListener);
        buttonsGroup.addActor(digitButton2);

        // Кнопка с тройкой
        digitButton3 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/041/button3.png"));
        digitButton3.setPosition(99, 0);
        digitButton3.setOrigin(digitButton3.getWidth() / 2, digitButton3.getHeight() / 2);
        digitButton3.addListener(buttonClickListener);
        buttonsGroup.addActor(digitButton3);

        // Кнопка с четверкой
        digitButton4 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/041/button4.png"));
        digitButton4.setPosition(99, 99);
        digitButton4.setOrigin(digitButton4.getWidth() / 2, digitButton4.getHeight() / 2);
        digitButton4.addListener(buttonClickListener);
        buttonsGroup.addActor(digitButton4);

        // The group is added last, so it is drawn above the background and is the first to be
        // hit-tested.
        addActor(buttonsGroup);
    }
}
