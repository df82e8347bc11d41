/*
 * Static helpers over the private preferences file setting_vinemate; each call opens it from the
 * Context it is given, so every Context of the app reads the same values.
 */
package com.belmeren.hqvideodownload.setting;

import android.content.Context;

/**
 * Flags kept in SharedPreferences.
 */
public class SettingManagerVineMate {
	private static final String PREFS = "setting_vinemate";
	private static final String KEY_FIRST_TIME = "first_time";
	private static final String KEY_ONLINE = "online";

	public static void setFirstTime(Context mContext, boolean value) {
		mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST_TIME, value).commit();
	}

	public static void setOnline(Context mContext, boolean value) {
		mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ONLINE, value).commit();
	}

	public static boolean getOnline(Context mContext) {
		// Gives false until setOnline has stored a value.
		return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ONLINE, false);
	}
}
