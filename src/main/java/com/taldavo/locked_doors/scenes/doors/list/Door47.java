/*
 * Builds level 47, where the lift doors open only when the key from the inventory is used on them.
 * door1 is drawn over the key. To uncover the key, the knife is used on the gem, which adds a Tilt
 * whose callback drops the gem to the floor. The gem is then picked up and used on the socket
 * region, which swaps door1 for the untouchable door2. isGemDisplaced and isGemRemoved carry this
 * order between the gem listener and the shake callback. Once the doors are open, tapping the lift
 * zooms the scene and loads Door48.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Particle;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.entities.Tilt;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door47 extends GameScene implements IGameScene
  {
  private Image liftArrow;

  private Background background;
  private Image lift;
  private  Image doorLeft;
  private Image doorRight;
  private Entity knife;
  private Image gemDoor;
  private Image door1;
  private Image door2;
  private Entity key;
  private Entity gem;
  private Tilt shake;
  private Particle fire;
  private Region gemRegion;
  /**
   * Both flags are set to false in create before any listener can run. isGemDisplaced is set by
   * the knife tap and isGemRemoved by the shake callback.
   */
  private Boolean isGemDisplaced;
  private Boolean isGemRemoved;



  /**
   * Shared by both door halves, so the key works on either one. The tap sound plays on every tap;
   * with no active inventory cell nothing else happens, and only the key entity goes on to open
   * the doors.
   */
  private ClickListener doorsClickListener=new ClickListener()
  {
  @Override
  public void clicked(InputEvent event, float x, float y)
   {
   ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
   if (getInventory().getActiveCell()==null) return;
   if (getInventory().getActiveCell().getEntity().equals(key))
     {
     // The active cell is reset once the key has matched.
     getInventory().getActiveCell().reset();
     ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
     // The lift stays untouchable until this point, so it cannot be used before the doors open.
     lift.setTouchable(Touchable.enabled);

     // Each half slides 100 units outward over 1 s, e.g. the left door from x 141 to 41 and the
     // right door from 240 to 340.
     doorLeft.addAction(sequence(moveTo(doorLeft.getX()-100f,doorLeft.getY(),1f, Interpolation.exp10)));
     doorRight.addAction(sequence(moveTo(doorRight.getX()+100f,doorRight.getY(),1f, Interpolation.exp10)));
     }
   }
 };

  @Override
  public void create()
  {

    setScale(1f);
    setOrigin(240f,500);
    getInventory().setLevelIndex(47);

    lift=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
    // The same top-relative placement as the doors: the lift's top edge sits 136 units below
    // Game.HEIGHT.
    lift.setPosition(123f,Game.HEIGHT-lift.getHeight()-136f);
    lift.setTouchable(Touchable.disabled);
    lift.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
       ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
       // Disabled at once so that a tap during the 0.3 s scene zoom cannot load Door48 twice.
       lift.setTouchable(Touchable.disabled);
       addAction(sequence(scaleTo(1.3f, 1.3f,0.3f),run(new Runnable()
       {
       @Override
       public void run()
       {
       Game.getInstance().loadLevel(Door48.class);
       PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
       }})));
     }
   });
    addActor(lift);

    liftArrow=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/liftArrow.png"));
    liftArrow.setPosition(203f,500f);
    liftArrow.setTouchable(Touchable.disabled);
    liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(
      moveTo(liftArrow.getX(),420f,0f),
      delay(0.3f),
      moveTo(liftArrow.getX(),470f,0f),
      delay(0.3f),
      moveTo(liftArrow.getX(),520f,0f),
      delay(0.3f))));
    addActor(liftArrow);

    doorLeft=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/doorLeft.jpg"));
    doorLeft.setPosition(141f,Game.HEIGHT-doorLeft.getHeight()-161f);
    doorLeft.addListener(doorsClickListener);
    addActor(doorLeft);

    doorRight=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/doorRight.jpg"));
    doorRight.setPosition(240f,Game.HEIGHT-doorRight.getHeight()-161f);
    doorRight.addListener(doorsClickListener);
    addActor(doorRight);

    background=new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/background.jpg"));
    // Hit-testing skips the background, so taps pass through it to the lift and doors added before
    // it.
    background.setTouchable(Touchable.disabled);
    background.setPosition(0,200f);
    addActor(background);


    fire=new Particle("particles/fireMini.p","gfx",50,50);
    fire.setPosition(414f,605f);
    addActor(fire);

    knife=new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/knife.png"));
    knife.setPosition(24f,200f);
    addActor(knife);


    // Set before the gem listener and shake callback below can read them.
    isGemDisplaced=false;
    isGemRemoved=false;

    gem = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/gem1.png"),
    new ClickListener() {
    @Override
    public void clicked(InputEvent event, float x, float y) {
    // Before the shake has dropped the gem, a tap matters only when the knife is active and the
    // gem has not been tilted yet; the 5 degree rotation shows that the gem has been displaced.
    if (!isGemRemoved)  {
      if (getInventory().getActiveCell()==null) return;
      if ((getInventory().getActiveCell().getEntity().equals(knife)) && (!isGemDisplaced))
        {
        ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
        gem.setRotation(5);
        isGemDisplaced=true;
        // The shake that drops the gem is only listened for from here on.
        addActor(shake);
        }
    }
  else
    {
    // Once the shake callback has set isGemRemoved, a tap on the gem moves it into the inventory,
    // with no check of the active cell.
    gem.pushToInventory();
    }

}
});
    gem.setPosition(40f,512f);
    addActor(gem);

    // A second image using the same gem texture, hidden until the gem is used on the socket region
    // at (422, 330).
    gemDoor=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/gem1.png"));
    gemDoor.setPosition(422f,334f);
    gemDoor.setVisible(false);
    addActor(gemDoor);


    // shake is created after the gem listener that adds it; that works because the field is read
    // only on a tap. The callback passed to Tilt drops the gem and sets isGemRemoved, which
    // switches the gem listener over to pick-up.
    shake=new Tilt(Tilt.shakeAngles, new Runnable()
    {
    @Override
    public void run()
    {
    ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
    // From the gem's y of 512 down to 250, a 262 unit drop over 1 s that bounces at the end.
    gem.addAction(moveTo(gem.getX(),250f,1f, Interpolation.bounceOut));
    isGemRemoved=true;
    }},10f);


    gemRegion=new Region(422f,330f,63f,77f);
    gemRegion.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
      if (getInventory().getActiveCell()==null) return;
      // Using the gem here resets the active cell, shows gemDoor, and swaps door1 for door2, which
      // uncovers the key at (379, 349).
      if (getInventory().getActiveCell().getEntity().equals(gem))
        {
        ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
        getInventory().getActiveCell().reset();
        gemDoor.setVisible(true);
        door1.setVisible(false);
        door2.setVisible(true);
      }
    }
  });
    addActor(gemRegion);

    key=new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/key.png"));
    key.setPosition(379f,349f);
    // The key is added before door1, which is placed at (378, 342) and drawn over it; door1 is
    // touchable by default, so it takes taps there until it is hidden.
    addActor(key);

    door1=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/door1.png"));
    door1.setPosition(378f,342f);
    addActor(door1);

    door2=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/047/door2.png"));
    door2.setPosition(378f,342f);
    // Untouchable, so once door1 is hidden, taps pass through door2 to the key beneath it.
    door2.setTouchable(Touchable.disabled);
    door2.setVisible(false);
    addActor(door2);



  }

    }
