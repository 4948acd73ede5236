package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays a libGDX particle effect from the middle of its bottom edge; it can be tapped within its
 * width and height.
 */
public class Particle extends Actor {
    private ParticleEffect effect = new ParticleEffect();

    public Particle(String effectFile, String imagesDir, float width, float height){
        effect.load(Gdx.files.internal(effectFile), Gdx.files.internal(imagesDir));
        effect.start();
        setSize(width, height);
    }

    @Override
    public void act(float delta){
        super.act(delta);
        effect.setPosition(getX() + getWidth() / 2, getY());
        effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        effect.draw(batch);
    }
}
