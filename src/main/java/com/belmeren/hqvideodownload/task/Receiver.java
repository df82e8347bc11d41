package com.belmeren.hqvideodownload.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.belmeren.hqvideodownload.SnapfaceAtivity;
import com.belmeren.hqvideodownload.adapter.ItemFolder;

import java.util.ArrayList;

/**
 * Hears DownloadManager.ACTION_DOWNLOAD_COMPLETE: tells the user and refreshes the Downloads tab.
 * The list it is built with is the one read when the activity was created; the refresh reads the
 * folder anew, so it is not kept.
 */
public class Receiver extends BroadcastReceiver {
	private SnapfaceAtivity mainActivity;

	public Receiver(Context context, ArrayList<ItemFolder> arrayList) {
		this.mainActivity = (SnapfaceAtivity) context;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context.getApplicationContext(), "Download completed.", Toast.LENGTH_SHORT).show();
		mainActivity.getFragmentDownload().openVideoFolder();
	}
}
