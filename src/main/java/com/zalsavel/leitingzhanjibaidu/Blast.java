/*
 * An explosion that moves one strip frame forward per Game tick and marks itself dead after the
 * last frame, so Game drops it; unlike Bomb it is placed by its top-left corner.
 */
package com.zalsavel.leitingzhanjibaidu;

import com.zalsavel.common.Tool;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An explosion: shows its strip frame by frame once, then is dead.
 */
public class Blast extends MapElement {
	Image blastImg;
	int tileNum;
	public int tileWidth, tileHeight;
	int frame;

	public Blast(byte index, Image blastImg, int tileNum) {
		this.blastImg = blastImg;
		this.tileNum = tileNum;
		// The strip holds tileNum equal frames side by side; for example a 100-pixel strip with 5
		// frames gives 20-pixel tiles.
		tileWidth = blastImg.getWidth() / tileNum;
		tileHeight = blastImg.getHeight();
	}

	/**
	 * Places the top-left corner.
	 */
	public void setPos(int x, int y) {
		mapX = x;
		mapY = y;
	}

	@Override
	public void cycle() {
		// With tileNum 5, frames 0 to 4 are drawn; the fifth cycle reaches 5 and sets bDead, and
		// Game removes it in that same tick before anything is drawn.
		frame++;
		if (frame >= tileNum) {
			bDead = true;
		}
	}

	@Override
	public void draw(Graphics g, int viewMapX, int viewMapY, int uiWidth,
			int uiHeight) {
		Tool.drawTile(g, blastImg, frame, tileWidth, tileHeight, 0, mapX - viewMapX,
				mapY - viewMapY);
	}

	@Override
	public boolean isInScreen(int x, int y, int width, int height) {
		return mapX + tileWidth > x && mapX < x + width && mapY + tileHeight > y
				&& mapY < y + height;
	}
}
