/*
 * Watches the accelerometer's x reading for a set sequence of tilts, measured from the reading
 * taken at construction and reached in order within a time window. When the whole sequence is done
 * it runs the callback once and then stops checking for good.
 */
package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Tilt extends Actor {
    private float[] angles;
    private Runnable runnable;
    private float timeout;
    private float currentTime;

    private int requiredIndex;
    private float defaultAccelerometerX;
    private boolean isUsed;

    public static float[] shakeAngles = {-4,4,-4,4,-4,4};
    public Tilt(float[] angles, Runnable runnable,float resetTimeout){
        this.angles = angles;
        this.runnable = runnable;
        this.timeout = resetTimeout;
        requiredIndex = 0;
        defaultAccelerometerX  = Gdx.input.getAccelerometerX();
        isUsed = false;
    }
    @Override
    public void act(float delta){
        if(!isUsed){
            // A positive angle needs x to fall at least that far below the baseline; zero or
            // negative needs it to rise that far. For example, shakeAngles first needs x ≥
            // baseline + 4, then x ≤ baseline − 4. Each frame advances at most one step.
            if(angles[requiredIndex] > 0){
                if(defaultAccelerometerX - Gdx.input.getAccelerometerX() >= angles[requiredIndex]){
                    requiredIndex++;
                }
            }else{
                if(defaultAccelerometerX - Gdx.input.getAccelerometerX() <= angles[requiredIndex]){
                    requiredIndex++;
                }
            }
            if(requiredIndex >= angles.length){
                runnable.run();
                requiredIndex = 0;
                currentTime = 0;
                isUsed = true;
            }
            // The timer counts from construction or the last reset, not from the first matched
            // step.
            if(currentTime >= timeout){
                requiredIndex = 0;
                currentTime = 0;
            }
            currentTime += delta;
        }
    }
}
