/*
 * Runs a memory-pairs scene with twelve face-down tiles holding the numbers 1 to 6 twice each. A
 * tap turns a tile over; two turned tiles with the same number stay open, while a mismatched pair
 * turns back. The outer class builds the actors and keeps first, the tile turned up and waiting
 * for a partner. The inner Block handles its own taps, flip animation and number drawing, and it
 * reads and clears first. After each reveal, every tile in the blocks group is checked; when all
 * are open, the door halves slide apart and the lift can be tapped to zoom and load Door72.
 */
package com.taldavo.locked_doors.scenes.doors.list;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taldavo.locked_doors.Game;
import com.taldavo.locked_doors.entities.Background;
import com.taldavo.locked_doors.managers.PreferencesManager;
import com.taldavo.locked_doors.managers.ResourcesManager;
import com.taldavo.locked_doors.scenes.doors.GameScene;
import com.taldavo.locked_doors.scenes.doors.IGameScene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class Door71 extends GameScene implements IGameScene {

    private Image lift, liftArrow;      // UI
    private Image doorLeft;             // Левая створка
    private Image doorRight;            // Правая створка
    private Background background;      // Фон
    /**
     * Holds only Block actors, because the completion check casts every child to Block.
     */
    private Group blocks;               // Блоки на поле

    /**
     * Built once in the constructor and shared by all tiles to draw their numbers.
     */
    private BitmapFont font;            // Шрифт кода на плитке
    /**
     * null when no unmatched tile is waiting; otherwise the first tile of a pair that still needs
     * its second.
     */
    private Block first;                // Первый открытый квадрат

    public Door71() {
        font = new BitmapFont(Gdx.files.internal("font/default.fnt"), new TextureRegion(ResourcesManager.getInstance().getCached("font/default.png")), false);
    }

    @Override
    public void create() {
        setScale(1.0f);
        setOrigin(240, 500);
        getInventory().setLevelIndex(71);
        // Cleared so a fresh create never pairs a tile with one left from an earlier layout.
        first = null;

        lift = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/lift.jpg"));
        lift.setPosition(123, Game.HEIGHT - lift.getHeight() - 136);
        lift.setTouchable(Touchable.disabled);
        lift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ((Sound) ResourcesManager.getInstance().get("sfx/bell.mp3")).play();
                lift.setTouchable(Touchable.disabled);
                // The next level loads only after the zoom ends, and the lift was disabled above
                // so this cannot run twice.
                addAction(sequence(scaleTo(1.3f, 1.3f, 0.3f), run(new Runnable() {
                    @Override
                    public void run() {
                        Game.getInstance().loadLevel(Door72.class);
                        PreferencesManager.getInstance().setDoorAsComplete(getInventory().getLevel());
                    }
                })));
            }
        });
        addActor(lift);

        liftArrow = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/liftArrow.png"));
        liftArrow.setPosition(203, 500);
        liftArrow.setTouchable(Touchable.disabled);
        // Zero-duration moves make the arrow jump between y 420, 470 and 520, pausing 0.3 seconds
        // at each, forever.
        liftArrow.addAction(repeat(RepeatAction.FOREVER, sequence(moveTo(liftArrow.getX(), 420, 0), delay(0.3f), moveTo(liftArrow.getX(), 470, 0), delay(0.3f), moveTo(liftArrow.getX(), 520, 0), delay(0.3f))));
        addActor(liftArrow);

        doorLeft = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/071/doorLeft.png"));
        doorLeft.setPosition(141, Game.HEIGHT - doorLeft.getHeight() - 161);
        addActor(doorLeft);

        doorRight = new Image((Texture) ResourcesManager.getInstance().get("gfx/doors/071/doorRight.png"));
        doorRight.setPosition(240, Game.HEIGHT - doorRight.getHeight() - 161);
        addActor(doorRight);

        // Drawn over the lift and doors, and with touch disabled it lets taps pass through.
        background = new Background((Texture) ResourcesManager.getInstance().get("gfx/doors/071/background.jpg"));
        background.setTouchable(Touchable.disabled);
        background.setPosition(0, 200);
        addActor(background);

        // Added after the background, so the tiles draw above it and catch taps.
        blocks = new Group();
        addActor(blocks);

        // The tiles sit on a grid with x at 30, 140, 250 and 360 and y from 240 to 660 in steps of
        // 140. The middle two rows use only the outer columns, giving twelve tiles. The 1s, for
        // instance, are at (30, 240) and (30, 520).
        Block block01 = new Block(1);
        block01.setPosition(30, 240);
        blocks.addActor(block01);

        Block block02 = new Block(4);
        block02.setPosition(140, 240);
        blocks.addActor(block02);

        Block block03 = new Block(2);
        block03.setPosition(250, 240);
        blocks.addActor(block03);

        Block block04 = new Block(6);
        block04.setPosition(360, 240);
        blocks.addActor(block04);

        Block block05 = new Block(3);
        block05.setPosition(30, 380);
        blocks.addActor(block05);

        Block block06 = new Block(5);
        block06.setPosition(360, 380);
        blocks.addActor(block06);

        Block block07 = new Block(1);
        block07.setPosition(30, 520);
        blocks.addActor(block07);

        Block block08 = new Block(4);
        block08.setPosition(360, 520);
        blocks.addActor(block08);

        Block block09 = new Block(5);
        block09.setPosition(30, 660);
        blocks.addActor(block09);

        Block block10 = new Block(3);
        block10.setPosition(140, 660);
        blocks.addActor(block10);

        Block block11 = new Block(2);
        block11.setPosition(250, 660);
        blocks.addActor(block11);

        Block block12 = new Block(6);
        block12.setPosition(360, 660);
        blocks.addActor(block12);
    }

    // Класс для блоков, которые надо перевернуть
    private class Block extends Image {
        /**
         * The number shown when the tile is face up, compared by the pairing step.
         */
        public int code;
        /**
         * isOpened marks a tile as matched for good. isFlipped says whether its face is up, and so
         * whether draw shows the number.
         */
        public boolean isOpened, isFlipped;

        private Block(int targetCode) {
            super((Texture) ResourcesManager.getInstance().get("gfx/doors/071/block.png"));
            code = targetCode;
            isOpened = false;
            // A centre origin makes the horizontal squash in flip shrink toward the middle of the
            // tile.
            setOrigin(getWidth() / 2, getHeight() / 2);
            final Block block = this;
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Matched tiles ignore taps, as do the tile already waiting as first and a
                    // tile still turning, so a tile cannot be paired with itself.
                    if (!isOpened && !block.equals(first) && !block.hasActions()) {
                        ((Sound) ResourcesManager.getInstance().get("sfx/tap.mp3")).play();
                        flip();
                    }
                }
            });
            isFlipped = false;
        }

        // Переворачивание блока
        private void flip() {
            // Turning face down squashes the tile to 20 percent width over 0.1 seconds, hides the
            // number at the narrowest point, then widens it back. The pairing step calls this on
            // both tiles of a mismatch.
            if (isFlipped) {
                addAction(sequence(scaleTo(0.2f, 1.0f, 0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        isFlipped = false;
                    }
                }), scaleTo(1.0f, 1.0f, 0.1f)));
            } else {
                // Turning face up works the same way but shows the number, then runs the pairing
                // step after the full 0.2 seconds.
                final Block block = this;
                addAction(sequence(scaleTo(0.2f, 1.0f, 0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        isFlipped = true;
                    }
                }), scaleTo(1.0f, 1.0f, 0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        // On the first tile of a pair, it is remembered and the step waits. On the
                        // second, equal codes, such as two 4s, mark both matched; different codes,
                        // such as 4 and 2, turn both back. In either case first is then cleared
                        // for the next pair.
                        if (first == null) {
                            first = block;
                        } else {
                            if (first.code == block.code) {
                                first.isOpened = true;
                                block.isOpened = true;
                            } else {
                                // Both tiles are face up at this point, so each flip takes the
                                // face-down branch.
                                first.flip();
                                block.flip();
                            }
                            first = null;
                        }
                        // Runs after every reveal but can pass only on the reveal that matches the
                        // last pair, since a tile held as first is not yet opened.
                        boolean isComplete = true;
                        for (Actor a : blocks.getChildren()) {
                            if (!((Block)a).isOpened)
                                isComplete = false;
                        }
                        if (isComplete) {
                            ((Sound) ResourcesManager.getInstance().get("sfx/open.mp3")).play();
                            // The lift stays disabled from create until every pair is matched.
                            lift.setTouchable(Touchable.enabled);
                            doorLeft.addAction(sequence(moveTo(doorLeft.getX() - 100, doorLeft.getY(), 1.0f, Interpolation.exp10)));
                            doorRight.addAction(sequence(moveTo(doorRight.getX() + 100, doorRight.getY(), 1.0f, Interpolation.exp10)));
                        }
                    }
                })));
            }
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The number is drawn at fixed offsets of 32 and 60 from the tile corner and ignores
            // the squash, which is why isFlipped changes at the narrowest moment of the turn.
            super.draw(batch, parentAlpha);
            if (isFlipped) {
                font.draw(batch, "" + code, getX() + 32, getY() + 60);
            }
        }
    }

}
