/*
 * Checks the Downloads tab against real files. Helpers create empty files in DownloadAll on
 * Robolectric's external storage. Tests read rows through the list's adapter, drive the options
 * menu through onOptionsItemSelected and idle the main looper after each action.
 */
package com.belmeren.hqvideodownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class DownloadsTabTest extends AppTest {
	File folder = new File(Environment.getExternalStorageDirectory(), "DownloadAll");

	/**
	 * Creates the folder on first use; an empty file is enough, since the list picks files by
	 * name.
	 */
	File video(String name) throws IOException {
		folder.mkdirs();
		File file = new File(folder, name);
		file.createNewFile();
		return file;
	}

	ListView list() {
		return (ListView) activity.findViewById(R.id.list_video);
	}

	View row(int position) {
		ListView list = list();
		return list.getAdapter().getView(position, null, list);
	}

	void select(int itemId) {
		MenuItem item = menu.findItem(itemId);
		activity.onOptionsItemSelected(item);
		idle();
	}

	@Test
	public void listsVideosAndPlaysOne() throws IOException {
		File file = video("76979871.mp4");
		// notes.txt does not end in a video extension, so only one row is expected.
		video("notes.txt");
		start();
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("76979871.mp4", ((TextView) row(0).findViewById(R.id.fileManagerFileName)).getText().toString());
		row(0).findViewById(R.id.layout_video_item).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Steam.class.getName(), intent.getComponent().getClassName());
		assertEquals(file.getAbsolutePath(), intent.getStringExtra("video_url"));
		Steam player = Robolectric.buildActivity(Steam.class, intent).setup().get();
		// Steam's VideoView is the only child of the content frame, because it is set directly as
		// the content view.
		VideoView videoView = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(file.getAbsolutePath(), shadowOf(videoView).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
	}

	@Test
	public void markUnmarkAndDelete() throws IOException {
		video("1.mp4");
		video("2.3gp");
		start();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		select(R.id.delete);
		assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
		select(R.id.markall);
		assertTrue(((CheckedTextView) row(1).findViewById(R.id.fileManagerFileMarkCheckBox)).isChecked());
		select(R.id.unmarkall);
		select(R.id.delete);
		// Mark and unmark show no toast, so the two toasts are the two deletes with nothing
		// marked.
		assertEquals(2, ShadowToast.shownToastCount());
		View first = row(0);
		// The kept name is read from row 1 because listFiles order is not fixed, so which file
		// sits first can vary.
		String kept = ((TextView) row(1).findViewById(R.id.fileManagerFileName)).getText().toString();
		first.findViewById(R.id.fileManagerFileMarkCheckBox).performClick();
		select(R.id.delete);
		// Deleting marked files asks for confirmation first; the positive button deletes.
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertArrayEquals(new String[] { kept }, folder.list());
		assertEquals(1, list().getAdapter().getCount());
		video("3.mp4");
		// Refresh rescans the folder, so the file added after start appears.
		select(R.id.action_refresh);
		assertEquals(2, list().getAdapter().getCount());
	}

	@Test
	public void finishedDownloadShowsInList() throws IOException {
		start();
		assertEquals(0, list().getAdapter().getCount());
		video("22439234.mp4");
		// The app's receiver is expected to hear this broadcast, show the toast and rescan the
		// folder, picking up the file written after start.
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		idle();
		assertEquals(1, list().getAdapter().getCount());
		assertEquals("Download completed.", ShadowToast.getTextOfLatestToast());
	}
}
