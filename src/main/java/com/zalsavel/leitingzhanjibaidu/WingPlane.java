/*
 * Runs an escort plane that enters from the bottom of the screen, climbs to a scaled target point
 * and then fires upward. Positions use a 480x800 design space scaled to Game.uiWidth and uiHeight.
 * cycle() moves the plane, switches its invulnerability and fires bombs. Once the plane is above
 * 350/800 of the screen height, it also drives a shared blast counter in Game, and draw() reads
 * that counter to hide the plane.
 */
package com.zalsavel.leitingzhanjibaidu;

import com.zalsavel.common.Tool;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * mapX and mapY mark the centre of the body, so drawing and the blast positions subtract half the
 * body size.
 */
public class WingPlane extends MapElement {
	public int tileNum = 2;
	boolean bInScreen = true;

	Image wingPlaneImg;
	public int tileWidth, tileHeight;
	public int bodyWidth, bodyHeight;

	int targetX, targetY;
	
	public int rectWidth, rectHeight;
	public int dX, dY;
	
	int hp;
	
	private boolean unbeatable;
	private int blastTime;

	public WingPlane(byte wingNum, int mapx, int mapy, Image wingPlaneImg) {
		this.wingPlaneImg = wingPlaneImg;

		// The image holds tileNum frames side by side, so each frame is the image width divided by
		// tileNum.
		tileWidth = wingPlaneImg.getWidth() / tileNum;
		tileHeight = wingPlaneImg.getHeight();

		bodyWidth = tileWidth;
		bodyHeight = tileHeight;
		
		// target position the plane flies up to
		targetX = Game.uiWidth * mapx / 480;
		// For example, with uiHeight 1600 and mapy 400, targetY is 800.
		targetY = Game.uiHeight * mapy / 800;

		// start at the bottom of the screen
		mapY = Game.uiHeight * 800 / 800;

		// The hit rectangle is half the body size, inset by a quarter on each side, so it sits
		// centred on the body.
		rectWidth = bodyWidth / 2;
		rectHeight = bodyHeight / 2;
		dX = bodyWidth / 4;
		dY = bodyHeight / 4;
		
		hp = 3;
		
		unbeatable = false;
	}

	/**
	 * Update plane position.
	 */
	@Override
	public void cycle() {
		// A larger mapY is lower on screen, so the plane climbs 10 pixels per cycle and stays
		// unbeatable until it reaches targetY.
		if (mapY > targetY) {
			mapX = targetX;
			mapY = mapY - 10;
			unbeatable = true;
		} else {
			unbeatable = false;
			setBombs();
		}
		
		if (mapY < Game.uiHeight * 350 / 800) {
			Game.instance.setbWPBlast(true);
			
			// The blast is spawned on only one value of the shared counter, so it appears once.
			if (Game.instance.getWpBlastTime() == 5) {
				Blast blast = new Blast((byte) 0, Game.blastImgs[0],
						Game.BLAST_TILE_NUMS[0]);
				blast.setPos(
						mapX + ((tileWidth - blast.tileWidth) >> 1)
								- bodyWidth / 2,
						mapY
								+ ((tileHeight - blast.tileHeight) >> 1)
								- bodyHeight / 2);
				Game.addBlast(blast);
			}
		}
	}

	/**
	 * Be destroyed
	 */
	public void die() {
		hp = 0;
		
		bDead = true;
		blast();
	}

	/**
	 * Show blast.
	 */
	private void blast() {
		byte blastIdx = 0;
		Blast blast = new Blast(blastIdx, Game.blastImgs[blastIdx],
				Game.BLAST_TILE_NUMS[blastIdx]);
		blast.setPos(
				mapX + ((tileWidth - blast.tileWidth) >> 1)
						- bodyWidth / 2,
				mapY + ((tileHeight - blast.tileHeight) >> 1)
						- bodyHeight / 2);
		Game.addBlast(blast);

		if (Game.bSoundOn) {
			Game.instance.sp.play(Game.instance.soundPoolMap.get(1), 1, 1, 0, 0, 1);
		}

	}

	@Override
	public void draw(Graphics g, int viewMapX, int viewMapY, int uiWidth,
			int uiHeight) {
		int x = mapX - viewMapX;
		int y = mapY - viewMapY;
		
		// (Tool.countTimes / 2) % 2 switches between the two frames every two ticks.
		if (Game.instance.getWpBlastTime() < 10)
			Tool.drawTile(g, wingPlaneImg, (Tool.countTimes / 2) % 2, tileWidth,
					tileHeight, 0, x - bodyWidth / 2,
					y - bodyHeight / 2);

	}

	@Override
	public boolean isInScreen(int x, int y, int width, int height) {
		return false;
	}

	public void setBombs() {
		// On every tenth tick, two upward bombs (dy -12) leave 9 pixels either side of centre.
		if (Tool.countTimes%10 == 0) {
			Game.bomb = new Bomb((byte) 3, (byte) 1,
					Game.bombImgs[3], 2, 0.0f, -12.0f);
			Game.bomb.setPos(
					mapX - 9,
					mapY  - bodyHeight / 2);
			Game.addBomb(Game.bomb);
		}
		if (Tool.countTimes%10 == 0) {
			Game.bomb = new Bomb((byte) 3, (byte) 1,
					Game.bombImgs[3], 2, 0.0f, -12.0f);
			Game.bomb.setPos(
					mapX + 9,
					mapY  - bodyHeight / 2);
			Game.addBomb(Game.bomb);
		}

	}

	public boolean isUnbeatable() {
		return unbeatable;
	}

	public void setUnbeatable(boolean unbeatable) {
		this.unbeatable = unbeatable;
	}
	
	public void setTargetY(int targetY)
	{
		this.targetY = Game.uiHeight * targetY / 800;
	}
	
}
