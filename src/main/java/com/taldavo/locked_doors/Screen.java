/*
 * Keeps one scene2d stage fitted to the 480x800 layout. The stage holds the scene holder first and
 * the inventory after it, so the inventory draws over every scene and is hit-tested before it.
 * Each frame, render advances the task and resource managers and then acts and draws the stage.
 * Input passes through a multiplexer that takes Back and Escape for the active scene before the
 * stage sees any event.
 */
package com.taldavo.locked_doors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.taldavo.locked_doors.entities.Inventory;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.managers.TaskManager;

/**
 * The one screen: a 480x800 stage holding the scenes and, over them, the inventory.
 */
public class Screen extends ScreenAdapter {
    private Stage stage = new Stage(new FitViewport(Game.WIDTH, Game.HEIGHT));
    private Group sceneHolder = new Group();
    private Inventory inventory;
    private InputProcessor inputProcessor;

    public Screen(){
        // Added before createInventory adds the inventory, so scenes always sit under it.
        stage.addActor(sceneHolder);
        inputProcessor = new InputMultiplexer(new InputAdapter(){
            @Override
            public boolean keyDown(int keycode){
                // Back and Escape are consumed even when no scene is active, so the stage never
                // receives them.
                if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE){
                    if(SceneManager.getInstance().getActiveScene() != null){
                        SceneManager.getInstance().getActiveScene().back();
                    }
                    return true;
                }
                return false;
            }
        }, stage);
        // Without this the platform would handle the back key itself, and keyDown would not get
        // it.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    /**
     * Called once the global resources are loaded, as the cells need gfx/emptyCell.png.
     */
    public void createInventory(){
        // Until this runs, getInventory returns null.
        inventory = new Inventory();
        stage.addActor(inventory);
    }

    public Group getSceneHolder(){
        return sceneHolder;
    }

    public Inventory getInventory(){
        return inventory;
    }

    public InputProcessor getInputProcessor(){
        return inputProcessor;
    }

    public void resetCamera(){
        // Puts the camera back on the layout's middle, (240, 400), where the viewport's centring
        // leaves it.
        stage.getCamera().position.set(Game.WIDTH / 2f, Game.HEIGHT / 2f, 0);
        stage.getCamera().update();
    }

    @Override
    public void render(float delta){
        // Tasks and loading advance first, so anything they change is already in place when the
        // stage acts and draws this frame.
        TaskManager.getInstance().update(delta);
        ResourcesManager.getInstance().update(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height){
        // With true the camera is re-centred, and the viewport keeps the 480:800 aspect by leaving
        // bars.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose(){
        stage.dispose();
    }
}
