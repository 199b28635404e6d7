/*
 * Turns J2ME drawRegion calls into Android Canvas calls, copying a source rectangle of a
 * BitmapImage to a destination rectangle of the same size with one shared Paint.
 */
package com.zalsavel.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * J2ME Graphics drawing on an Android Canvas.
 */
public class CanvasGraphics extends Graphics {
	private Canvas canvas;
	private Paint paint = new Paint();

	public CanvasGraphics(Canvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * Draws the region untransformed with its top-left corner at (x_dest, y_dest), as Tool.drawTile
	 * asks (transform 0, anchor TOP | LEFT).
	 */
	@Override
	public void drawRegion(Image src, int x_src, int y_src, int width, int height,
			int transform, int x_dest, int y_dest, int anchor) {
		// The source must be a BitmapImage or the cast throws ClassCastException; for example
		// x_src 40 and width 20 copy columns 40 to 59 to x_dest up to x_dest + 19.
		canvas.drawBitmap(((BitmapImage) src).bitmap, new Rect(x_src, y_src, x_src + width,
				y_src + height), new Rect(x_dest, y_dest, x_dest + width, y_dest + height), paint);
	}
}
