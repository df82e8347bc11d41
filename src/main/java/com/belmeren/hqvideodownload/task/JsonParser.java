package com.belmeren.hqvideodownload.task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the links of a Vimeo player config: prepare it, then take its parser from getInstance.
 */
public class JsonParser {
	private static JsonParser instance;
	private JSONObject config;

	private JsonParser(JSONObject config) {
		this.config = config;
	}

	public static void prepare(JSONObject config) {
		instance = new JsonParser(config);
	}

	public static JsonParser getInstance() {
		return instance;
	}

	/**
	 * One map per entry of request.files.progressive, with the keys width, height and url.
	 */
	public ArrayList<HashMap<String, String>> getAllVideo() throws JSONException {
		JSONArray progressive = config.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
		ArrayList<HashMap<String, String>> videos = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < progressive.length(); i++) {
			JSONObject entry = progressive.getJSONObject(i);
			HashMap<String, String> video = new HashMap<String, String>();
			video.put("width", entry.getString("width"));
			video.put("height", entry.getString("height"));
			video.put("url", entry.getString("url"));
			videos.add(video);
		}
		return videos;
	}
}
