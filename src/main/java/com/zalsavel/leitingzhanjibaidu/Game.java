/*
 * The game's single view: its constructor loads sounds and images and stores itself in the static
 * instance, which the static add helpers use. The first layout size spawns two WingPlanes.
 * Attaching to a window starts a tick that reposts itself every TICK_TIME milliseconds on the UI
 * thread, and detaching stops it. Each tick cycles the elements, removes dead ones and
 * invalidates, so onDraw paints them over black. The wing-plane blast timer only advances while
 * setbWPBlast(true) holds.
 */
package com.zalsavel.leitingzhanjibaidu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;

import com.zalsavel.common.BitmapImage;
import com.zalsavel.common.CanvasGraphics;
import com.zalsavel.common.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's view. While it is shown it ticks about 20 times a second: it cycles every element,
 * drops the dead ones and redraws.
 */
public class Game extends View implements Runnable {
	/**
	 * Delay in milliseconds between ticks; the Robolectric harnesses advance the main Looper by
	 * this same amount per tick.
	 */
	public static final int TICK_TIME = 50;
	public static final int[] BLAST_TILE_NUMS = { 5 };

	/**
	 * Set in onSizeChanged; Bomb's off-screen check reads them, so they are 0 until the first
	 * layout.
	 */
	public static int uiWidth, uiHeight;
	/**
	 * Set by the constructor; the static add helpers throw NullPointerException before any Game
	 * exists, and a second Game replaces the first.
	 */
	public static Game instance;
	public static boolean bSoundOn = true;
	public static Image[] blastImgs;
	/**
	 * Only slot 3 is loaded here; the other slots stay null.
	 */
	public static Image[] bombImgs = new Image[4];
	public static Bomb bomb;

	public SoundPool sp;
	/**
	 * Maps sound key 1 to the id that SoundPool.load returned.
	 */
	public HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();

	Vector<MapElement> elements = new Vector<MapElement>();
	private Image wingPlaneImg;
	private boolean bWPBlast;
	private int wpBlastTime;

	public Game(Context context) {
		super(context);
		instance = this;
		// At most 4 sounds play at once, on the music stream.
		sp = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap.put(1, sp.load(context, R.raw.b0, 1));
		wingPlaneImg = loadImage("wingplane.png");
		blastImgs = new Image[] { loadImage("blast0.png") };
		bombImgs[3] = loadImage("bomb3.png");
	}

	/**
	 * Any asset read failure is rethrown unchecked, so a missing image fails the constructor; the
	 * stream is closed whether decoding succeeds or not.
	 */
	private Image loadImage(String name) {
		try {
			InputStream in = getContext().getAssets().open(name);
			try {
				return new BitmapImage(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Later sizes, with oldw and oldh not both 0, only update these two fields and keep the
		// existing elements.
		uiWidth = w;
		uiHeight = h;
		// the first size starts the game with the escort pair
		if (oldw == 0 && oldh == 0) {
			elements.add(new WingPlane((byte) 0, 180, 600, wingPlaneImg));
			elements.add(new WingPlane((byte) 1, 300, 600, wingPlaneImg));
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first tick runs one TICK_TIME after attaching; run then reposts itself, so exactly
		// one tick is pending while the view is attached.
		postDelayed(this, TICK_TIME);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending callback ends the loop; without it run would keep reposting on a
		// view that is no longer shown.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	/**
	 * One tick. Elements added during it are first cycled in the next.
	 */
	public void run() {
		// Advanced before cycling, so elements see the new count during this tick.
		Tool.countTimes++;
		if (bWPBlast) {
			wpBlastTime++;
		}
		// The size is taken first so that elements added by cycle() are not cycled in this tick.
		int num = elements.size();
		for (int i = 0; i < num; i++) {
			elements.get(i).cycle();
		}
		// Walks backward so remove(i) does not shift entries not yet visited; a forward walk would
		// skip the entry after each removal.
		for (int i = elements.size() - 1; i >= 0; i--) {
			if (elements.get(i).bDead) {
				elements.remove(i);
			}
		}
		// The redraw happens after this method returns on the same thread, so it always sees the
		// list after removal.
		invalidate();
		postDelayed(this, TICK_TIME);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// Wraps this frame's Canvas afresh on every draw.
		Graphics g = new CanvasGraphics(canvas);
		for (int i = 0; i < elements.size(); i++) {
			// The view offset is always 0, 0, so map coordinates are screen pixels.
			elements.get(i).draw(g, 0, 0, uiWidth, uiHeight);
		}
	}

	/**
	 * An element added during a tick is drawn in that tick's frame but first cycled in the next
	 * tick.
	 */
	public static void addBlast(Blast blast) {
		instance.elements.add(blast);
	}

	public static void addBomb(Bomb bomb) {
		instance.elements.add(bomb);
	}

	public void setbWPBlast(boolean bWPBlast) {
		this.bWPBlast = bWPBlast;
	}

	/**
	 * Counts ticks spent with the blast flag on; nothing here resets it.
	 */
	public int getWpBlastTime() {
		return wpBlastTime;
	}
}
