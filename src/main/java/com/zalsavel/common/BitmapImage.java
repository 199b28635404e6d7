/*
 * Lets J2ME drawing code use an Android Bitmap as an Image: its size is read from the bitmap, and
 * CanvasGraphics unwraps the public field to draw it.
 */
package com.zalsavel.common;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Image;

/**
 * A J2ME Image backed by an Android Bitmap.
 */
public class BitmapImage extends Image {
	public Bitmap bitmap;

	public BitmapImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
