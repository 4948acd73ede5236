/*
 * Shows a translated loading label centred on the point (240, 400).
 */
package com.taldavo.locked_doors.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.Scene;

public class LoadingScene extends Scene {

    private Image logo;

    public LoadingScene(){

    }

    @Override
    public void create(){
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = Game.getInstance().getLoadingLabelFont();
        Label label = new Label(Game.getInstance().getActivity().getTranslatedText("gameLoading"), style);
        // Subtracting half the label's size puts its centre, not its corner, on that point.
        label.setPosition(240 - label.getWidth()/2, 400 - label.getHeight()/2);
        addActor(label);
    }

    /**
     * Left empty, so the back action does nothing while this scene is shown.
     */
    @Override
    public void back() {

    }
}
