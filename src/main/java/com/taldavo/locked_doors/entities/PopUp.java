/*
 * A centred pop-up that shows a given content group with a close button; it starts hidden, and
 * show() and hide() only switch visibility, leaving the content attached.
 */
package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.managers.ResourcesManager;

public class PopUp extends Group {
    private Image closeButton;
    public PopUp(Group content,float width,float height){
        // width and height describe the content and are used only to centre the group and place
        // the button; the group's own size is not set.
        setPosition(Game.WIDTH / 2 - width / 2,Game.HEIGHT / 2 - height / 2f);
        addActor(content);
        closeButton = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/buttonClose.png"));
        // The button's centre sits on the content's top-right corner, so half of it overhangs the
        // edges.
        closeButton.setPosition(width - closeButton.getWidth()/2,height - closeButton.getHeight()/2);
        closeButton.addListener(new ClickListener(){
           @Override
           public void clicked(InputEvent event,float x,float y){
               Gdx.app.log("XX","ON CLOSE");
               hide();
           }
        });
        addActor(closeButton);
        hide();
       }
    public void show(){
        setVisible(true);
    }
    public void hide(){
        setVisible(false);
    }
}
