/*
 * Checks that A5HttpPost keeps segments queued while nothing listens and later delivers them in
 * order.
 */
package com.zalsavel.net.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import statserver.StatServer;

@RunWith(RobolectricTestRunner.class)
public class A5HttpPostTest {
	@Test
	public void sendsInOrderRetryingTheHeadUntilTheServerAnswers() throws Exception {
		// A server is started and stopped only to learn a free port on which nothing listens.
		HttpServer http = StatServer.start(0, new StatServer());
		int port = http.getAddress().getPort();
		http.stop(0);
		String url = "http://127.0.0.1:" + port + "/";
		A5HttpPost post = new A5HttpPost(100);
		post.sendSegment(url, "a=1;");
		post.sendSegment(new A5HttpSegmentUp(url, "b=2;"));
		// Gives the sender time to fail at least once against the closed port.
		Thread.sleep(500);

		StatServer server = new StatServer();
		// Reopens the same port; both records must then arrive, a before b, each within 10
		// seconds.
		http = StatServer.start(port, server);
		try {
			assertEquals("a=1;", server.records.poll(10, TimeUnit.SECONDS));
			assertEquals("b=2;", server.records.poll(10, TimeUnit.SECONDS));
		} finally {
			http.stop(0);
		}
	}
}
