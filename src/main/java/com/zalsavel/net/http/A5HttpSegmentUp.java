/*
 * Keeps the url and content of one post exactly as given, unchecked; neither can change after
 * construction.
 */
package com.zalsavel.net.http;

/**
 * One queued post: the content goes to the url as the form field "data".
 */
public class A5HttpSegmentUp {
	private String url;
	private String content;

	public A5HttpSegmentUp(String url, String content) {
		this.url = url;
		this.content = content;
	}

	public String getURL() {
		return url;
	}

	public String getContent() {
		return content;
	}
}
