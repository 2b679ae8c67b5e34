/*
 * Fetches a URL's body into memory with retries; downloadToFile runs that fetch and FileUtil.save
 * on a new thread, then calls ImageCallback.onDownloaded. Only a 200 response counts: other codes
 * and IO errors move on to the next try.
 */
package cn.jpush.android.util;

import cn.jpush.android.session.ImageCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtil {

	/** The body of a GET, tried up to attempts times, waitSeconds apart; null when every try fails. */
	public static byte[] download(String url, int attempts, int timeoutMillis, int waitSeconds) {
		for (int i = 0; i < attempts; i++) {
			// There is no wait before the first try; 3 attempts with waitSeconds 1 wait 1 s before
			// the second try and 1 s before the third.
			if (i > 0) {
				try {
					Thread.sleep(waitSeconds * 1000L);
				} catch (InterruptedException e) {
					// An interrupt ends the retries at once, returning null.
					return null;
				}
			}
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(timeoutMillis);
				// The same timeout applies to connecting and, separately, to each read.
				conn.setReadTimeout(timeoutMillis);
				// Codes other than 200 fall through to the next attempt without being logged.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
					}
					in.close();
					return out.toByteArray();
				}
			} catch (IOException e) {
				JLogger.warn();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return null;
	}

	/** Downloads to the path on a thread of its own, then tells the callback the path (null on failure). */
	public static void downloadToFile(final String url, final String path, final ImageCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Three tries, a 5 s timeout and 1 s between tries: at most two 1 s waits, plus
				// the timeouts.
				byte[] content = download(url, 3, 5000, 1);
				// A failed download or a failed save passes null, so the callback runs in every
				// case, always on this new thread.
				callback.onDownloaded(content != null && FileUtil.save(path, content, null) ? path : null);
			}
		}).start();
	}
}
