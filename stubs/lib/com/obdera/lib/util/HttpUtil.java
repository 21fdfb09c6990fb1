/*
 * Stand-in for the HTTP helper of the outside library com.obdera.lib, which no registry serves.
 * Only the members the app calls. It uses the JVM's HttpURLConnection, so the standard proxy
 * properties (http.proxyHost, http.proxyPort) apply.
 */
package com.obdera.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

	private static final int TIMEOUT = 10000;

	/** Sends the params as a URL-encoded query; returns the reply body, or null on any failure. */
	public static String doGet(String url, Map<String, String> params) {
		return request("GET", url, params, "UTF-8");
	}

	/** Sends the params as a URL-encoded form in the given charset (UTF-8 when null). */
	public static String doPost(String url, Map<String, String> params, String charset) {
		return request("POST", url, params, charset == null ? "UTF-8" : charset);
	}

	private static String request(String method, String url, Map<String, String> params, String charset) {
		HttpURLConnection conn = null;
		try {
			String query = encode(params, charset);
			boolean get = "GET".equals(method);
			conn = (HttpURLConnection) new URL(get ? url + "?" + query : url).openConnection();
			conn.setRequestMethod(method);
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (!get) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(query.getBytes(charset));
				}
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
				return body.toString(charset);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String encode(Map<String, String> params, String charset) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(e.getKey(), charset)).append('=')
					.append(URLEncoder.encode(e.getValue(), charset));
		}
		return query.toString();
	}
}
