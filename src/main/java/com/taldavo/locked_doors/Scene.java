/*
 * Base for game scenes as scene2d groups: show and hide only toggle visibility, and back logs the
 * current door level, plays a tap sound, then switches to the doors list.
 */
package com.taldavo.locked_doors;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.scenes.DoorsListScene;

import java.util.HashMap;

public abstract class Scene extends Group {
    public void create(){}

    public void back(){
        // The current screen must be a Screen, or this cast throws ClassCastException before
        // anything is logged.
        Game.getInstance().getActivity().logEvent("onGameSceneBackButtonClick", new HashMap<String, String>() {{
            put("door", String.valueOf(((Screen) Game.getInstance().getScreen()).getInventory().getLevel()));
        }});
        ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
        SceneManager.getInstance().changeScene(DoorsListScene.class);
    }
    public void show(){
        setVisible(true);
    }

    public void hide(){
        setVisible(false);
    }
}
