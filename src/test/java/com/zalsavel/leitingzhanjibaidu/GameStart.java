/*
 * Runs the real activity on Robolectric's paused main Looper, which only moves when the code here
 * advances it, so the loop below is what makes Game tick; native graphics mode makes the saved PNG
 * hold real pixels.
 */
package com.zalsavel.leitingzhanjibaidu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the host's part in starting the game under Robolectric, run by
 * mvn test -Dtest=GameStart [-Dimsi=...]. It grants what the manifest lists, as an install does,
 * sets the SIM's IMSI, runs the game for a few seconds, draws the screen into target/screen.png
 * and destroys the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before setup, so the activity's start code already has them.
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
				Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId(System.getProperty("imsi", ""));
		ActivityController<GameActivity> controller = Robolectric.buildActivity(
				GameActivity.class).setup();
		// 60 rounds of 50 ms give about three seconds of game time, about 60 ticks.
		for (int i = 0; i < 60; i++) {
			// idleFor moves the Looper clock forward and runs each posted tick that falls due; the
			// real sleep gives other threads wall-clock time to work.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Game.TICK_TIME));
			Thread.sleep(Game.TICK_TIME);
		}
		// The decor view covers the whole window around the Game view, so the image has the full
		// window size.
		View view = controller.get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// The path is relative to the working directory.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Destroying the activity runs GameActivity.onDestroy, which calls A5Pay.exit.
		controller.pause().stop().destroy();
	}
}
