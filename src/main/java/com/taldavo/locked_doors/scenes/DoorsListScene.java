/*
 * Builds the level-select screen: a scrollable grid of door buttons, opened up to the last opened
 * door and closed after it, followed by a pulsing advert icon. show refreshes the door buttons
 * before the scene appears, and back returns to the main menu.
 */
package com.taldavo.locked_doors.scenes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.IActivity;
import com.taldavo.locked_doors.Scene;
import com.taldavo.locked_doors.entities.ui.LevelButton;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;

public class DoorsListScene extends Scene {

    private Table table;

    public DoorsListScene(){

    }

    @Override
    public void create(){
        Image background = new Image((Texture) ResourcesManager.getInstance().get("gfx/background.jpg"));
        background.setTouchable(Touchable.disabled);
        addActor(background);

        table = new Table();
        table.setBounds(0,0,Game.WIDTH,Game.HEIGHT);
        table.columnDefaults(4);

        int lastOpenedDoor = PreferencesManager.getInstance().getLastOpenedDoor();
        int firstLevel = 0;
        int lastLevel = 75;

        // Builds 75 buttons with ids 0 to 74. With lastOpenedDoor at 2, doors 0 to 2 are opened
        // and door 3 onward are closed.
        for(int doorIndex = firstLevel; doorIndex < lastLevel; doorIndex++) {
            LevelButton door;
            if (doorIndex <= lastOpenedDoor) {
                door = new LevelButton(LevelButton.Status.OPENED, doorIndex);
            } else {
                door = new LevelButton(LevelButton.Status.CLOSED, doorIndex);
            }

            // Starts a new row at every fourth door, giving four per row. Door 72 opens the last
            // row, which holds 72, 73 and 74, and the advert icon fills its fourth cell.
            if(doorIndex % 4 == 0){
                table.row();
            }
            table.add(door).pad(8);
        }

        Image adsButton = new Image((Texture) ResourcesManager.getInstance().get("gfx/100DoorsChallengeIcon.png"));
        // Scaling pivots on this origin, so the pulse below stretches around a point 43 units
        // along the icon's bottom edge.
        adsButton.setOrigin(43, 0);

        RepeatAction adsButtonAnimationRepeater = new RepeatAction();
        adsButtonAnimationRepeater.setCount(RepeatAction.FOREVER);

        // One cycle scales to 1.05 by 0.9 over one second, then to 0.95 by 1.05 over the next; the
        // repeat runs it forever.
        SequenceAction adsButtonAnimation = new SequenceAction();
        adsButtonAnimation.addAction(Actions.scaleTo(1.05f, 0.9f, 1));
        adsButtonAnimation.addAction(Actions.scaleTo(0.95f, 1.05f, 1));

        adsButtonAnimationRepeater.setAction(adsButtonAnimation);

        adsButton.addAction(adsButtonAnimationRepeater);
        adsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Game.getInstance().getActivity().logEvent("clickAdsLevelsMenu");
                Game.getInstance().getActivity().clickAds(IActivity.AdsType.Challenge);
            }
        });
        table.add(adsButton).pad(8);

        // The pane shows a 550-high window starting at y 130, and the table scrolls inside it
        // without bouncing past its ends.
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.setSize(Game.WIDTH, 550);
        scrollPane.setPosition(0, 130);
        scrollPane.setOverscroll(false, false);

        addActor(scrollPane);
    }

    @Override
    public void show(){
        // Calls update on every door button before the scene is shown; the advert icon, the only
        // other cell, is skipped.
        for(Actor a : table.getChildren()){
            if(a instanceof LevelButton) {
                ((LevelButton) a).update();
            }
        }
        super.show();
    }

    @Override
    public void back() {
        Game.getInstance().getActivity().logEvent("onLevelsMenuBackButtonClick");
        SceneManager.getInstance().changeScene(MainMenuScene.class);
    }
}
