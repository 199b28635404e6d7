/*
 * Checks the records that A5UserRecord posts to one StatServer shared by the whole class, finding
 * each by its uid prefix. The install helper also serves GameTest and A5PayTest as the setup a
 * device install would give.
 */
package com.zalsavel.userrecord;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;
import com.zalsavel.pay.A5Pay;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statserver.StatServer;

@RunWith(RobolectricTestRunner.class)
public class A5UserRecordTest {
	private static StatServer server = new StatServer();
	private static HttpServer http;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once for all tests here; GameTest starts its own server on the same port, so the
		// two classes cannot run at the same time.
		http = StatServer.start(8180, server);
	}

	@AfterClass
	public static void stopServer() {
		http.stop(0);
	}

	/**
	 * Does the host's part: grants READ_PHONE_STATE, sets the SIM's IMSI, and stores the user ID,
	 * which marks this test's records apart from others still queued.
	 */
	public static void install(String userID, String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		// Only READ_PHONE_STATE is granted, unlike GameStart, which also grants INTERNET.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId(imsi);
		// commit writes synchronously, so the ID is in place before any activity starts.
		app.getSharedPreferences("UserRecord_PREFS", 0).edit().putString("userID", userID)
				.commit();
	}

	public static String awaitRecord(StatServer server, String userID) throws Exception {
		// Skips records from other users still queued from earlier tests; each poll waits up to 10
		// seconds, so the search fails only after 10 seconds with no record.
		for (String record; (record = server.records.poll(10, TimeUnit.SECONDS)) != null;) {
			if (record.startsWith("uid=" + userID + ";")) {
				return record;
			}
		}
		fail("no record from " + userID);
		// fail always throws, so this line only satisfies the return type.
		return null;
	}

	@Test
	public void runRecordIsFirstOnlyOnTheFirstRun() throws Exception {
		install("run", null);
		A5UserRecord.init(RuntimeEnvironment.getApplication());
		// Two runs give two records, checked in order: first=1, then first=0.
		A5UserRecord.reportRun();
		A5UserRecord.reportRun();
		String record = awaitRecord(server, "run");
		// With no IMSI the record carries op=3, while the IMSI in feeRecordCarriesThePayType gives
		// op=1.
		assertTrue(record, record.contains(";gid=1001;ver=1;op=3;"));
		assertTrue(record, record.endsWith(";type=1;first=1;"));
		assertTrue(awaitRecord(server, "run").endsWith(";type=1;first=0;"));
	}

	@Test
	public void feeRecordCarriesThePayType() throws Exception {
		install("fee", "460010000000000");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		A5UserRecord.init(activity);
		// A5Pay is set up so the fee record can carry its pay type, paytype=1 for this IMSI.
		A5Pay.init(activity);
		A5UserRecord.reportRecordFee(2, "revive", 200, false, true);
		String record = awaitRecord(server, "fee");
		// The arguments appear as feeid=2, feename=revive and price=200, with false and true as
		// activate=0 and success=1; dpi is this Robolectric device's screen size.
		assertTrue(record, record.endsWith(";op=1;dpi=320x470;type=2;feeid=2;feename=revive;"
				+ "price=200;activate=0;success=1;paytype=1;pdata=;"));
	}

	@Test
	public void actionRecord() throws Exception {
		install("act", null);
		A5UserRecord.init(RuntimeEnvironment.getApplication());
		// act1id, act2id and actname carry the three arguments in order.
		A5UserRecord.reportRecordAct(2, 5, "boss");
		String record = awaitRecord(server, "act");
		assertTrue(record, record.endsWith(";type=3;act1id=2;act2id=5;actname=boss;pdata=;"));
	}
}
