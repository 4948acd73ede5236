/*
 * Runs a dark-room puzzle scene. A custom shader draws a darkness layer with a light spot that
 * follows a draggable lamp. While the lamp sits within set distance bands of hidden targets, a
 * click first picks up a card, and then the card used on the computer spot reveals a message.
 * Solving it removes the darkness, slides the lift doors apart and enables the lift, which zooms
 * the scene and loads the next level. The flashlight actor reads the lamp's position and the
 * flicker actor's alpha every frame, and it depends on the shader and batch that create() sets up
 * at its end.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door54 extends GameScene implements IGameScene, IFullscreenAdsScene {
    private Entity card;
    private Region cardPickupRegion, computerRegion;
    private Image liftArrow, lift, message;
    private Image doorLeft, doorRight;
    private Background background;

    private Image lamp, flashlight;
    /**
     * An invisible actor used only as a timer whose animated alpha sets the light's brightness.
     */
    private Actor flashlightIntensity;
    /**
     * A separate batch carrying the flashlight shader, kept apart from the stage batch. It is
     * created once and reused on later visits.
     */
    private SpriteBatch flashlightBatch;
    private ShaderProgram shader;

    @Override
    public void create() {
        setScale(1);
        // The origin is the point the exit zoom scales around.
        setOrigin(240, 500);

        getInventory().setLevelIndex(54);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        // Stays disabled until the card is used at the computer. The doors added after it cover it
        // until they slide apart.
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Sound sound = ResourcesManager.getInstance().get("sfx/bell.mp3");
                lift.setTouchable(Touchable.disabled);
                sound.play();
                // Scales the whole scene to 1.3 about (240, 500) over 0.3 s, then loads Door55 and
                // marks this level complete.
                addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door55.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);

        // Teleports the arrow between y 420, 470 and 520 with 0.3 s holds.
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

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/054/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/054/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/054/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // The darkness layer. It draws the black image through the flashlight shader so that the
        // mask texture cuts a light spot around the lamp.
        flashlight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/black.png")) {
            private Texture flashlightMask = ResourcesManager.getInstance().get("gfx/doors/flashlight.png"),
                    darkness = ResourcesManager.getInstance().get("gfx/doors/black.png");
            // Used for raw texture-unit switching, because SpriteBatch only binds the texture
            // being drawn.
            private GL20 gl = Gdx.graphics.getGL20();

            @Override
            public void draw(Batch batch, float parentAlpha) {
                // The stage batch is ended first so its queued sprites are flushed before the
                // shader pass. Only one batch draws at a time.
                batch.end();
                // switch to own batch
                flashlightBatch.begin();

                // The mask goes on texture unit 1, matching the u_mask sampler index set below.
                gl.glActiveTexture(GL20.GL_TEXTURE1);
                flashlightMask.bind();

                // Unit 0 is left active last so the batch binds the darkness texture there and the
                // mask stays on unit 1.
                gl.glActiveTexture(GL20.GL_TEXTURE0);
                darkness.bind();

                // Uniforms are set after flashlightBatch.begin(), which binds the batch's shader
                // program.
                shader.setUniformi("u_mask", 1);
                // centre the light mask on the lamp
                shader.setUniformf("fPosX", lamp.getX() - 128);
                // The y value is measured down from the top of the screen rather than up from the
                // bottom. With the lamp at x 200, fPosX is 72.
                shader.setUniformf("fPosY", Game.HEIGHT - lamp.getY() - lamp.getHeight() - 128);
                // The flicker actor's alpha, between 0.5 and 1, scales the light.
                shader.setUniformf("fIntensity", flashlightIntensity.getColor().a);

                super.draw(flashlightBatch, parentAlpha);

                // back to old
                flashlightBatch.end();
                // Restarts the stage batch so the actors drawn after this one render normally.
                batch.begin();
            }
        };
        // An alpha of 0.93 leaves the room faintly visible through the darkness.
        flashlight.setColor(1, 1, 1, 0.93f);
        // Covers the full width and the top 75% of the screen. The position below lifts it 25%
        // from the bottom.
        flashlight.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight() - Gdx.graphics.getHeight() * 0.25f);
        flashlight.setPosition(0, Gdx.graphics.getHeight() * 0.25f);
        addActor(flashlight);

        flashlightIntensity = new Actor();
        // Drops alpha to 0.5 over 0.7 s with a bounce, then eases back to 1 over 1 s, in a loop.
        // It is added to the scene only so its actions are advanced.
        flashlightIntensity.addAction(
                Actions.repeat(RepeatAction.FOREVER,
                        Actions.sequence(
                                Actions.alpha(0.5f, 0.7f, Interpolation.bounceOut),
                                Actions.alpha(1f, 1f)
                        )
                )
        );
        addActor(flashlightIntensity);

        lamp = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/054/lamp.png"));
        lamp.setPosition(200, 200);
        lamp.addListener(new DragListener() {
            private float startX, startY;

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                startX = x;
                startY = y;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // Drag coordinates are local to the lamp, so shifting by the offset from the grab
                // point keeps that point under the finger. A grab at (20, 30) dragged to local
                // (25, 30) moves the lamp 5 px right.
                lamp.setPosition(lamp.getX() + x - startX, lamp.getY() + y - startY);
            }
        });
        addActor(lamp);

        card = new Entity((Texture) ResourcesManager.getInstance().get("gfx/doors/054/card.png"));
        card.setPosition(5, 450);
        card.setVisible(false);
        card.setTouchable(Touchable.disabled);
        addActor(card);

        // A click target matching the card's bounds, because the card itself stays hidden and
        // untouchable until it is found.
        cardPickupRegion = new Region(card.getX(), card.getY(), card.getWidth(), card.getHeight());
        cardPickupRegion.addListener(new ClickListener() {
            private Vector2 tmpVector = new Vector2();

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Measures between the bottom-left corners of the lamp and the region, not their
                // centres.
                float dst = tmpVector.set(lamp.getX(), lamp.getY()).dst(cardPickupRegion.getX(), cardPickupRegion.getY());

                // Both bounds are exclusive. With the region at (5, 450), a lamp at (80, 450)
                // gives 75 and succeeds, while a lamp at (5, 450) gives 0 and fails.
                if (dst < 120 && dst > 60) {
                    cardPickupRegion.setVisible(false);

                    card.setVisible(true);
                    card.pushToInventory();
                }
            }
        });
        addActor(cardPickupRegion);

        message = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/054/message.png"));
        message.setPosition(373, 505);
        message.setVisible(false);
        // The pulse runs from creation, but it only shows once the message is made visible.
        message.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(
                        Actions.alpha(0.8f, 0.3f, Interpolation.bounceOut),
                        Actions.alpha(1f, 1f)
                )
        ));
        addActor(message);

        // A click target matching the message's bounds, usable while the message is hidden.
        computerRegion = new Region(message.getX(), message.getY(), message.getWidth(), message.getHeight());
        computerRegion.addListener(new ClickListener() {
            private Vector2 tmpVector = new Vector2();

            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getInventory().getActiveCell() != null && getInventory().getActiveCell().getEntity().equals(card)) {
                    float dst = tmpVector.set(lamp.getX(), lamp.getY()).dst(computerRegion.getX(), computerRegion.getY());

                    // A wider band than the card uses, 100 to 160 px exclusive, measured between
                    // the lamp's and the region's bottom-left corners.
                    if (dst < 160 && dst > 100) {
                        getInventory().getActiveCell().reset();

                        message.setVisible(true);
                        // Hiding the darkness, the flicker timer and the lamp ends the lighting
                        // effect for the rest of the scene.
                        flashlight.setVisible(false);
                        flashlightIntensity.setVisible(false);
                        lamp.setVisible(false);

                        Sound sound = ResourcesManager.getInstance().get("sfx/open.mp3");
                        sound.play();

                        lift.setTouchable(Touchable.enabled);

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
                }
            }
        });
        addActor(computerRegion);

        // The shader sources are read on every create(), though they are compiled only on the
        // first visit.
        final String VERTEX = Gdx.files.internal("shaders/flashlight.vert").readString();
        final String FRAGMENT = Gdx.files.internal("shaders/flashlight.frag").readString();

        // draw() dereferences both the shader and flashlightBatch, so they must be assigned before
        // the first frame is drawn. They are made on the first visit only.
        if (flashlightBatch == null) {
            // Compiled before any draw() call can reach the flashlight actor's shader pass.
            shader = new ShaderProgram(VERTEX, FRAGMENT);
            flashlightBatch = new SpriteBatch();
            flashlightBatch.setShader(shader);
        }

        // Logs the compile log of the shader, which is the first one compiled on later visits too.
        Gdx.app.log("SHADER LOG", shader.getLog());
    }
}
