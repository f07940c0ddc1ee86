/*
 * Collects form parameters, then POSTs them to one URL and turns the JSON array it gets back into
 * a list of T. The calls go addBasicNameValuePair any number of times, then createRequest, then
 * GetList. The parameters build up in the instance and are never cleared, so a second GetList
 * sends the same body again.
 */
package core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import util.OptimizedList;
import util.Utils;

/**
 * Sends the collected parameters form-encoded by POST to the backend and reads
 * its answer, a JSON array. The system property backend.url, when set,
 * replaces the backend's address in each URL.
 */
public class NetworkManager<T> {

	/**
	 * A URL that starts with this prefix gets the prefix swapped for the backend.url property in
	 * createRequest.
	 */
	private static final String BACKEND = "http://backend.teamdata.example";

	private StringBuilder parameters = new StringBuilder();
	private String url;

	public void addBasicNameValuePair(String name, String value) {
		try {
			// A '&' goes only between pairs, so two pairs give a=1&b=2.
			if (parameters.length() > 0) {
				parameters.append('&');
			}
			// A null value is sent as an empty one, for example "name=".
			parameters.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Java platforms must support UTF-8, so this branch is not reached in practice.
			throw new IllegalStateException(e);
		}
	}

	public void createRequest(String url) {
		String backendUrl = System.getProperty("backend.url");
		// Only the prefix is replaced and the rest of the path is kept; URLs that don't start with
		// BACKEND are left as they are.
		if (backendUrl != null && url.startsWith(BACKEND)) {
			url = backendUrl + url.substring(BACKEND.length());
		}
		this.url = url;
	}

	public OptimizedList<T> GetList(Class<T> type) throws IOException {
		// createRequest must come first; otherwise url is null and no connection can be opened.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(parameters.toString().getBytes("UTF-8"));
			out.close();

			// Any status other than 200 becomes an IOException, and the body is not read.
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// The whole body is read into memory in 4096-byte chunks before parsing.
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				body.write(buffer, 0, length);
			}
			in.close();

			Gson gson = Utils.CreateJsonBuilder();
			OptimizedList<T> list = new OptimizedList<T>(0);
			// The body must be a JSON array, because any other top-level value makes
			// getAsJsonArray throw. Each element becomes a T, with dates parsed as yyyy-MM-dd
			// HH:mm:ss.
			for (JsonElement element : JsonParser.parseString(body.toString("UTF-8")).getAsJsonArray()) {
				list.add(gson.fromJson(element, type));
			}
			return list;
		} finally {
			// The connection is disconnected in finally, so this also happens when a read or parse
			// fails.
			connection.disconnect();
		}
	}
}
