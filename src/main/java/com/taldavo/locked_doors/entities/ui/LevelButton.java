/*
 * Draws one level-select door from a sprite sheet by status and pressed state. A click on an
 * opened or completed door logs an event and loads that door's level. Status comes from the
 * constructor and can be refreshed from stored progress by update(). index is zero-based and shown
 * one-based.
 */
package com.taldavo.locked_doors.entities.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.DoorsList;

import java.util.HashMap;

public class LevelButton extends Actor {
    /**
     * Cut into 86 by 86 cells, and draw() uses column 0 of these rows: 0 and 1 complete (normal,
     * pressed), 2 closed, 3 missing, 4 and 5 opened (normal, pressed). As a static field it is
     * built when the class first loads, so "gfx/door.png" must already be loaded in
     * ResourcesManager by then.
     */
    public static TextureRegion[][] textures = new TextureRegion(
            ResourcesManager.getInstance().getCached("gfx/door.png")).split(86,86);
    public enum Status{
        OPENED,
        CLOSED,
        MISSING,
        COMPLETE
    }
    private int index;
    private Status status;
    private boolean isPressed;
    private String indexText;
    public LevelButton(Status status,int index){
        setSize(86,86);
        setColor(1,1,1,1);
        this.status = status;
        this.index = index;
        addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){
                // isPressed only picks the pressed sprite; calling super keeps ClickListener's own
                // tracking so clicked() still fires.
                isPressed = true;
                return super.touchDown(event,x,y,pointer,button);
            }
            @Override
            public void touchUp(InputEvent event,float x,float y,int pointer,int button){
                isPressed = false;
                super.touchUp(event,x,y,pointer,button);
            }
           @Override
           public void clicked(InputEvent event,float x,float y){
               // Closed and missing doors ignore clicks apart from showing the pressed state.
               if(LevelButton.this.getStatus() == Status.OPENED ||
                       LevelButton.this.getStatus() == Status.COMPLETE) {
                   Game.getInstance().getActivity().logEvent("onDoorButtonClick", new HashMap<String, String>() {
                       {
                           put("door", "" + LevelButton.this.index);
                       }
                   });
                   Game.getInstance().loadLevel(DoorsList.getDoorClassById(LevelButton.this.index));
               }
           }
        });
        this.isPressed = false;
        // Two-digit label: index 0 gives "01", 8 gives "09", 9 gives "10".
        indexText = ""+(index+1);
        if(index<=8){
            indexText = "0"+(index+1);
        }
    }
    public void update(){
        // Indices past the door count become MISSING. Stored values 0, 1 and 2 map to CLOSED,
        // OPENED and COMPLETE, and any other value leaves the status unchanged.
        if(index < DoorsList.getDoorsCount()){
            switch(PreferencesManager.getInstance().getDoorStatus(index)){
                case 0:
                    status = Status.CLOSED;
                break;
                case 1:
                    status = Status.OPENED;
                    break;
                case 2:
                    status = Status.COMPLETE;
                    break;
            }
        }else{
            status = Status.MISSING;
        }
    }
    public Status getStatus(){
        return status;
    }
    @Override
    public void draw(Batch batch,float parentAlpha){
        // Only parentAlpha is applied; the colour set on the actor in the constructor isn't used
        // here.
        batch.setColor(1,1,1,parentAlpha);
        switch (status){
            case OPENED:
                if(isPressed){
                    batch.draw(textures[5][0],getX(),getY());
                }else{
                    batch.draw(textures[4][0],getX(),getY());
                }
                // The number is drawn at a fixed offset of 28, 55 from the corner, and only on
                // doors that can be clicked.
                Game.getInstance().getDefaultFont().draw(batch,indexText,getX() + 28,getY() + 55);
                break;
            case CLOSED:
                batch.draw(textures[2][0],getX(),getY());
            break;
            case MISSING:
                batch.draw(textures[3][0],getX(),getY());
                break;
            case COMPLETE:
                if(isPressed){
                    batch.draw(textures[1][0],getX(),getY());
                }else{
                    batch.draw(textures[0][0],getX(),getY());
                }
                Game.getInstance().getDefaultFont().draw(batch,indexText,getX() + 28,getY() + 55);
                break;
        }
    }
}
