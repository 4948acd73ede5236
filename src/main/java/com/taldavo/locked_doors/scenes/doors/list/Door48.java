/*
 * Builds level 48. The key is used on a music box region, which shows two rising music notes and a
 * flickering ghost. The toy can be picked up only while the ghost is visible. Giving the toy to
 * the ghost fades it out, enables the lift and slides the doors apart. A book added last can be
 * dragged sideways. As in the other levels, tapping the enabled lift zooms the scene and loads
 * Door49.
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
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.entities.Region;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door48 extends GameScene implements IGameScene, IFullscreenAdsScene
  {

  private Image liftArrow;
  private Image lift;

  private Background background;
  private Image book;

  private Region musicBox;
  private Image music1;
  private Image music2;

  private  Image doorLeft;
  private Image doorRight;

  private Image ghost;

  private Entity key;
  private Entity toy;

  @Override
  public void create()
  {
    setScale(1f);
    setOrigin(240f,500);
    getInventory().setLevelIndex(48);

    lift=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/lift.jpg"));
    lift.setPosition(123f,Game.HEIGHT-lift.getHeight()-136f);
    // The lift stays untouchable until the ghost listener enables it.
    lift.setTouchable(Touchable.disabled);
    lift.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
       ResourcesManager.getInstance().<Sound>get("sfx/bell.mp3").play();
       // Disabled at once so that a second tap during the 0.3 s zoom cannot load Door49 twice.
       lift.setTouchable(Touchable.disabled);
       addAction(sequence(scaleTo(1.3f, 1.3f,0.3f),run(new Runnable()
       {
       @Override
       public void run()
       {
       Game.getInstance().loadLevel(Door49.class);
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

    doorLeft=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/doorLeft.jpg"));
    // The two halves meet at x 240, with their tops 161 units below the top of the stage; the
    // ghost listener moves each one 100 units outward.
    doorLeft.setPosition(141f,Game.HEIGHT-doorLeft.getHeight()-161f);
    addActor(doorLeft);

    doorRight=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/doorRight.jpg"));
    doorRight.setPosition(240f,Game.HEIGHT-doorRight.getHeight()-161f);
    addActor(doorRight);

    background=new Background(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/background.jpg"));
    // Hit-testing skips the background, so taps reach the lift and doors added before it.
    background.setTouchable(Touchable.disabled);
    background.setPosition(0,200f);
    addActor(background);


    key = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/key.png"));
    // The key is added before the book at (319, 200), which is drawn over it and hit first
    // wherever the two overlap.
    key.setPosition(353f,240f);
    addActor(key);

    music1=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/music.png"));
    music1.setPosition(45f,401f);
    // The loop lasts 0.9 s: the note jumps back to (45, 401), becomes opaque, rises 59 units to y
    // 460 while fading out over 0.7 s, then waits 0.2 s.
    music1.addAction(repeat(RepeatAction.FOREVER,sequence(
      moveTo(45f,401f),
      fadeIn(0f),
      parallel(moveTo(45f,460f,0.7f),fadeOut(0.7f)),
      delay(0.2f))));
    // Hidden until the key is used on the music box. Scene2d still runs actions on hidden actors,
    // so the loop is already mid-cycle when the note appears.
    music1.setVisible(false);
    addActor(music1);

    music2=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/music.png"));
    music2.setPosition(24f,401f);
    // Rises 39 units to y 440 in 0.4 s, giving a 0.6 s cycle that drifts against music1's 0.9 s
    // cycle.
    music2.addAction(repeat(RepeatAction.FOREVER,sequence(
      moveTo(24f,401f),
      fadeIn(0f),
      parallel(moveTo(24f,440f,0.4f),fadeOut(0.4f)),
      delay(0.2f))));
    music2.setVisible(false);
    addActor(music2);

    musicBox=new Region(0f,340f,100f,140f);
    musicBox.addListener(new ClickListener()
    {
    @Override
    public void clicked(InputEvent event, float x, float y)
     {
       if  (getInventory().getActiveCell()==null) return;
       // Using the key resets its cell and reveals both notes and the ghost.
       if  (getInventory().getActiveCell().getEntity().equals(key))
         {
         ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
         getInventory().getActiveCell().reset();
         music1.setVisible(true);
         music2.setVisible(true);
         // ghost is assigned further down in create; the field is read only on a tap, so it is set
         // by then.
         ghost.setVisible(true);
       }
      }
      });
     addActor(musicBox);

  toy = new Entity(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/toy.png"),
  new ClickListener()
  {
  @Override
  public void clicked(InputEvent event, float x, float y)
    {
      // ghost visibility acts as the state check: the toy goes into the inventory only after the
      // key has opened the music box.
      if  (ghost.isVisible())
        {
        ResourcesManager.getInstance().<Sound>get("sfx/tap.mp3").play();
        toy.pushToInventory();
        }

    }
  });
toy.setPosition(355f,330f);
addActor(toy);

ghost=new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/ghost.png"));
ghost.setPosition(141f,256f);
ghost.setVisible(false);
ghost.addListener(new ClickListener()
{
@Override
public void clicked(InputEvent event, float x, float y)
  {
    if  (getInventory().getActiveCell()==null) return;
    if  (getInventory().getActiveCell().getEntity().equals(toy))
      {
      getInventory().getActiveCell().reset();
      // clearActions stops the forever flicker loop; if it kept running, its alpha steps would
      // overwrite the 1 s fade-out.
      ghost.clearActions();
      ghost.addAction(fadeOut(1f));
      // Disabled so that a tap on the fading ghost cannot repeat the unlock.
      ghost.setTouchable(Touchable.disabled);
      ResourcesManager.getInstance().<Sound>get("sfx/open.mp3").play();
      lift.setTouchable(Touchable.enabled);

      // Each half slides 100 units outward over 1 s, e.g. the left door from x 141 to 41.
      doorLeft.addAction(sequence(moveTo(doorLeft.getX()-100f,doorLeft.getY(),1f, Interpolation.exp10)));
      doorRight.addAction(sequence(moveTo(doorRight.getX()+100f,doorRight.getY(),1f, Interpolation.exp10)));

    }
  }
});
// The flicker loop lasts 1.5 s: alpha eases to 0.7 over 1 s with a bounce, then returns to 1 over
// 0.5 s.
ghost.addAction(repeat(RepeatAction.FOREVER,sequence(
  alpha(0.7f,1f,Interpolation.bounceOut),
  alpha(1f,0.5f))));
addActor(ghost);

   book = new Image(ResourcesManager.getInstance().<Texture>get("gfx/doors/048/book.png"));
   book.setPosition(319f,200f);
   // the book can only be slid horizontally
   book.addListener (new DragListener()
  {
  // The pointer's x in the book's own coordinates when the drag began.
  private float startX;
  @Override
  public  void  dragStart(InputEvent  event, float x, float y, int pointer)
   {
   startX = x;
  }
  @Override
  public void drag(InputEvent event, float x, float y, int pointer)
  {
   // x is local to the book, and the book moves on each event, so x - startX is only the movement
   // since the previous event. Example: grabbed at local x 10, the pointer moves 5 to the right, x
   // reads 15 and the book moves 5; after 3 more, x reads 13 and the book moves 3.
   book.setPosition(book.getX()+x-startX,book.getY());
  }
 });
    // Added last, so the book is drawn over and hit-tested before the key, toy and ghost.
    addActor(book);

  }

    }
