/*
 * Runs one HTTP request per call on a new worker thread. encode builds the form string. connect
 * sends it as a query for GET or as a UTF-8 body for POST and returns the reply text only on HTTP
 * 200. asyncConnect routes a non-null reply to onComplete along with the caller's data object, and
 * everything else to onFault. Both callbacks run on the worker thread, so callers that touch
 * Android views must post back to the main thread.
 */
package com.landeza.integrate.network;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 异步HTTP请求：参数以UTF-8表单编码，在新线程上请求，结果交给回调
 */
public class HttpConnectionUtil {

	private static final String TAG = "HttpConnectionUtil";
	/**
	 * In milliseconds, applied separately to connecting and to each read, so a whole request can
	 * take longer than five seconds.
	 */
	private static final int TIMEOUT = 5000;

	public enum HttpMethod {
		GET, POST
	}

	public interface HttpConnectionCallback {
		void onComplete(String result, Object data);

		void onFault();
	}

	public static void asyncConnect(final String url, final Map<String, Object> params,
			final HttpMethod method, final Object data, final HttpConnectionCallback callback) {
		// Each request gets its own thread, so the caller never blocks on the network.
		new Thread("HttpConnectionUtil") {
			@Override
			public void run() {
				String result = null;
				try {
					result = connect(url, params, method);
				} catch (IOException e) {
					Log.e(TAG, method + " " + url + " failed: " + e);
				}
				if (result != null) {
					callback.onComplete(result, data);
				} else {
					callback.onFault();
				}
			}
		}.start();
	}

	/**
	 * 返回HTTP 200的应答内容，其他状态码返回null
	 */
	private static String connect(String url, Map<String, Object> params, HttpMethod method) throws IOException {
		String query = encode(params);
		// For GET with params {a=1}, the target is url + "?a=1". An empty map adds no "?". POST
		// always keeps the bare url.
		String target = (method == HttpMethod.GET && query.length() > 0) ? url + "?" + query : url;
		HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method.name());
			if (method == HttpMethod.POST) {
				// The body is encoded once here so its exact byte length is known before the
				// stream opens.
				byte[] body = query.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// Fixed-length mode sends a Content-Length header and streams the body without
				// buffering it. The bytes written must match body.length exactly.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = conn.getResponseCode();
			// Any status other than 200, including other 2xx codes, returns null and so leads to
			// onFault.
			if (code != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, method + " " + url + " answered HTTP " + code);
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			// The reply is always decoded as UTF-8, whatever charset the server declares.
			return buf.toString("UTF-8");
		} finally {
			// In finally, so the connection is released even when a write, status read or body
			// read throws.
			conn.disconnect();
		}
	}

	private static String encode(Map<String, Object> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Adds "&" before every entry except the first. For example, {a=1, b="x y"} becomes
			// "a=1&b=x+y", with the order set by the map's iteration.
			if (sb.length() > 0) {
				sb.append('&');
			}
			// Keys and values are URL-encoded as UTF-8. A null value becomes the text "null"
			// through String.valueOf.
			sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		return sb.toString();
	}
}
