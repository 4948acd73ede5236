/*
 * Builds each scene class once by reflection, caches it hidden under the screen's scene holder,
 * and switches scenes through TaskManager. changeScene hides the current scene, resets the
 * inventory, and queues a task that waits until the old scene is no longer visible. Game scenes
 * then load their resources and finish in a second queued task; other scenes are created at once.
 * finishLoading shows the new scene, releases the replaced game scene's resources and records the
 * active scene that reload and later switches read.
 */
package com.taldavo.locked_doors.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.OrderedMap;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.Scene;
import com.taldavo.locked_doors.Screen;
import com.taldavo.locked_doors.scenes.doors.DoorsList;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;
import com.taldavo.locked_doors.scenes.doors.IRateDialog;

public class SceneManager {
    private static SceneManager instance = null;

    /**
     * Cache keyed by scene class, so each class gets at most one instance for the life of the
     * manager and later switches reuse it.
     */
    private OrderedMap<Class, Scene> scenes = new OrderedMap();
    private Scene activeScene = null;

    private SceneManager(){

    }

    public static SceneManager getInstance(){
        if(instance == null){
            instance = new SceneManager();
        }
        return instance;
    }

    /**
     * The finally block adds the scene to the holder on every call, cached or new. Because
     * addActor first detaches an actor from its previous parent, a reused scene also moves to the
     * end of the holder's children and draws on top. If construction throws, the active scene is
     * returned instead.
     */
    public Scene getScene(Class item){
        Scene scene = null;
        try {
            if (scenes.containsKey(item)) {
                scene = scenes.get(item);
            } else {
                // Needs an accessible no-argument constructor; a new scene starts hidden until
                // finishLoading shows it.
                scene = (Scene) item.newInstance();
                scenes.put(item, scene);
                scene.setVisible(false);
            }
        } catch (Exception e){
            if(Game.DEBUG) {
                Gdx.app.log("GetScene Exception", e.getMessage());
                e.printStackTrace();
            }
            scene = getActiveScene();

        } finally {
            ((Screen)Game.getInstance().getScreen()).getSceneHolder().addActor(scene);
        }

        return scene;
    }

    public Scene getActiveScene(){
        return activeScene;
    }

    /**
     * Zooms the active scene to 6x and back, 0.3 s each way, then rebuilds it in place by calling
     * clear and then create, and resets its scale.
     */
    public void reload(){
        if (activeScene != null) {
            Game.getInstance().getActivity().logEvent("reload" + activeScene.getClass().getSimpleName());
            activeScene.addAction(Actions.sequence(
                    Actions.scaleTo(6.0f, 6.0f, 0.3f),
                    Actions.scaleTo(1.0f, 1.0f, 0.3f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            activeScene.clear();
                            activeScene.create();
                            activeScene.setScale(1.0f);
                        }
                    })
            ));
        }
    }

    public void changeScene(final Class targetScene){
        if(activeScene != null) {
            Game.getInstance().getActivity().endTimeEvent("show" + activeScene.getClass().getSimpleName());
            // The current scene's time event is ended before this check, so asking for the scene
            // already shown still closes its timing and then does nothing else.
            if(activeScene.getClass().equals(targetScene)){return;}
            activeScene.hide();
        }

        final Scene scene = getScene(targetScene);
        // Full-screen ads are requested as soon as the target is resolved, before the old scene
        // has finished hiding.
        if(scene instanceof IFullscreenAdsScene){
            Game.getInstance().getActivity().showFullScreenAds();
        }

        if(((Screen)Game.getInstance().getScreen()).getInventory() != null){
            ((Screen)Game.getInstance().getScreen()).getInventory().reset();
            ((Screen)Game.getInstance().getScreen()).getInventory().hide();
        }

        // Called once per frame until it returns true; while the old scene is still visible it
        // returns false, and the switch waits.
        TaskManager.getInstance().addCommand(new TaskManager.ITask() {
            @Override
            public boolean update(float timeDelta){
                boolean finished = true;
                if(activeScene == null || !activeScene.isVisible()){

                    if(scene instanceof IGameScene) {
                        ResourcesManager.ResourcesData data = DoorsList.getResourcesDataByClass(targetScene);
                        ResourcesManager.getInstance().loadResources(data);
                        // Queued behind the task that creates it, so it starts polling load
                        // progress only after that task returns true.
                        TaskManager.getInstance().addCommand(new TaskManager.RunOnLoadResources(new Runnable() {
                            @Override
                            public void run() {
                                if(scene instanceof IRateDialog){
                                    Game.getInstance().getActivity().showRateDialog();
                                }
                                finishLoading(scene);
                                ((Screen)Game.getInstance().getScreen()).getInventory().show();
                            }
                        }));
                    } else {
                        scene.create();
                        finishLoading(scene);
                    }
                    Game.getInstance().getActivity().logEvent("show" + scene.getClass().getSimpleName(), true);

                } else {
                    finished = false;
                }
                return finished;
            }
        });
    }

    public void finishLoading(Scene scene){
        try {
            ((Screen)Game.getInstance().getScreen()).resetCamera();
            scene.setScale(1.0f);
            scene.show();
            // Only game scenes hold per-door resources, so only they are unloaded and cleared when
            // replaced; a menu scene stays cached as it is.
            if(activeScene != null && activeScene instanceof IGameScene) {
                ResourcesManager.getInstance().unloadResources(DoorsList.getResourcesDataByClass(activeScene.getClass()));
                activeScene.clear();
            }
            activeScene = scene;
        } catch (Exception e){
            if(Game.DEBUG) {
                Gdx.app.log("Scene Manager Exception", e.getMessage());
                e.printStackTrace();
            }
            // When this runs, activeScene has not been reassigned yet, so the previous scene is
            // shown again.
            activeScene.show();
        }
    }
}
