/*
 * Sends text segments to servers as form posts on its own background thread, in the order they
 * were queued. sendSegment only appends to a Vector. run() polls the head of that Vector every
 * sleepTime milliseconds and removes it only after requestSegment reports success.
 */
package com.zalsavel.net.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class A5HttpPost implements Runnable {

	private int sleepTime;
	private Vector<A5HttpSegmentUp> requestQueue;

	public A5HttpPost(int sleepTime) {
		this.sleepTime = sleepTime;
		this.requestQueue = new Vector<A5HttpSegmentUp>();
		// The worker thread starts inside the constructor and loops forever, so each instance owns
		// one polling thread.
		new Thread(this).start();
	}

	public void sendSegment(A5HttpSegmentUp hs) {
		requestQueue.addElement(hs);

		Log.v("Http Add", hs.getContent());
	}

	public void sendSegment(String url, String content) {
		this.sendSegment(new A5HttpSegmentUp(url, content));
	}

	@Override
	public void run() {
		while (true) {
			if (!requestQueue.isEmpty()) {
				A5HttpSegmentUp hs = requestQueue.firstElement();
				boolean bSuccess = requestSegment(hs);
				if (bSuccess) {
					// A failed head stays queued and is retried after the next sleep, and the
					// segments behind it wait, which keeps the order.
					requestQueue.removeElementAt(0);
				}
			}
			try {
				Thread.sleep(sleepTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private boolean requestSegment(A5HttpSegmentUp hs) {
		try {
			// create url
			HttpPost poster = new HttpPost(hs.getURL());

			// create block parameters
			BasicNameValuePair pair = new BasicNameValuePair("data", hs.getContent());
			// The content goes as a single URL-encoded UTF-8 form field named "data".
			ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			list.add(pair);
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "utf-8");
			poster.setEntity(entity);

			// create client
			HttpClient client = new DefaultHttpClient();

			// send request
			HttpResponse resp = client.execute(poster);
			String respStr = EntityUtils.toString(resp.getEntity());
			client.getConnectionManager().shutdown();
			
			Log.v("Http Send Url", hs.getURL());
			Log.v("Http Send Content", hs.getContent());
			if ("".equals(respStr)) {
				Log.v("Http Response", "no response");
			} else {
				Log.v("Http Response", respStr);
			}
			// Any completed response counts as success, even an empty body; only an exception
			// gives false.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

}
