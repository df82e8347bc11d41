package com.belmeren.hqvideodownload.task;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL's response body.
 */
public class TaskLoadDataFree {
	public final static int GET = 1;
	public final static int POST = 2;

	/**
	 * Returns the body of the URL fetched with the given method (GET or POST), or null when the call
	 * fails.
	 */
	public String makeServiceCall(String url, int method) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method == GET ? "GET" : "POST");
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
