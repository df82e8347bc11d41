package com.belmeren.hqvideodownload.adapter;

import android.graphics.Bitmap;

/**
 * One downloaded video: its name, file path, thumbnail and check state (1 is checked).
 */
public class ItemFolder {
	private String name;
	private String data;
	private Bitmap bitmap;
	private int check;

	public ItemFolder(String name, String data, Bitmap bitmap) {
		this.name = name;
		this.data = data;
		this.bitmap = bitmap;
	}

	public String getName() {
		return name;
	}

	public String getData() {
		return data;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getCheck() {
		return check;
	}

	public void setCheck(int check) {
		this.check = check;
	}
}
