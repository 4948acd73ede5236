/*
 * Runs queued tasks one at a time, in the order they were added. Each frame it calls update on the
 * current task until the task reports completion, then takes the next task. While any task is
 * running, user input is switched off. Once the queue is empty, the screen's input processor is
 * set again on every update.
 */
package com.taldavo.locked_doors.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.AtomicQueue;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.Screen;

public class TaskManager{
    private static TaskManager instance = null;
    private AtomicQueue<ITask> queue = new AtomicQueue<ITask>(100);
    private ITask currentTask = null;

    private TaskManager() {

    }

    public static TaskManager getInstance(){
        if(instance == null){
            instance = new TaskManager();
        }

        return instance;
    }

    public void addCommand(ITask task){
        queue.put(task);
    }

    public void update(float timeDelta){
        if(currentTask == null){
            currentTask = queue.poll();
        }

        if(currentTask != null){
            if(Gdx.input.getInputProcessor() != null) {
                Gdx.input.setInputProcessor(null);
            }
            boolean isTaskFullyExecuted = currentTask.update(timeDelta);

            if(isTaskFullyExecuted){
                currentTask = null;
            }
        } else {
            Gdx.input.setInputProcessor(((Screen)Game.getInstance().getScreen()).getInputProcessor());
        }
    }

    public static class RunOnLoadResources implements ITask{
        private Runnable runnable;
        private float FULLY_LOADED = 1f;

        public RunOnLoadResources(Runnable runnable){
            this.runnable = runnable;
        }

        @Override
        public boolean update(float timeDelta) {
            boolean finished = false;
            // Compares for exact equality, so the runnable is posted only once progress reaches 1.
            // postRunnable defers it to the render thread before the next frame.
            if(ResourcesManager.getInstance().getLoadingProgress() == FULLY_LOADED) {
                Gdx.app.postRunnable(runnable);
                finished = true;
            }
            return finished;
        }
    }

    public interface ITask {
        boolean update(float timeDelta);
    }
}
