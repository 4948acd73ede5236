/*
 * Runs a small platformer inside the scene. Tiles are built from map into the blocks group, the
 * player moves with three on-screen buttons, and Player.act applies gravity, moves the player and
 * resolves collisions against the other tiles every frame. Water or spikes reset the inventory and
 * reload the scene. Touching the key passes it to the inventory, and touching the lock while the
 * active cell holds a key empties that cell and fades in the hidden escape tile. Tapping that tile
 * zooms the scene and loads Door70.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Entity;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.managers.SceneManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IFullscreenAdsScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

public class Door69 extends GameScene implements IGameScene, IFullscreenAdsScene{
    private Group blocks;
    private Block escapeBlock;
    private Player player;
    private Image sky;
    private Image buttonLeft;
    private Image buttonRight;
    private Image buttonUp;
    
    /*
     * 0 = nothing 
     * 1 = ground
     * 2 = ground_grass
     * 3 = water
     * 4 = spikes
     * 5 = lock
     * 6 = key 
     * 7 = hero
     * 8 = escape
     */
    private int[][] map = {
	    {0, 0, 0, 0, 0, 0, 0, 0}, 
	    {6, 0, 0, 0, 0, 8, 0, 0},
	    {2, 0, 2, 0, 0, 1, 0, 0},
	    {0, 0, 0, 0, 0, 0, 0, 2},
	    {7, 0, 0, 0, 0, 0, 0, 0},
	    {0, 0, 2, 2, 4, 2, 2, 0},
	    {0, 0, 0, 1, 1, 0, 5, 0},
	    {1, 1, 3, 3, 3, 3, 1, 2},
	    {0, 0, 0, 0, 0, 0, 0, 0},
	    {0, 0, 0, 0, 0, 0, 0, 0}
    };

    @Override
    public void create(){
        setScale(1);
	setOrigin(240, 500);
	
	getInventory().setLevelIndex(69);
	
	sky = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/sky.jpg"));
	sky.setSize(480, 500);
	sky.setPosition(0, 340);
	addActor(sky);
	
	buttonLeft = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/buttonLeft.png"));
	buttonLeft.setPosition(25, 225);
	buttonLeft.setSize(80, 80);
	buttonLeft.addListener(new ClickListener(){
	    @Override
	    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Left uses the same speed magnitude as right. setScaleX(-1) mirrors the sprite around its
		// bottom-centre origin, so it turns in place.
		player.speed.x = -200;
		player.setScaleX(-1);
		return super.touchDown(event, x, y, pointer, button);
	    }
	    
	    @Override
	    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Releasing stops horizontal motion only; vertical speed is untouched, so a jump in
		// progress carries on.
		player.speed.x = 0;
		super.touchUp(event, x, y, pointer, button);
	    }
	});
	addActor(buttonLeft);
	
	buttonRight = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/buttonRight.png"));
	buttonRight.setPosition(125, 225);
	buttonRight.setSize(80, 80);
	buttonRight.addListener(new ClickListener(){
	    @Override
	    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
		player.speed.x = 200;
		player.setScaleX(1);
		return super.touchDown(event, x, y, pointer, button);
	    }
	    
	    @Override
	    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
		player.speed.x = 0;
		super.touchUp(event, x, y, pointer, button);
	    }
	});
	addActor(buttonRight);
	
	buttonUp = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/buttonUp.png"));
	buttonUp.setPosition(375, 225);
	buttonUp.setSize(80, 80);
	buttonUp.addListener(new ClickListener(){
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
		((Sound)ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
		// jump ignores the tap unless the player is standing on a tile.
		player.jump();
	    }
	});
	addActor(buttonUp);
	
	blocks = new Group();
	// Tile and player coordinates below are relative to this group, which is shifted 200 units up
	// in the scene.
	blocks.setPosition(0, 200);
	addActor(blocks);

	// i counts rows from the bottom while map lists them from the top, so map[9 - i] flips the
	// grid; each cell is 60 units. For example, the hero at map row 4, column 0 gives i = 5, so it
	// starts at (0, 300) in the group.
	for(int i = 0; i < 10; i++){
	    for(int j = 0; j < 8; j++){
		Actor block = null;
		
		switch(map[9 - i][j]){
		case 1:
		    block = new Block((Texture)ResourcesManager.getInstance().get("gfx/doors/069/block.png"));
		    block.setName("ground");
		    break;
		case 2:
		    block = new Block((Texture)ResourcesManager.getInstance().get("gfx/doors/069/ground.png"));
		    block.setName("groundGrass");
		    break;
		case 3:
		    block = new Block((Texture)ResourcesManager.getInstance().get("gfx/doors/069/water.png"));
		    block.setName("water");
		    break;
		case 4:
		    block = new Block((Texture)ResourcesManager.getInstance().get("gfx/doors/069/spikes.png"));
		    // Block bounds use the actor's size, so this 50-unit height makes the spikes'
		    // collision box shorter than a full cell.
		    block.setHeight(50);
		    block.setName("spikes");
		    break;
		case 5:
		    block = new Block((Texture)ResourcesManager.getInstance().get("gfx/doors/069/lock_green.png"));
		    block.setName("lock");
		    break;
		case 6:
		    block = new Key((Texture)ResourcesManager.getInstance().get("gfx/doors/069/key_green.png"));
		    block.setName("key");
		    break;
		case 7:
		    // player is only assigned when map contains a 7, and the button listeners read it
		    // directly.
		    player = new Player();
		    player.setPosition(j * 60, i * 60);
		    blocks.addActor(player);
		    break;
		case 8:
		    escapeBlock = new Block((Texture)ResourcesManager.getInstance().get("gfx/doors/069/bonus.png"));
		    // A bottom-centre origin keeps the squash-and-stretch pulse anchored to the tile's
		    // base.
		    escapeBlock.setOrigin(escapeBlock.getWidth()/2, 0);
		    escapeBlock.addAction(
			    Actions.repeat(RepeatAction.FOREVER,
				    Actions.sequence(
					    Actions.scaleTo(1.1f, 0.8f, 0.3f, Interpolation.sineOut),
					    Actions.scaleTo(1, 1, 0.3f, Interpolation.sineOut)
				    )
			    )
		    );
		    escapeBlock.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
			    ((Sound)ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
			    // It is disabled on the first tap so the 0.3 s zoom cannot be started twice.
			    escapeBlock.setTouchable(Touchable.disabled);
			    // nextLevel
			    Door69.this.addAction(Actions.sequence(
				    Actions.scaleTo(1.3f, 1.3f, 0.3f),
				    Actions.run(new Runnable(){
					@Override
					public void run() {
					    Game.getInstance().loadLevel(Door70.class);
					    PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
					}
				    })
			    ));
			}
		    });
		    // The tile starts hidden, and only the lock branch in Player.act shows it. Its name
		    // "escape" makes both collision passes skip it, so it can be tapped but never collided
		    // with.
		    escapeBlock.setVisible(false);
		    escapeBlock.setPosition(j * 60, i * 60);
		    escapeBlock.setName("escape");
		    blocks.addActor(escapeBlock);
		    break;
		}
		
		if(block != null){
		    block.setPosition(j * 60, i * 60);
		    blocks.addActor(block);
		}
	    }
	}
    }
    
    /**
     * Block keeps one Rectangle and refills it from the current position and size on each call, so
     * a caller must use the result before asking again.
     */
    private class Block extends Image implements IPhysical{
	/**
	 * The horizontal pass sets this flag when the player hits the block side-on, and the vertical
	 * pass skips such blocks in the same frame.
	 */
	private boolean isTouched = false;
	private Rectangle bounds = new Rectangle(0, 0, getWidth(), getHeight());
	
	private Block(Texture texture) {
	    super(texture);
	}

	@Override
	public Rectangle getPhysicalBounds() {
	    return bounds.set(getX(), getY(), getWidth(), getHeight());
	}

	@Override
	public boolean isTouched() {
	    return isTouched;
	}

	@Override
	public void setTouched(boolean value) {
	    isTouched = value;
	}
    }
    
    /**
     * Three walk frames are children of this group, and exactly one is visible at a time. speed is
     * written by the buttons and by jump, and act integrates it.
     */
    private class Player extends Group implements IPhysical{
	private Image fr01;
	private Image fr02;
	private Image fr03;
	
	private float animationTimer = 0;
	
        private float gravity = -1000;
	public Vector2 speed = new Vector2();
        private boolean isOnGround = false;
	private IPhysical currentGround;
	private Rectangle bounds;
	
	private Player(){
	    fr01 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/walk01.png"));
	    addActor(fr01);
	    
	    fr02 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/walk02.png"));
	    fr02.setVisible(false);
	    addActor(fr02);
	    
	    fr03 = new Image((Texture)ResourcesManager.getInstance().get("gfx/doors/069/walk03.png"));
	    fr03.setVisible(false);
	    addActor(fr03);
	    
	    setSize(fr01.getWidth(), fr01.getHeight());
	    setOrigin(getWidth()/2, 0);
	    
	    bounds = new Rectangle(0, 0, getWidth(), getHeight());
	}
	
	@Override
	public void act(float delta) {
	    super.act(delta);
	    
	    if(Math.abs(speed.x) > 0){
		animationTimer += delta;
		
		// While moving, the visible frame advances every 0.1 s in the order 1, 2, 3, 1. When the
		// player stops, frame 1 is shown again.
		if(animationTimer >= 0.1f){
		    animationTimer = 0;
		    
		    if(fr01.isVisible()){
			fr01.setVisible(false);
			fr02.setVisible(true);
		    }
		    else if(fr02.isVisible()){
			fr02.setVisible(false);
			fr03.setVisible(true);
		    }
		    else if(fr03.isVisible()){
			fr03.setVisible(false);
			fr01.setVisible(true);
		    }
		}
	    }
	    else
		if(!fr01.isVisible()){ //Reset animation when stop
		    fr01.setVisible(true);
		    fr02.setVisible(false);
		    fr03.setVisible(false);
		}
	    
	    // Gravity only builds speed while the player is airborne; on the ground speed.y stays at
	    // the zero set on landing.
	    if(!isOnGround) speed.add(0, gravity * delta);
	    
	    // playerBounds is the shared bounds object. It is filled here before the move and not
	    // refreshed afterwards, so every check this frame uses the pre-move box.
	    Rectangle playerBounds = getPhysicalBounds();
	    Rectangle blockBounds = null;
	    
	    // At 200 units/s and a 1/60 s frame, the player moves about 3.3 units.
	    moveBy(speed.x * delta, speed.y * delta);
	    
	    if(getX() < 0)
		setX(0);
	    // Whenever the right edge passes 480, x is set to 420.
	    if(getX() + getWidth() > 480)
		setX(420);
	    
	    for(Actor actor : blocks.getChildren()){
		// The player, hidden tiles and the escape tile are skipped. Touched flags are cleared for
		// every other tile here, so they only describe this frame.
		if(actor.equals(this) || !(actor instanceof IPhysical) || !actor.isVisible() || actor.getName().equals("escape")) continue;
		((IPhysical)actor).setTouched(false);
		blockBounds = ((IPhysical)actor).getPhysicalBounds();
		
		if(playerBounds.overlaps(blockBounds)){
		    // Horizontal collision
		    if(Math.abs(speed.x) > 0f && playerBounds.y <= blockBounds.y){
			((IPhysical)actor).setTouched(true);
			// A side hit needs horizontal motion and the player's bottom at or below the block's
			// bottom; landing from above is left to the vertical pass. Speed is zeroed and the
			// player is pushed out by the overlap plus 5 units. Because the buttons set speed only
			// on touchDown, the player stays stopped even while a button is still held.
			speed.x = 0;
			
			if(playerBounds.x <= blockBounds.x)
			    moveBy(-(playerBounds.x + playerBounds.width - blockBounds.x) - 5, 0);
			else
			    moveBy(blockBounds.x + blockBounds.width - playerBounds.x + 5, 0);
		    }
		    
		    // Key pickup
		    if(actor instanceof Key){
			((Key)actor).pushToInventory();
		    }
		    
		    // spikes & water
		    if(actor.getName().equals("water") || actor.getName().equals("spikes")){
			// Either water or spikes ends the attempt at once.
			getInventory().reset();
			SceneManager.getInstance().reload();
		    }
		    
		    // Unlock: reveal escape block
		    if(	actor.getName().equals("lock") 
			&& 
			getInventory().getActiveCell() != null 
			&& 
			getInventory().getActiveCell().getEntity() instanceof Key
		    ){ 
			getInventory().getActiveCell().reset();
			
			// Alpha is set to 0 before the tile is shown, so the 0.5 s fade starts from invisible.
			escapeBlock.setColor(1f, 1f, 1f, 0f);
			escapeBlock.setVisible(true);
			escapeBlock.addAction(Actions.fadeIn(0.5f));
		    }
		}
	    }
	    
	    //If no ground - fall
	    if(currentGround != null && !currentGround.getPhysicalBounds().overlaps(playerBounds)){
		// Ground contact is tested against the pre-move box. Once the player has walked off its
		// tile, it is airborne and gravity resumes on the next frame.
		isOnGround = false;
		currentGround = null;
	    }
	    
	    // Vertical collision
	    if(!isOnGround)
		for(Actor actor : blocks.getChildren()){
		    // This pass runs only while the player is airborne, and it skips tiles already handled
		    // as side hits this frame.
		    if(actor.equals(this) || !(actor instanceof IPhysical) || !actor.isVisible() || actor.getName().equals("escape") || ((IPhysical)actor).isTouched()) continue;
		    blockBounds = ((IPhysical)actor).getPhysicalBounds();
		    
		    if(playerBounds.overlaps(blockBounds)){
			// A bottom above the block's bottom means a landing. The player is set 1 unit into the
			// block because Rectangle.overlaps ignores edges that only touch, and the ground check
			// above needs a real overlap. For example, a tile at y 60 with height 60 gives y 119.
			// Otherwise it is a head bump, and the player is placed 5 units below the block.
			if(playerBounds.y > blockBounds.y){
			    setY(blockBounds.y + blockBounds.height - 1);
			    isOnGround = true;
			    currentGround = (IPhysical)actor;
			}
			else
			    setY(blockBounds.y - playerBounds.height - 5);
			
			speed.y = 0;
		    }
		}
	}
	
	public void jump(){
	    if(isOnGround){
		// With gravity at -1000, a 500 launch peaks after 0.5 s at about 125 units, just over two
		// cells. The 5-unit lift clears the 1-unit landing overlap, so the vertical pass does not
		// land the player again at once.
		speed.y = 500;
		setY(getY() + 5);
		isOnGround = false;
	    }
	}

	@Override
	public Rectangle getPhysicalBounds() {
	    // The collision box is inset 15 units on each side and trimmed 10 at the top, so the
	    // sprite's edges can pass slightly over tiles.
	    return bounds.set(getX() + 15, getY(), getWidth() - 30, getHeight() - 10);
	}

	@Override
	public boolean isTouched() {
	    // The player never reports itself touched, and setTouched does nothing for it.
	    return false;
	}

	@Override
	public void setTouched(boolean value) {}
    }
    
    /**
     * The key is built with an empty ClickListener. Its bounds are refilled from its position on
     * each call, and it is never marked touched.
     */
    private class Key extends Entity implements IPhysical{
	private Rectangle physicalBounds = new Rectangle();
	
	public Key(Texture texture) {
	    super(texture, new ClickListener());
	}
	
	@Override
	public Rectangle getPhysicalBounds() {
	    return physicalBounds.set(getX(), getY(), getWidth(), getHeight());
	}
	@Override
	public boolean isTouched() {
	    return false;
	}
	@Override
	public void setTouched(boolean value) {}
    }
    
    /**
     * Positions come from getX and getY, so every implementation here returns bounds in the blocks
     * group's coordinates.
     */
    public interface IPhysical{
	public Rectangle getPhysicalBounds();
	public boolean isTouched();
	public void setTouched(boolean value);
    }
}
