/*
 * Builds level 46, where the lift behind two sliding doors stays locked until a code is entered on
 * a keyboard overlay, with a document shown in a pop-up. create adds every actor in draw order:
 * later actors are drawn over earlier ones and are hit-tested first. The keyboard callback enables
 * the lift and slides the doors apart. Tapping the lift then zooms the whole scene and loads
 * Door47. Several listeners read fields that are only assigned further down in create, which works
 * because they run only on a later tap.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Keyboard;
import com.taldavo.locked_doors.entities.PopUp;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door46 extends GameScene implements IGameScene
  {
  private PopUp popUp;
  private Group popUpContent;


  private Region documentRegion;
  private Image liftArrow;

  private Image lift;
  private Image doorLeft;
  private Image doorRight;

  private  Keyboard keyboard;
  private Background background;
  private Image document;
  private Image button;
  private Image door1;
  private Image door2;

  @Override
  public void create()
  {
    // Scale 1 with the origin at (240, 500) makes the later 1.3 zoom grow around that point, which
    // is the x where doorRight starts.
    setScale(1f);
    setOrigin(240f,500);
    getInventory().setLevelIndex(46);

    lift=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
    // Positioned from the top: Game.HEIGHT minus the lift's own height minus 136 puts its top edge
    // 136 units below the top of the stage.
    lift.setPosition(123f,Game.HEIGHT-lift.getHeight()-136f);
    // The lift ignores taps until the keyboard callback enables it.
    lift.setTouchable(Touchable.disabled);
    lift.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
       ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
       // Disabled at once so that a second tap during the 0.3 s zoom cannot start another level
       // load.
       lift.setTouchable(Touchable.disabled);
       // This is the scene's own addAction, so the whole scene scales to 1.3 over 0.3 s, and only
       // after that does the run step load Door47 and mark this level complete.
       addAction(sequence(scaleTo(1.3f, 1.3f,0.3f),run(new Runnable()
       {
       @Override
       public void run()
       {
       Game.getInstance().loadLevel(Door47.class);
       PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
       }})));
     }
   });
    addActor(lift);

    liftArrow=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
    liftArrow.setPosition(203f,500f);
    liftArrow.setTouchable(Touchable.disabled);
    // Repeats forever. Zero-duration moves make the arrow jump between y 420, 470 and 520
    // every 0.3 s, a 0.9 s cycle. The start y of 500 is replaced on the first step.
    liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
      moveTo(liftArrow.getX(),420f,0f),
      delay(0.3f),
      moveTo(liftArrow.getX(),470f,0f),
      delay(0.3f),
      moveTo(liftArrow.getX(),520f,0f),
      delay(0.3f))));
    addActor(liftArrow);

    doorLeft=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/046/doorLeft.png"));
    // The two halves meet at x 240 (left from 141, right from 240), both with their tops 161 units
    // below the top of the stage; the keyboard callback later moves each one 100 units outward.
    doorLeft.setPosition(141f,Game.HEIGHT-doorLeft.getHeight()-161f);
    addActor(doorLeft);

    doorRight=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/046/doorRight.png"));
    doorRight.setPosition(240f,Game.HEIGHT-doorRight.getHeight()-161f);
    addActor(doorRight);


    background=new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/046/background.jpg"));
    // The background is added after the lift and doors; with touch disabled, hit-testing skips it,
    // so taps reach the actors behind it.
    background.setTouchable(Touchable.disabled);
    background.setPosition(0,200f);
    addActor(background);

    document=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/046/document.jpg"));
    popUpContent=new Group();
    popUpContent.addActor(document);
    // The pop-up is sized to the document texture and added now, but it is only shown when the
    // region below is tapped.
    popUp=new PopUp(popUpContent,document.getWidth(),document.getHeight());
    addActor(popUp);
    documentRegion =new Region(410,514,62,84) ;
    // Each tap calls show again and plays the tap sound, with no check for whether the pop-up is
    // already open.
    documentRegion.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
     popUp.show();
     ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
     }
   });
    addActor(documentRegion);


    button=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/buttonKeyboard.png"));
    button.setPosition(67,490);
    button.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
     // keyboard is assigned further down in create; the field is read only when the button is
     // clicked, so it is set by then.
     keyboard.toggle();
     ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
     }
   });
    addActor(button);

    door1=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/046/door1.png"));
    // door1 is added after the button, so where the two overlap it is drawn on top and takes the
    // tap first; clicking it hides it and shows door2 in its place.
    door1.setPosition(51,477);
    door1.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
     door1.setVisible(false);
     door2.setVisible(true);
     ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
     }
   });
    addActor(door1);

    door2=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/046/door2.png"));
    door2.setPosition(0,478);
    door2.setVisible(false);
    addActor(door2);


    // The Keyboard receives the code string and this callback. The callback plays the open sound,
    // enables the lift, toggles the keyboard again, and slides the doors 100 units apart over 1 s.
    // For example, the left door moves from x 141 to 41 and the right door from 240 to 340.
    keyboard=new Keyboard("14639", new Runnable()
    {
    @Override
    public void run()
    {
      ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
      lift.setTouchable(Touchable.enabled);
      keyboard.toggle();
      lift.setTouchable(Touchable.enabled);

      doorLeft.addAction(sequence(moveTo(doorLeft.getX()-100f,doorLeft.getY(),1f, Interpolation.exp10)));
      doorRight.addAction(sequence(moveTo(doorRight.getX()+100f,doorRight.getY(),1f, Interpolation.exp10)));
    }});
    // Added last, so it is drawn over and hit-tested before every other actor in the scene.
    addActor(keyboard);



  }
    }
