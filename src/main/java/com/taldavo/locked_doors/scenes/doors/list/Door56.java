/*
 * Builds level 56, where the player drags a fan to blow a balloon past five pulsing bombs onto a
 * button that opens the doors and the lift to Door57. create() places the actors. The fan's drag
 * listener turns the fan-to-balloon offset into an impulse and hands it to Balloon.applyImpulse.
 * Balloon.act then integrates that speed each frame, clamps the balloon to the screen and the
 * ground, and measures its distance to every child of the bombs group and to the button. A bomb
 * hit freezes the balloon and respawns it, while reaching the button opens the doors and freezes
 * it permanently.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door56 extends GameScene implements IGameScene {

    private Image doorLeft;
    private Image doorRight;

    private Image lift;
    private Image liftArrow;

    private Background background;

    /**
     * Holds exactly the five bombs, so Balloon.act can test collisions by iterating over its
     * children.
     */
    private Group bombs;
    private Image bomb1;
    private Image bomb2;
    private Image bomb3;
    private Image bomb4;
    private Image bomb5;

    private Image button;

    private Balloon balloon;

    /**
     * The group is what gets dragged and measured; the inner image spins around its own center, so
     * the rotation never shifts the group's position.
     */
    private Group fan;
    private Image fanImage;

    @Override
    public void create() {

        setScale(1.0f);
        setOrigin(240, 500);

        getInventory().setLevelIndex(56);

        // лифт

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled before the 0.3 s zoom so that repeated taps cannot queue more loads of
                // Door57.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door57.class);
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

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);
        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // задний фон

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/056/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);


        // бомбы

        bombs = new Group();
        addActor(bombs);

        bomb1 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/bomb.png"));
        bomb1.setPosition(150, 300);
        // The center origin makes the pulse grow around the middle, and it is also the point
        // Balloon.act measures its 80 px hit distance to. One cycle here takes 0.3 s delay + 0.3 s
        // grow + 0.1 s shrink = 0.7 s. The other bombs use different delays, down to none for
        // bomb5 with its 0.4 s cycle, so they pulse out of step.
        bomb1.setOrigin(bomb1.getWidth() / 2, bomb1.getHeight() / 2);
        bomb1.addAction(Actions.repeat(
                RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.delay(0.3f),
                        Actions.scaleTo(1.1f, 1.1f, 0.3f, Interpolation.bounceOut),
                        Actions.scaleTo(1f, 1f, 0.1f)
                )
        ));
        bombs.addActor(bomb1);

        bomb2 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/bomb.png"));
        bomb2.setPosition(50, 500);
        bomb2.setOrigin(bomb2.getWidth() / 2, bomb2.getHeight() / 2);
        bomb2.addAction(Actions.repeat(
                RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.delay(0.12f),
                        Actions.scaleTo(1.1f, 1.1f, 0.3f, Interpolation.bounceOut),
                        Actions.scaleTo(1f, 1f, 0.1f)
                )
        ));
        bombs.addActor(bomb2);

        bomb3 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/bomb.png"));
        bomb3.setPosition(250, 400);
        bomb3.setOrigin(bomb3.getWidth() / 2, bomb3.getHeight() / 2);
        bomb3.addAction(Actions.repeat(
                RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.delay(0.41f),
                        Actions.scaleTo(1.1f, 1.1f, 0.3f, Interpolation.bounceOut),
                        Actions.scaleTo(1f, 1f, 0.1f)
                )
        ));
        bombs.addActor(bomb3);

        bomb4 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/bomb.png"));
        bomb4.setPosition(230, 530);
        bomb4.setOrigin(bomb4.getWidth() / 2, bomb4.getHeight() / 2);
        bomb4.addAction(Actions.repeat(
                RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.delay(0.03f),
                        Actions.scaleTo(1.1f, 1.1f, 0.3f, Interpolation.bounceOut),
                        Actions.scaleTo(1f, 1f, 0.1f)
                )
        ));
        bombs.addActor(bomb4);

        bomb5 = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/bomb.png"));
        bomb5.setPosition(450, 440);
        bomb5.setOrigin(bomb5.getWidth() / 2, bomb5.getHeight() / 2);
        bomb5.addAction(Actions.repeat(
                RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.scaleTo(1.1f, 1.1f, 0.3f, Interpolation.bounceOut),
                        Actions.scaleTo(1f, 1f, 0.1f)
                )
        ));
        bombs.addActor(bomb5);

        // кнопка

        button = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/button.png"));
        // Its origin stays at the default (0, 0), so Balloon.act measures the 100 px trigger
        // distance to its lower-left corner.
        button.setPosition(350, 250);
        addActor(button);

        // шарик

        balloon = new Balloon();
        // (50, 250) is also the respawn point after a bomb hit, and y 250 equals
        // ground_position_y, so the balloon starts resting on the ground.
        balloon.setPosition(50, 250);
        // With a center origin, every distance check that adds the origin to the position measures
        // from the balloon's middle.
        balloon.setOrigin(balloon.getWidth() / 2, balloon.getHeight() / 2);
        addActor(balloon);

        // вентилятор

        fanImage = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/056/fan.png"));
        fanImage.setOrigin(fanImage.getWidth() / 2, fanImage.getHeight() / 2);
        fan = new Group();
        fan.setSize(fanImage.getWidth(), fanImage.getHeight());
        fan.addActor(fanImage);
        fan.setPosition(400, 300);
        fan.setOrigin(fan.getWidth() / 2, fan.getHeight() / 2);
        fan.addListener(new DragListener() {
            private Vector2 grabPoint = new Vector2();
            private Vector2 pos = new Vector2();
            private Vector2 impulse = new Vector2();

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                // Stores the touch offset from the fan's center in fan-local coordinates; drag
                // uses it to keep the same point under the finger.
                grabPoint.set(x - fan.getOriginX(), y - fan.getOriginY());
                // Spins the image one full turn every 0.4 s while it is held; touchUp's
                // clearActions stops it at whatever angle it has reached.
                fanImage.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(360, 0.4f)));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                fanImage.clearActions();
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // x - grabPoint.x - originX equals x minus the touchDown x, so the fan follows the
                // finger by exactly the drag delta.
                fan.moveBy(x - grabPoint.x - fan.getOriginX(), y - grabPoint.y - fan.getOriginY());
                // pos becomes the fan's center minus the balloon's center, and only a fan within
                // 100 px pushes the balloon.
                pos.set(fan.getX() + fan.getOriginX(), fan.getY() + fan.getOriginY());
                pos.sub(balloon.getX() + balloon.getOriginX(), balloon.getY() + balloon.getOriginY());
                if (pos.len() < 100f) {
                    // Dividing by len/10 scales the offset to length 10, and the minus sign points
                    // it from the fan toward the balloon, so each drag event adds 10 speed units
                    // directed away from the fan. Example: with the fan 60 px straight below, pos
                    // = (0, -60) and len = 60, so impulse = (0, 60/6) = (0, 10).
                    impulse.set(-pos.x / (pos.len() / 10f), -pos.y / (pos.len() / 10f));
                    balloon.applyImpulse(impulse);
                }
            }
        });
        addActor(fan);

    }

    /**
     * Balloon with hand-rolled physics: its speeds are in px per second, raised by applyImpulse
     * from the fan and consumed in act. It reads the outer fields (bombs, button, lift, doors)
     * directly and moves through the outer balloon field, which holds this same instance after
     * create.
     */
    private class Balloon extends Image {

        /**
         * gravity is subtracted as px/s per second, while air_friction is taken off the speed
         * magnitude once per act call and is not scaled by delta.
         */
        private float gravity = 100f;
        private float speed_x = 0f;
        private float speed_y = 0f;
        private float air_friction = 1f;
        /**
         * The lowest y the balloon may reach; a move below it snaps back to this value and ends
         * the vertical motion.
         */
        private float ground_position_y = 250f;

        /**
         * While true, act skips all movement and checks but still calls super.act, so queued
         * actions such as the bomb respawn keep running.
         */
        private boolean isLocked = false;

        private Vector2 pos = new Vector2();

        public Balloon() {
            super((Texture) ResourcesManager.getInstance().get("gfx/doors/056/balloon.png"));
        }

        /**
         * Adds the impulse, then clamps each axis by magnitude while keeping its sign: 250
         * vertically and 100 horizontally. Example: speed_y 200 plus an impulse of 80 gives 280,
         * which is clamped to 250.
         */
        public void applyImpulse(Vector2 impulse) {
            speed_x += impulse.x;
            speed_y += impulse.y;
            if (Math.abs(speed_y) > 250f){
                speed_y = Math.signum(speed_y) * 250f;
            }
            if (Math.abs(speed_x) > 100f){
                speed_x = Math.signum(speed_x) * 100f;
            }
        }

        @Override
        public void act(float delta) {
            if (!isLocked) {

                if (speed_x != 0f) {
                    balloon.moveBy(speed_x * delta, 0f);
                    // Lowers the magnitude by 1 per frame and keeps the direction; from 100 px/s
                    // this takes about 100 frames. Once the speed falls below 1, the next check
                    // sets it to zero rather than letting it change sign.
                    speed_x = Math.signum(speed_x) * (Math.abs(speed_x) - air_friction);
                    if (Math.abs(speed_x) < air_friction) {
                        speed_x = 0f;
                    }
                }

                if (speed_y != 0f) {
                    balloon.moveBy(0f, speed_y * delta);
                    // Above ground, friction and gravity both apply; gravity is applied only
                    // inside this branch, so it does not act while the vertical speed is exactly
                    // zero.
                    if (balloon.getY() > ground_position_y) {
                        speed_y = Math.signum(speed_y) * (Math.abs(speed_y) - air_friction);
                        speed_y -= gravity * delta;
                        if (Math.abs(speed_y) < 0f) {
                            speed_y = 0f;
                        }
                    } else {
                        // At or below ground the move is undone down to exactly y 250 and the
                        // vertical speed is zeroed.
                        balloon.moveBy(0f,ground_position_y - balloon.getY());
                        speed_y = 0f;
                    }
                }

                // Keeps the balloon fully on screen horizontally and below the top edge; the
                // ground check above serves as the bottom bound.
                if (balloon.getX() < 0f) {
                    balloon.setX(0f);
                }
                if (balloon.getX() > Game.WIDTH - balloon.getWidth()) {
                    balloon.setX(Game.WIDTH - balloon.getWidth());
                }
                if (balloon.getY() > Game.HEIGHT - balloon.getHeight()) {
                    balloon.setY(Game.HEIGHT - balloon.getHeight());
                }

                for (Actor bomb:bombs.getChildren())
                {
                    pos.set(balloon.getX() + balloon.getOriginX(), balloon.getY() + balloon.getOriginY());
                    pos.sub(bomb.getX() + bomb.getOriginX(), bomb.getY() + bomb.getOriginY());
                    // The !isLocked test means only the first bomb within 80 px starts the pop,
                    // even when several are that close in the same frame.
                    if (!isLocked && pos.len() <= 80f) {
                        isLocked = true;
                        // scaleBy 1.5 grows the balloon from scale 1 to 2.5 over 0.1 s. The run
                        // step then resets position, scale and speed and unlocks; this works
                        // because super.act keeps running actions while the balloon is locked.
                        addAction(Actions.sequence(
                                Actions.scaleBy(1.5f, 1.5f, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        Balloon.this.setPosition(50f, 250f);
                                        Balloon.this.setScale(1f);
                                        speed_x = 0f;
                                        speed_y = 0f;
                                        isLocked = false;
                                        ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();

                                    }
                                })
                        ));
                    }
                }

                pos.set(balloon.getX() + balloon.getOriginX(), balloon.getY() + balloon.getOriginY());
                pos.sub(button.getX() + button.getOriginX(), button.getY() + button.getOriginY());
                // Skipped if a bomb locked the balloon this frame. Reaching the button opens the
                // doors once and sets isLocked, which nothing here clears, so the balloon stays
                // where it is afterwards.
                if (!isLocked && pos.len() < 100f) {
                    ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                    lift.setTouchable(Touchable.enabled);
                    doorLeft.addAction(Actions.sequence(
                            Actions.moveTo(doorLeft.getX() - 100f, doorLeft.getY(), 1.0f, Interpolation.exp10)
                    ));
                    doorRight.addAction(Actions.sequence(
                            Actions.moveTo(doorRight.getX() + 100f, doorRight.getY(), 1.0f, Interpolation.exp10)
                    ));
                    isLocked = true;
                }

            }
            super.act(delta);
        }

    }

}
