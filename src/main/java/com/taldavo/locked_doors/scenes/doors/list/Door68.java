/*
 * Builds a puzzle scene where three bar images block an elevator. Each bar is removed by dragging
 * it from one end to the other. When all three are gone, the two door halves slide apart and the
 * elevator becomes tappable. All three bars share one drag listener: its endPoint field carries
 * the expected release spot from touchDown to touchUp, and its fade-out callback checks every
 * bar's visibility to decide when to open. Tapping the opened elevator zooms the scene and loads
 * Door69.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door68 extends GameScene implements IGameScene{
    private Image doorLeft;
    private Image doorRight;
    private Background background;
    private Image crop01;
    private Image crop02;
    private Image crop03;
    private Image lift;
    private Image liftArrow;

    @Override
    public void create() {
	setScale(1);
	// The origin is the point the whole scene zooms toward when the 1.3 scale is applied on
	// leaving.
	setOrigin(240, 500);
	
	getInventory().setLevelIndex(68);
	
	lift = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
	lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
	// The elevator stays untouchable until the last bar is removed, so taps before then are
	// ignored.
	lift.setTouchable(Touchable.disabled);
	lift.addListener(new ClickListener(){
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
		((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
		// It is disabled again on the first tap, so repeated taps during the 0.3 s zoom do not
		// queue extra level loads.
		lift.setTouchable(Touchable.disabled);
		// nextLevel
		Door68.this.addAction(Actions.sequence(
			Actions.scaleTo(1.3f, 1.3f, 0.3f),
			Actions.run(new Runnable(){
			    @Override
			    public void run() {
				Game.getInstance().loadLevel(Door69.class);
				PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
			    }
			})
		));
	    }
	});
	addActor(lift);
	
	liftArrow = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
	liftArrow.setPosition(203, 500);
	liftArrow.setTouchable(Touchable.disabled);
	// The arrow jumps instantly between y 420, 470 and 520 and pauses 0.3 s at each, so one cycle
	// takes 0.9 s before it restarts at 420.
	liftArrow.addAction(
		Actions.repeat(RepeatAction.FOREVER,
			Actions.sequence(
				Actions.moveTo(liftArrow.getX(), 420, 0),
				Actions.delay(0.3f),
				Actions.moveTo(liftArrow.getX(), 470, 0),
				Actions.delay(0.3f),
				Actions.moveTo(liftArrow.getX(), 520, 0),
				Actions.delay(0.3f)
			)
		)
	);
	addActor(liftArrow);
	
	// The door halves are added after the lift so they draw over it until they slide 100 units
	// aside.
	doorLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/068/doorLeft.jpg"));
	doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 163);
	doorLeft.setSize(100, 278);
	addActor(doorLeft);
	
	doorRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/068/doorRight.jpg"));
	doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 163);
	doorRight.setSize(100, 278);
	addActor(doorRight);
	
	// Added after the doors, the background draws over them and over the lift. It ignores touches,
	// so touches fall through to the actors added before it.
	background = new Background((Texture)ResourcesManager.getInstance().get("gfx/doors/068/background.jpg"));
	background.setTouchable(Touchable.disabled);
	background.setPosition(0, 200);
	addActor(background);
	
	// The bars are added last so they sit above the background and receive drags.
	crop01 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/068/horisontalCrop.png"));
	crop01.setPosition(123, 346);
	crop01.addListener(cropListener);
	addActor(crop01);
	
	crop02 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/068/horisontalCrop.png"));
	crop02.setPosition(123, 618);
	crop02.addListener(cropListener);
	addActor(crop02);
	
	crop03 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/068/verticalCrop.png"));
	crop03.setPosition(222, 348);
	crop03.addListener(cropListener);
	addActor(crop03);
    }
    
    /**
     * One listener serves all three bars, and endPoint is overwritten on each accepted touchDown,
     * so it only holds the release target of the current drag.
     */
    private DragListener cropListener = new DragListener() {
	private Vector2 endPoint = new Vector2();
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	    ((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
	    
	    final Actor target = event.getTarget();
	    
	    // Wider than tall means a horizontal bar. A drag must start within 20 units of either end,
	    // and the target becomes the opposite end 10 units in, at mid height. For example, a touch
	    // at x = width - 5 sets endPoint to (10, height/2). A touch in the middle returns false,
	    // so no drag starts and no touchUp follows.
	    if(target.getWidth() > target.getHeight()){
		if(x >= target.getWidth() - 20){
		    endPoint.set(10, target.getHeight()/2);
		}
		else if(x <= 20){
		    endPoint.set( target.getWidth() - 10, target.getHeight()/2);
		}
		else return false;
	    }
	    else{
		// For a vertical bar the same rule applies along y: a start near the top targets (width/2,
		// 10), and a start near the bottom targets (width/2, height - 10).
		if(y >= target.getHeight() - 20){
		    endPoint.set(target.getWidth()/2, 10);
		}
		else if(y <= 20){
		    endPoint.set(target.getWidth()/2, target.getHeight() - 10);
		}
		else return false;
	    }
	    
	    // Only accepted touches reach the DragListener base, which then tracks the drag.
	    return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	    super.touchUp(event, x, y, pointer, button);
	    final Actor target = event.getTarget();
	    // x and y are in the bar's own coordinates, so the release must land within 20 units of
	    // the end chosen in touchDown. A release elsewhere leaves the bar in place to be tried
	    // again.
	    if(endPoint.dst(x, y) <= 20){
		((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
		// The bar becomes untouchable at once so that, while fading, it cannot start another drag.
		target.setTouchable(Touchable.disabled);
		target.addAction(
			Actions.sequence(
				Actions.fadeOut(0.4f),
				Actions.run(new Runnable(){
				    @Override
				    public void run() {
					// Hiding happens after the 0.4 s fade, so the all-hidden check below passes
					// only when the last bar's fade finishes.
					target.setVisible(false);
					
					if(!crop01.isVisible() && !crop02.isVisible() && !crop03.isVisible()){
					    
					    ((Sound)ResourcesManager.getInstance().get("sfx/open.mp3")).play();
					    lift.setTouchable(Touchable.enabled);
					    
					    // Each half slides 100 units outward over 1 s, which matches its 100-unit
					    // width.
					    doorLeft.addAction(Actions.sequence(
						    Actions.moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1, Interpolation.exp10)
					    ));
					    doorRight.addAction(Actions.sequence(
						    Actions.moveTo(doorRight.getX() + 100, doorRight.getY(), 1, Interpolation.exp10)
					    ));
					}
				    }
				})
			)
		);
	    }
	}
    };
}
