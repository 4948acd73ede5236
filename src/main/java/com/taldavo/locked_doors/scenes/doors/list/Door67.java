/*
 * Runs level 67 as a falling-turtle dodge game: the turtle starts at y 5000 and drops at 600 units
 * per second toward y 300. The player drags horizontally to steer it, while a bomb and a cloud are
 * moved back below it whenever it passes them. Above y 600 the scene's act() keeps the stage
 * camera and the sky tracking the turtle. Touching the bomb reloads the scene. Reaching y 300
 * opens the doors and enables the lift. The lift leads to Door68, as in the previous level.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

/**
 * Scene for level 67; create() builds everything, the scene's act() runs following and collision,
 * and the inner Turtle's act() runs the fall and the finish.
 */
public class Door67 extends GameScene implements IGameScene {
    private Image lift;
    private Image liftArrow;
    private Image doorLeft;
    private Image doorRight;
    private Image background;
    private Image sky;
    private Image bomb;
    private Image cloud;
    /**
     * Read by the scene for following, dragging and collision, and moved by its own act() during
     * the fall.
     */
    private Turtle turtle;
    private OrthographicCamera camera;
    private BitmapFont font;
    private Rectangle turtleRectangle;
    private Rectangle bombRectangle;
    /**
     * Cleared on a bomb hit or on hide, which stops camera following and collision checks.
     */
    private boolean isCameraFree;
    /**
     * Set once the turtle reaches y 300, so the finish sequence runs a single time.
     */
    private boolean isLevelFinished;

    @Override
    public void create() {
        setScale(1);
        setOrigin(240, 500);

        // create() runs again on every reload, so the flags and rectangles start fresh each
        // attempt.
        isLevelFinished = false;
        turtleRectangle = new Rectangle();
        bombRectangle = new Rectangle();

        // Arguments: glyphs not flipped, glyph positions rounded to integers. Loaded once, as
        // every reload runs create() again.
        if (font == null) {
            font = new BitmapFont(Gdx.files.internal("font/comic.fnt"), Gdx.files.internal("font/comic.png"), false, true);
        }

        // Kept so act() can move the stage camera and hide() can put it back.
        camera = (OrthographicCamera) getStage().getCamera();

        getInventory().setLevelIndex(67);

        sky = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/sky.jpg"));
        // Stretched to fill one screen; act() then moves it up and down with the turtle to stay
        // behind the view.
        sky.setSize(Game.WIDTH, Game.HEIGHT);
        addActor(sky);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(
                        Actions.scaleTo(1.3f, 1.3f, 0.3f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                Game.getInstance().loadLevel(Door68.class);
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
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.moveTo(liftArrow.getX(), 420, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 470, 0),
                        Actions.delay(0.3f),
                        Actions.moveTo(liftArrow.getX(), 520, 0),
                        Actions.delay(0.3f)
                )
        ));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        // The position is computed from the texture's height before the size is forced to 100 by
        // 275.
        doorLeft.setSize(100, 275);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        doorRight.setSize(100, 275);
        addActor(doorRight);

