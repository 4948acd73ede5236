package com.taldavo.locked_doors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.taldavo.locked_doors.desktop.DesktopLauncher;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.scenes.MainMenuScene;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.File;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

/**
 * Runs the real Game, started as the launcher starts it, in a headless application with a mocked
 * GL. Every test class gets a JVM and a preferences folder of its own (see pom.xml); preferences
 * are cleared after each test.
 */
public abstract class GameTest {
    protected static IActivity activity;
    protected static final float[] accelerometer = {0, 0, 9.8f};

    @BeforeClass
    public static void startGame() throws Exception {
        deleteAll(new File(System.getProperty("user.home"), ".prefs"));
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Shaders and programs report success; everything else is a no-op.
        doAnswer(invocation -> {
            ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(invocation -> {
            ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Gdx.gl = Gdx.gl20 = gl;
        activity = spy(new DesktopLauncher());
        new HeadlessApplication(new Game(activity), new HeadlessApplicationConfiguration());
        // The phone's accelerometer, at rest lying flat, as the launcher's keys give it.
        Input input = mock(Input.class);
        when(input.getAccelerometerX()).thenAnswer(invocation -> accelerometer[0]);
        when(input.getAccelerometerY()).thenAnswer(invocation -> accelerometer[1]);
        when(input.getAccelerometerZ()).thenAnswer(invocation -> accelerometer[2]);
        Gdx.input = input;
        Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
        doReturn(gl).when(graphics).getGL20();
        Gdx.graphics = graphics;
        waitFor(() -> SceneManager.getInstance().getActiveScene() instanceof MainMenuScene);
        // The headless screen has no size; give the stage the layout's, so taps map one to one.
        onGame(() -> screen().resize(Game.WIDTH, Game.HEIGHT));
    }

    /**
     * Every start shows the privacy dialog over the menu; tests other than the start's close it
     * the way a player does.
     */
    @Before
    public void closePrivacyDialog() {
        TextButton accept = dialogButton("Continue");
        if (accept != null) {
            tap(accept);
            waitFor(() -> dialogButton("Continue") == null);
        }
    }

    /**
     * Each test starts on the main menu, as the game never switches a door to itself.
     */
    @Before
    public void backToMainMenu() {
        goTo(MainMenuScene.class);
        clearInvocations(activity);
    }

    @After
    public void clearPreferences() {
        accelerometer[0] = accelerometer[1] = 0;
        accelerometer[2] = 9.8f;
        onGame(() -> {
            Preferences preferences = Gdx.app.getPreferences("MPIGames.100DoorsParallelWorlds");
            preferences.clear();
            preferences.flush();
        });
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    protected static Screen screen() {
        return (Screen) Game.getInstance().getScreen();
    }

    protected static Stage stage() {
        return screen().getSceneHolder().getStage();
    }

    protected static Scene activeScene() {
        return onGame(() -> SceneManager.getInstance().getActiveScene());
    }

    /**
     * Runs the code on the game's thread between two frames and returns its result.
     */
    protected static <T> T onGame(Callable<T> code) {
        if (Thread.currentThread().getName().equals("HeadlessApplication")) {
            try {
                return code.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Throwable> error = new AtomicReference<Throwable>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(code.call());
            } catch (Throwable e) {
                error.set(e);
            }
            done.countDown();
        });
        try {
            assertTrue("the game's thread did not answer", done.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (error.get() != null) {
            throw new RuntimeException(error.get());
        }
        return result.get();
    }

    protected static void onGame(Runnable code) {
        onGame(() -> {
            code.run();
            return null;
        });
    }

    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (Gdx.app != null && onGame(condition)) {
                return;
            }
            sleep(50);
        }
        fail("condition not met in time");
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Switches to a scene the way the game does and waits until it is shown and idle.
     */
    protected static void goTo(Class scene) {
        onGame(() -> Game.getInstance().loadLevel(scene));
        waitUntilShown(scene);
    }

    protected static void waitUntilShown(Class scene) {
        waitFor(() -> SceneManager.getInstance().getActiveScene() != null
                && SceneManager.getInstance().getActiveScene().getClass() == scene
                && SceneManager.getInstance().getActiveScene().isVisible());
        sleep(100);
    }

    /**
     * Waits until a tap reaches the lift, taps it and waits for the next door.
     */
    protected static void takeLift(Class next) {
        waitFor(GameTest::liftTakesTaps);
        tap(240, 450);
        waitUntilShown(next);
    }

    protected static boolean liftTakesTaps() {
        Texture lift = ResourcesManager.getInstance().get("gfx/doors/lift.jpg");
        Actor hit = stage().hit(240, 450, true);
        return hit instanceof Image && ((TextureRegionDrawable) ((Image) hit).getDrawable()).getRegion().getTexture() == lift;
    }

    /**
     * Shakes the phone left and right three times and waits a second for what it drops.
     */
    protected static void shake() {
        for (int i = 0; i < 3; i++) {
            accelerometer[0] = 5;
            sleep(150);
            accelerometer[0] = -5;
            sleep(150);
        }
        accelerometer[0] = 0;
        sleep(1000);
    }

    /**
     * Types a code on a keypad slid in to its place at (228, 300): the 3x3 grid gives 1 to 9 from
     * the top row down, the key at (198, 52) gives 0.
     */
    protected static void typeCode(String code) {
        for (char digit : code.toCharArray()) {
            int d = digit - '1';
            if (digit == '0') {
                tap(228 + 198, 300 + 52);
            } else {
                tap(228 + new float[]{54, 128, 198}[d % 3], 300 + new float[]{242, 178, 115}[d / 3]);
            }
        }
    }

    /**
     * A tap at a point of the 480x800 layout, through the screen's input processor.
     */
    protected static void tap(float x, float y) {
        onGame(() -> {
            Vector2 point = stage().stageToScreenCoordinates(new Vector2(x, y));
            screen().getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
            screen().getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
        });
    }

    /**
     * A tap on the middle of an actor.
     */
    protected static void tap(Actor actor) {
        Vector2 centre = onGame(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        tap(centre.x, centre.y);
    }

    protected static void drag(float fromX, float fromY, float toX, float toY) {
        onGame(() -> {
            Vector2 from = stage().stageToScreenCoordinates(new Vector2(fromX, fromY));
            Vector2 to = stage().stageToScreenCoordinates(new Vector2(toX, toY));
            screen().getInputProcessor().touchDown((int) from.x, (int) from.y, 0, 0);
            // Steps of about 2 px, as a finger moves.
            int steps = Math.max(10, (int) (from.dst(to) / 2));
            for (int step = 1; step <= steps; step++) {
                screen().getInputProcessor().touchDragged((int) (from.x + (to.x - from.x) * step / steps),
                        (int) (from.y + (to.y - from.y) * step / steps), 0);
            }
            screen().getInputProcessor().touchUp((int) to.x, (int) to.y, 0, 0);
        });
    }

    /**
     * The text button on the stage showing the given text, or null.
     */
    protected static TextButton button(String text) {
        return onGame(() -> find(stage().getRoot(), text));
    }

    /**
     * The text button of an open dialog showing the given text, or null.
     */
    protected static TextButton dialogButton(String text) {
        return onGame(() -> {
            for (Actor actor : stage().getRoot().getChildren()) {
                TextButton found = actor instanceof Dialog ? find((Group) actor, text) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
    }

    private static TextButton find(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextButton && actor.isVisible() && ((TextButton) actor).getText().toString().equals(text)) {
                return (TextButton) actor;
            }
            if (actor instanceof Group && actor.isVisible()) {
                TextButton found = find((Group) actor, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Loads resources the way a scene change does and waits for them.
     */
    protected static void load(String... paths) {
        onGame(() -> {
            ResourcesManager.getInstance().loadResources(new ResourcesManager.ResourcesData(paths, new ResourcesManager.ResourcesData[]{}));
            ResourcesManager.getInstance().getAssetManager().finishLoading();
        });
    }

    protected static PreferencesManager preferences() {
        return PreferencesManager.getInstance();
    }
}
