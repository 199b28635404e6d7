/*
 * Base of everything in Game's element list: each tick Game calls cycle, then draws with a zero
 * view offset; each subclass decides whether mapX and mapY mark a corner or the centre.
 */
package com.zalsavel.leitingzhanjibaidu;

import javax.microedition.lcdui.Graphics;

/**
 * Anything placed on the map that the game cycles and draws each tick. The game drops it once
 * bDead is set.
 */
public abstract class MapElement {
	public int mapX, mapY;
	public boolean bDead;

	public abstract void cycle();

	public abstract void draw(Graphics g, int viewMapX, int viewMapY, int uiWidth,
			int uiHeight);

	public abstract boolean isInScreen(int x, int y, int width, int height);
}