        background = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/background.png"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        cloud = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/cloud.png"));
        // The cloud and bomb start far above the turtle (20000 and 19000 against 5000), so the
        // first following frame moves them below it.
        cloud.setPosition(MathUtils.random(0, Game.WIDTH), 20000);
        addActor(cloud);

        bomb = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/bomb.png"));
        bomb.setPosition(MathUtils.random(0, Game.WIDTH), 19000);
        addActor(bomb);

        turtle = new Turtle();
        // Falls 4700 units to y 300, about 7.8 s at 600 units/s.
        turtle.setPosition(100, 5000);
        addActor(turtle);

        isCameraFree = true;

        addListener(new DragListener(){
            private Vector2 position = new Vector2();
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                position.set(x, y);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // Only the horizontal drag delta is applied; a vertical drag does not change the
                // fall.
                turtle.moveBy(x - position.x, 0);
                position.set(x, y);
                // Clamps the turtle to [0, Game.WIDTH − width], so it cannot leave either side of
                // the screen.
                if(turtle.getX() < 0){
                    turtle.setX(0);
                }
                if(turtle.getX() + turtle.getWidth() > Game.WIDTH){
                    turtle.setX(Game.WIDTH - turtle.getWidth());
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Shows the remaining height, turtle y minus 300, so it reads 0 at the landing height,
        // drawn at the sky's top edge and moving with it.
        font.draw(batch, "" + MathUtils.round(turtle.getY() - 300), 280, sky.getY() + sky.getHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Skips the frame while camera or turtle is unset, and stops once following has been
        // turned off.
        if(camera != null && turtle != null && isCameraFree){
            // Following starts only above y 600; below that the camera stays put for the landing.
            if(turtle.getY() > 600){
                camera.position.y = turtle.getY() - 150;
                sky.setY(turtle.getY() - 550);
                // Moves the object once it is more than 200 units above the turtle. Example: at
                // the first frame, turtle y 5000 and cloud y 20000 give 15000 > 200, so the cloud
                // moves to a random x at y 4400, 600 below.
                if(cloud.getY() - turtle.getY() > 200){
                    cloud.setPosition(MathUtils.random(0, Game.WIDTH), turtle.getY() - 600);
                }
                if(bomb.getY() - turtle.getY() > 200){
                    bomb.setPosition(MathUtils.random(0, Game.WIDTH), turtle.getY() - 600);
                }
            }
            turtleRectangle.set(turtle.getX(), turtle.getY(), turtle.getWidth(), turtle.getHeight());
            // Trims 20 units from the bomb's left and bottom edges only; the right and top edges
            // keep the texture bounds, since x + 20 + width − 20 = x + width.
            bombRectangle.set(bomb.getX() + 20, bomb.getY() + 20, bomb.getWidth() - 20, bomb.getHeight() - 20);
            if(turtleRectangle.overlaps(bombRectangle)){
                // Turning following off first stops further overlap checks, so a hit triggers only
                // one reload.
                isCameraFree = false;
                setOrigin(240, turtle.getY());
                SceneManager.getInstance().reload();
                ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
            }
        }
    }

    @Override
    public void hide() {
        // act() moved the shared stage camera, so it goes back to y 400 before the next scene uses
        // the stage.
        isCameraFree = false;
        camera.position.y =  400;
        super.hide();
    }

    /**
     * The turtle sprite and its pulsing wind overlay in one group, so dragging and collisions
     * treat them as a single unit.
     */
    private class Turtle extends Group{
        private Image body;
        private Image wind;
        private float speed;
        private Turtle(){
            // Fall speed in units per second, used as speed * delta. Example: at 60 fps, 600/60 =
            // 10 units per frame.
            speed = 600;
            body = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/turtle.png"));
            // A 1 s bob of ±10 units on the body alone, so the group's y, which drives the logic,
            // stays smooth.
            body.addAction(Actions.repeat(RepeatAction.FOREVER,
                    Actions.sequence(
                            Actions.moveBy(0, 10, 0.5f, Interpolation.sineOut),
                            Actions.moveBy(0, -10, 0.5f, Interpolation.sineOut)
                    )
            ));
            addActor(body);
            wind = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/067/wind.png"));
            wind.addAction(Actions.repeat(RepeatAction.FOREVER,
                    Actions.sequence(
                            Actions.alpha(0.3f, 0.5f, Interpolation.sineOut),
                            Actions.alpha(1f, 0.5f, Interpolation.sineOut)
                    )
            ));
            addActor(wind);
            // The group takes the body's size, which is used for drag clamping and the collision
            // rectangle.
            setSize(body.getWidth(), body.getHeight());
        }

        @Override
        public void act(float delta) {
            super.act(delta);
            if(!isLevelFinished) {
                // The check comes before the move, so the last step can dip slightly below 300 (y
                // 305 with a 10-unit step lands at 295).
                if (getY() > 300) {
                    moveBy(0, -speed * delta);
                } else {
                    // Setting the flag first ensures the doors, sound and lift are set up on only
                    // one frame.
                    isLevelFinished = true;
                    addAction(Actions.fadeOut(0.2f));
                    ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                    // Enables the lift, whose click zooms the scene and loads Door68.
                    lift.setTouchable(Touchable.enabled);
                    doorLeft.addAction(Actions.sequence(
                            Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
                    ));
                    doorRight.addAction(Actions.sequence(
                            Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
                    ));
                }
            }
        }
    }
}
