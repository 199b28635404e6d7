/*
 * A projectile that keeps float positions so fractional speeds add up, moves once per tick, and
 * kills itself when its box leaves the Game.uiWidth by uiHeight screen; unlike Blast it is placed
 * and drawn by its centre.
 */
package com.zalsavel.leitingzhanjibaidu;

import com.zalsavel.common.Tool;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A bomb: moves by its speed each cycle and is dead once off the screen.
 */
public class Bomb extends MapElement {
	Image bombImg;
	int tileNum;
	int tileWidth, tileHeight;
	/**
	 * Sub-pixel position; mapX and mapY hold truncated copies of it.
	 */
	float posX, posY;
	float speedX, speedY;

	public Bomb(byte type, byte owner, Image bombImg, int tileNum, float speedX,
			float speedY) {
		this.bombImg = bombImg;
		this.tileNum = tileNum;
		this.speedX = speedX;
		this.speedY = speedY;
		tileWidth = bombImg.getWidth() / tileNum;
		tileHeight = bombImg.getHeight();
	}

	/**
	 * Places the centre.
	 */
	public void setPos(int x, int y) {
		posX = mapX = x;
		posY = mapY = y;
	}

	@Override
	public void cycle() {
		posX += speedX;
		posY += speedY;
		// The int cast truncates toward zero, so -0.5 becomes 0, not -1.
		mapX = (int) posX;
		mapY = (int) posY;
		// The check uses Game's live screen size, whatever view offset draw is later given.
		if (!isInScreen(0, 0, Game.uiWidth, Game.uiHeight)) {
			bDead = true;
		}
	}

	@Override
	public void draw(Graphics g, int viewMapX, int viewMapY, int uiWidth,
			int uiHeight) {
		// The frame changes every two ticks; for example countTimes 7 with 3 tiles gives (7 / 2) %
		// 3 = 0.
		Tool.drawTile(g, bombImg, (Tool.countTimes / 2) % tileNum, tileWidth, tileHeight,
				0, mapX - viewMapX - tileWidth / 2, mapY - viewMapY - tileHeight / 2);
	}

	@Override
	public boolean isInScreen(int x, int y, int width, int height) {
		// The box is centred on mapX; for example a 10-wide tile at mapX 0 spans -5 to 4, so it
		// counts as on screen until mapX reaches -5.
		int left = mapX - tileWidth / 2;
		int top = mapY - tileHeight / 2;
		return left + tileWidth > x && left < x + width && top + tileHeight > y
				&& top < y + height;
	}
}
