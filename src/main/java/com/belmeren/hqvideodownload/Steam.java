/*
 * Builds its screen in code as one VideoView with the standard MediaController bar, then starts
 * playback at once in onCreate; no layout resource is used.
 */
package com.belmeren.hqvideodownload;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the downloaded video whose path comes in the extra video_url.
 */
public class Steam extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(getIntent().getStringExtra("video_url"));
		videoView.start();
	}
}
