/*
 * Tests Game on Robolectric by moving the paused main Looper forward one TICK_TIME per tick()
 * call, so each call runs exactly one Game.run, and checks Game's static instance and element list
 * directly. The start helper first installs a user ID, so records on the shared statistics server
 * can be told apart.
 */
package com.zalsavel.leitingzhanjibaidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.zalsavel.common.Tool;
import com.zalsavel.userrecord.A5UserRecordTest;

import java.time.Duration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import statserver.StatServer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<GameActivity> start(String userID) {
		// The empty IMSI and the user ID are set before setup, because setup runs onCreate.
		A5UserRecordTest.install(userID, "");
		return Robolectric.buildActivity(GameActivity.class).setup();
	}

	private void tick() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Game.TICK_TIME));
	}

	/**
	 * Counts by isInstance, so subclasses count too.
	 */
	private int count(Class<?> type) {
		int num = 0;
		for (MapElement element : Game.instance.elements) {
			if (type.isInstance(element)) {
				num++;
			}
		}
		return num;
	}

	@Test
	public void theGameStartsAndReportsItsRun() throws Exception {
		StatServer server = new StatServer();
		// The records must reach this port, so the test cannot run while another server holds it.
		HttpServer http = StatServer.start(8180, server);
		try {
			ActivityController<GameActivity> controller = start("start");
			ViewGroup content = (ViewGroup) controller.get().findViewById(android.R.id.content);
			assertSame(Game.instance, content.getChildAt(0));
			assertEquals(2, count(WingPlane.class));
			// The run reported in onCreate is this user's first, so the record ends with first=1.
			assertTrue(A5UserRecordTest.awaitRecord(server, "start").endsWith(";type=1;first=1;"));
			controller.pause().stop().destroy();
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void wingPlaneClimbsToItsTargetThenFiresBombPairs() {
		start("climb");
		WingPlane wp = (WingPlane) Game.instance.elements.get(0);
		// A fresh plane starts at the bottom edge of the view.
		assertEquals(Game.uiHeight, wp.mapY);
		// Each tick before it reaches targetY, the plane climbs exactly 10 pixels and stays
		// unbeatable.
		for (int y = wp.mapY; y > wp.targetY; y -= 10) {
			tick();
			assertEquals(y - 10, wp.mapY);
			assertTrue(wp.isUnbeatable());
		}
		// A tick increments countTimes before cycling, so after this the next tick runs with
		// countTimes a multiple of 10, the tick the assertions show bombs being fired.
		while (Tool.countTimes % 10 != 9) {
			tick();
		}
		assertFalse(wp.isUnbeatable());
		assertEquals(0, count(Bomb.class));
		tick();
		// Four bombs: a pair from each of the two planes.
		assertEquals(4, count(Bomb.class));
		int y = Game.bomb.mapY;
		for (int i = 1; i < 10; i++) {
			tick();
			assertEquals(4, count(Bomb.class));
		}
		// Bombs move 12 pixels up per tick, so after 9 more ticks mapY is y - 108.
		assertEquals(y - 9 * 12, Game.bomb.mapY);
		tick();
		// Ten ticks after the first volley a second one adds 4 more, and none of the first have
		// left yet.
		assertEquals(8, count(Bomb.class));
		Bomb bomb = Game.bomb;
		// A bomb stays while its centre is above -tileHeight / 2; for example with tileHeight 10
		// it is removed at mapY -5, when its box ends at 0.
		while (bomb.mapY > -bomb.tileHeight / 2) {
			assertTrue(Game.instance.elements.contains(bomb));
			tick();
		}
		assertFalse(Game.instance.elements.contains(bomb));
	}

	@Test
	public void wingPlaneAboveTheLineBlastsThenVanishes() {
		start("blast");
		WingPlane wp = (WingPlane) Game.instance.elements.get(0);
		// A high target keeps the plane climbing past the line at 350/800 of the height; on an
		// 800-pixel view that is mapY 350.
		wp.setTargetY(100);
		while (wp.mapY >= Game.uiHeight * 350 / 800) {
			tick();
		}
		// Over the next 5 ticks the blast timer counts 1 to 5 with no Blast element yet; the Blast
		// appears on the fifth.
		for (int time = 1; time <= 5; time++) {
			assertEquals(0, count(Blast.class));
			tick();
			assertEquals(time, Game.instance.getWpBlastTime());
		}
		assertEquals(1, count(Blast.class));
		final int[] drawn = new int[3];
		// Records the number of calls and the last destination instead of drawing.
		Graphics g = new Graphics() {
			@Override
			public void drawRegion(Image src, int x_src, int y_src, int width, int height,
					int transform, int x_dest, int y_dest, int anchor) {
				drawn[0]++;
				drawn[1] = x_dest;
				drawn[2] = y_dest;
			}
		};
		wp.draw(g, 0, 0, Game.uiWidth, Game.uiHeight);
		// While blasting, the plane is drawn centred on its position.
		assertEquals(wp.mapX - wp.bodyWidth / 2, drawn[1]);
		assertEquals(wp.mapY - wp.bodyHeight / 2, drawn[2]);
		while (Game.instance.getWpBlastTime() < 10) {
			tick();
			wp.draw(g, 0, 0, Game.uiWidth, Game.uiHeight);
		}
		// Six draw calls were made (timer 5 through 10), and five of them reached drawRegion.
		assertEquals(5, drawn[0]);

		// The timer's Blast has run its 5 frames by now and has been removed.
		assertEquals(0, count(Blast.class));
		// die marks the plane dead, adds one Blast and plays sound R.raw.b0.
		wp.die();
		assertTrue(wp.bDead);
		assertEquals(1, count(Blast.class));
		assertTrue(shadowOf(Game.instance.sp).wasResourcePlayed(R.raw.b0));
	}
}
