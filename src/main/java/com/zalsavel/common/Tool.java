/*
 * Holds the shared tick counter that animations read and a helper that cuts one frame out of a
 * horizontal tile strip.
 */
package com.zalsavel.common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Tool {
	// ticks of the game so far; the game steps it once a tick
	public static int countTimes;

	/**
	 * Draws frame number frame of a horizontal strip of tiles with its top-left corner at (x, y).
	 */
	public static void drawTile(Graphics g, Image image, int frame, int tileWidth,
			int tileHeight, int transform, int x, int y) {
		// Frame n starts at n * tileWidth on row 0; for example frame 2 of 16-pixel tiles covers
		// columns 32 to 47.
		g.drawRegion(image, frame * tileWidth, 0, tileWidth, tileHeight, transform, x, y,
				Graphics.TOP | Graphics.LEFT);
	}
}
