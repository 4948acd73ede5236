/*
 * A sliding keypad panel: taps near fixed key centres build an entered code shown in a label, a
 * code of full length is compared with the valid one, and a match runs the supplied callback. The
 * panel starts hidden past the right edge of the screen; show(), hide() and toggle() slide it in
 * and out with scene2d actions, while isShown records the last request.
 */
package com.taldavo.locked_doors.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.managers.ResourcesManager;

import java.util.HashMap;

public class KeyboardBroken extends Group {
    /**
     * Key centres in the panel's local coordinates, mapped to the symbol each key enters; "D" keys
     * clear the entry. Ten keys enter "0", so any code they can produce is a run of zeros.
     */
    protected HashMap<Vector2,String> buttons = new HashMap<Vector2,String>(){{
        put(new Vector2(54,242),"0");
        put(new Vector2(128,242),"0");
        put(new Vector2(198,242),"0");
        put(new Vector2(54,178),"0");
        put(new Vector2(128,178),"0");
        put(new Vector2(198,178),"0");
        put(new Vector2(54,115),"0");
        put(new Vector2(128,115),"0");
        put(new Vector2(198,115),"0");
        put(new Vector2(198,52),"0");
        put(new Vector2(54,52),"D");
        put(new Vector2(91,52),"D");
        put(new Vector2(128,52),"D");
    }};
    /**
     * The background's width sets the off-screen and on-screen x positions used by the
     * constructor, show() and hide().
     */
    private Image background = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/keyboard.png"));
    private Label input;
    private String validPassword;
    private String currentPassword;
    private boolean isShown;
    public KeyboardBroken(String validPassword,final Runnable onPasswordAccept){
        // Parked one background width beyond the right edge, so nothing shows until show() slides
        // it in.
        setPosition(Game.WIDTH + background.getWidth(),300);
        setVisible(false);
        addActor(background);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = Game.getInstance().getDigitalFont();
        style.fontColor = Color.valueOf("e3ff4b");
        input = new Label("",style);
        input.setPosition(35,324);
        addActor(input);

        this.validPassword = validPassword;
        currentPassword = "";

        // The tap sound plays for every click on the group, even one that hits no key.
        addListener(new ClickListener(){
           @Override
           public void clicked(InputEvent event, float x, float y) {
                ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
               for(Vector2 position : buttons.keySet()){
                 // A key counts when the click is within 30 units of its centre. Every pair of
                 // keys is at least 63 apart except the three "D" keys, which are 37 apart and may
                 // match together, which still just clears. For example, a click at (130,180) is
                 // 2.8 from (128,178) and adds "0".
                 if(position.dst(x,y)<30){
                     String symbol = buttons.get(position);
                     if(!symbol.equals("D")){
                         currentPassword = currentPassword + symbol;
                     }else{
                         currentPassword = "";
                     }
                 }
               }
               // Checked only at exact length. For valid "000", the third "0" tap makes "000", the
               // codes match and the callback runs with the entry kept. A wrong code resets to
               // empty.
               if(currentPassword.length() == validPassword.length()){
                 if(currentPassword.equals(validPassword)){
                     onPasswordAccept.run();
                 }else{
                     currentPassword = "";
                 }
               }
               // An empty entry, whether after a "D" or a failed attempt, shows as "ERROR" rather
               // than a blank.
               if(currentPassword.equals("")){
                   input.setText("ERROR");
               }else{
                   input.setText(currentPassword);
               }

           }
        });
    }
    /**
     * Visibility turns on at the start of show() but only turns off at the end of hide(), so the
     * last call, not visibility, decides. A toggle during a 0.5 s slide drops it and turns back.
     */
    public void toggle(){
       clearActions();
       if(isShown){
           hide();
       }else{
           show();
       }
    }
    /**
     * isShown flips at once. Visibility goes on before the 0.5 s slide so the move is seen, and
     * the slide ends with the background's right edge flush with the screen's.
     */
    public void show(){
        isShown = true;
        addAction(Actions.sequence(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(true);
                    }
                }),
                Actions.moveTo(Game.WIDTH - background.getWidth(), getY(), 0.5f)
        ));

    }
    /**
     * The slide out runs first and visibility goes off only when it ends, so the panel stays drawn
     * and clickable while it moves.
     */
    public void hide(){
        isShown = false;
        addAction(Actions.sequence(
                Actions.moveTo(Game.WIDTH + background.getWidth(), getY(), 0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })
        ));
    }
}
