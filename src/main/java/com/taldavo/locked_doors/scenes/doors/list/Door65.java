/*
 * Runs a sliding puzzle: seven monsters sit on a grid with 60 by 70 px steps, and a swipe on one
 * sends it sliding that way at 1000 px per second. When a moving monster's center comes within 10
 * px of another's, the other is pushed one grid step onward and the mover shrinks away and is
 * removed. Once a single monster is left, the doors slide open and the lift becomes clickable to
 * load Door66. A monster leaving the play area sets the shared isPaused flag, which stops every
 * monster's movement, and reloads the scene.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door65 extends GameScene implements IGameScene {

    private Background background;
    private Image doorLeft;
    private Image doorRight;
    private Image lift;
    private Image liftArrow;
    private Group monsters;
    /**
     * Shared by every monster. Once it is set, act skips all movement, so only the first monster
     * out of bounds requests the reload.
     */
    private boolean isPaused;

    @Override
    public void create() {
        isPaused = false;
        setScale(1);
        setOrigin(240, 500);
        getInventory().setLevelIndex(65);

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                // Disabled at once, so repeated clicks during the zoom don't reach loadLevel
                // again.
                lift.setTouchable(Touchable.disabled);
                addAction(Actions.sequence(Actions.scaleTo(1.3f,1.3f, 0.3f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door66.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));

            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        liftArrow.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(
                Actions.moveTo(liftArrow.getX(), 420, 0f), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 470, 0f), Actions.delay(0.3f),
                Actions.moveTo(liftArrow.getX(), 520, 0f), Actions.delay(0.3f)
        )));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/065/doorLeft.jpg"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/065/doorRight.jpg"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/065/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        monsters = new Group();
        addActor(monsters);

        // Each entry is {row, column}. The loop maps it to x = column*60 + 120 and y = row*70 +
        // 230, so {5, 2} lands at (240, 580). These are the same 60 and 70 px steps a push moves a
        // monster.
        float[][] monstersCoordinates = {{0,1},{0,3},{1,0},{1,2},
                                         {2,1},{3,3},
                                         {5,2}};

        for(int i = 0; i < monstersCoordinates.length; i++){
            Monster monster = new Monster();
            monster.setPosition(monstersCoordinates[i][1] * 60 + 120, monstersCoordinates[i][0]*70 + 230);
            monsters.addActor(monster);
        }
    }


     public class Monster extends Group {

        /**
         * Pixels per second for a swipe. act caps each step at 1/60 s, so one frame moves at most
         * about 16.7 px.
         */
        private float slideSpeed = 1000;
        /**
         * Current velocity. It is nonzero only between a swipe and the next contact, and contacts
         * are checked only while it is nonzero.
         */
        private Vector2 speed = new Vector2(0, 0);
        /**
         * Center point of this monster, refreshed each frame for the distance test.
         */
        private Vector2 pos = new Vector2();

         public Monster(){
             Image body = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/065/monsterBody.png"));
             // The body scales from its bottom center, so the squash keeps its base in place. The
             // group origin set below is the body's center, which act uses as the monster's
             // position.
             body.setOrigin(body.getWidth()/2, 0);
             body.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.scaleTo(1.1f, 0.8f, 0.3f, Interpolation.sineOut), Actions.scaleTo(1f, 1f, 0.3f, Interpolation.sineOut))));
             addActor(body);
             setOrigin(body.getWidth()/2, body.getHeight()/2);

             Image eye = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/065/monsterEye.png"));
             eye.setOrigin(eye.getWidth()/2, 10);
             // Two endless loops run in parallel. One is a 5 px bob timed like the body's 0.6 s
             // squash. The other is a blink every 3.3 s (3 s wait, 0.1 s close, 0.2 s open) that
             // flattens the eye toward y 10.
             eye.addAction(Actions.parallel(
                         Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(0, -5, 0.3f, Interpolation.sineOut), Actions.moveBy(0, 5, 0.3f, Interpolation.sineOut))),
                         Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.delay(3), Actions.scaleTo(1f, 0f, 0.1f, Interpolation.sineOut), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)))
                       ));
             eye.setPosition(8, 11);
             addActor(eye);

             addListener(new DragListener() {

                private boolean isSwiped;
                private Vector2 swipe = new Vector2();

                 @Override
                 public void dragStart(InputEvent event, float x, float y, int pointer) {
                     // Each drag can launch only one swipe, and swipe holds the start point.
                     isSwiped = false;
                     swipe.set(x, y);
                     super.dragStart(event, x, y, pointer);
                 }

                 @Override
                 public void drag(InputEvent event, float x, float y, int pointer) {

                     // The direction is fixed once the finger has moved more than 20 px. swipe.sub
                     // makes the vector start minus current, which points away from the finger. So
                     // 180 degrees (finger moved right) gives rightward speed, and 270 (finger
                     // moved up, as y grows upward) gives upward speed. Because swipe is
                     // overwritten here, isSwiped blocks reuse until the next dragStart. Angles
                     // exactly 0, 45, 135, 225 or 315 match no branch and leave speed unchanged.
                     if(!isSwiped && (swipe.dst(x, y) > 20)){
                         isSwiped = true;

                         float angle = swipe.sub(x, y).angle();
                         if(angle > 135 && angle < 225) {speed.set(slideSpeed, 0);}
                         if(angle > 225 && angle < 315) {speed.set(0, slideSpeed);}
                         if((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {speed.set(-slideSpeed, 0);}
                         if(angle > 45 && angle < 135) {speed.set(0, -slideSpeed);}
                     }

                     super.drag(event, x, y, pointer);
                 }

                 @Override
                 public void dragStop(InputEvent event, float x, float y, int pointer) {
                     isSwiped = false;
                     super.dragStop(event, x, y, pointer);
                 }
             });
         }

         @Override
         public void act(float delta) {
             if(!isPaused) {
                 // A step stays under the 20 px contact window even when frames come slower
                 // than 60 a second.
                 moveBy(speed.x * Math.min(delta, 1 / 60f), speed.y * Math.min(delta, 1 / 60f));

                 pos.set(getX() + getOriginX(), getY() + getOriginY());

                 // The bounds use the monster's corner, not its center. It counts as lost past -60
                 // on the left, past the screen width, below 130 or above the screen height.
                 if(getX() < -60 || getX() > Game.WIDTH || getY() < 130 || getY() > Game.HEIGHT) {
                     isPaused = true;
                     SceneManager.getInstance().reload();
                     return;
                 }

                 // Only a moving monster tests for contact. A pushed monster moves by an action
                 // with speed zero, so it never pushes another.
                 if (speed.len() > 0) {
                     for (Actor a : monsters.getChildren()) {
                         if (!a.equals(this) && pos.dst(a.getX() + a.getOriginX(), a.getY() + a.getOriginY()) < 10) {
                             ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                             float mx = 0, my = 0;
                             // The push follows the mover's direction by one grid step. signum
                             // gives -1, 0 or 1 per axis, so a rightward slide moves the hit
                             // monster 60 px right and an upward one moves it 70 px up.
                             if (Math.abs(speed.x) > 0) {
                                 mx = Math.signum(speed.x);
                             }
                             if (Math.abs(speed.y) > 0) {
                                 my = Math.signum(speed.y);
                             }
                             a.addAction(Actions.moveBy(60 * mx, 70 * my, 0.3f));
                             // Stopping here keeps this monster from making further contacts while
                             // it shrinks.
                             speed.set(0, 0);

                             addAction(Actions.sequence(
                                     Actions.scaleTo(0, 0, 0.2f, Interpolation.sineOut),
                                     Actions.run(new Runnable() {
                                         @Override
                                         public void run() {
                                             remove();
                                             // remove() has already taken this monster out of the
                                             // group, so a size of 1 means only one monster is
                                             // left and the puzzle is solved.
                                             if (monsters.getChildren().size == 1) {
                                                 ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                                                 lift.setTouchable(Touchable.enabled);
                                                 doorLeft.addAction(Actions.sequence(Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1f, Interpolation.exp10)));
                                                 doorRight.addAction(Actions.sequence(Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1f, Interpolation.exp10)));
                                             }

                                         }
                                     })
                             ));
                             // Returning skips super.act for this frame, so the actions just added
                             // start on the next one.
                             return;
                         }
                     }
                 }
             }

             // Runs this group's and its children's actions (squash, blink, push, shrink),
             // including while isPaused is set.
             super.act(delta);
         }
    }
}
