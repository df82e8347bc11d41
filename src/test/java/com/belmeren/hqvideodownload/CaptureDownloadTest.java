/*
 * Exercises link capture and download against the local PlayerConfigServer. Each test starts the
 * app, feeds the WebView client the callbacks of a vimeo.com page load and waits for the app's
 * config fetch. It then checks the toast, the resolution dialog's rows or the DownloadManager
 * request. rated() stores the preference that firstPressAsksForRating shows the rating prompt
 * writing, so the other tests reach the resolution list on their first press.
 */
package com.belmeren.hqvideodownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.belmeren.hqvideodownload.constants.IConstantsVineMate;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import vimeo.PlayerConfigServer;

/**
 * Keeps Robolectric from installing Conscrypt, so HTTPS calls run on the JVM's own TLS provider.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CaptureDownloadTest extends AppTest {
	static PlayerConfigServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new PlayerConfigServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Plays the host's part of loading a video page, then waits for the link fetch. */
	void openVideoPage(String id) throws InterruptedException {
		WebView web = SnapfaceAtivity.webVideoView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		String url = "https://vimeo.com/" + id;
		// The four calls follow the order a real load gives them: page started, load, resource,
		// page finished.
		client.onPageStarted(web, url, null);
		web.loadUrl(url);
		client.onLoadResource(web, url);
		client.onPageFinished(web, url);
		// The fetch runs on AsyncTask's serial executor, so a task queued after it runs once it is done.
		final CountDownLatch fetched = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				fetched.countDown();
			}
		});
		// Fails the test if the fetch is not done within ten seconds; idle then runs what the task
		// posted to the main looper.
		assertTrue(fetched.await(10, TimeUnit.SECONDS));
		idle();
	}

	ListView pressDownload() {
		menu.performIdentifierAction(R.id.action_down, 0);
		idle();
		// Gives null when the newest dialog has no resolution list, as when the rating prompt
		// opened instead.
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_resolution);
	}

	void rated() {
		activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString("Râtëd", "1").commit();
	}

	@Test
	public void captureListsResolutions() throws Exception {
		start();
		rated();
		openVideoPage("76979871");
		assertEquals("Link captured please press download button to download file.", ShadowToast.getTextOfLatestToast());
		ListView list = pressDownload();
		assertEquals(3, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(2, null, list);
		// The third rendition is 1920 wide and 1080 high, so the label is expected with the height
		// first.
		assertEquals("1080x1920", row.getText().toString());
	}

	@Test
	public void unknownVideoGivesNoLinks() throws Exception {
		start();
		rated();
		openVideoPage("76979871");
		// Id 1 is not catalogued, so the server answers 404 and the fetch gives null; the test
		// expects the earlier video's three links to be gone.
		openVideoPage("1");
		ListView list = pressDownload();
		assertEquals("Please choose Video first.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void firstPressAsksForRating() {
		start();
		assertNull(pressDownload());
		assertEquals("1", activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("Râtëd", "0"));
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		// Accepting the prompt is expected to open the store page and finish the activity.
		assertEquals(IConstantsVineMate.url_app, shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void downloadEnqueuesChosenLink() throws Exception {
		start();
		rated();
		openVideoPage("22439234");
		ListView list = pressDownload();
		// Row 1 of 22439234 is the 960x540 rendition, hence the 540p URL below.
		shadowOf(list).performItemClick(1);
		idle();
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
		assertEquals("https://player.vimeo.com/play/22439234/540p.mp4", request.getUri().toString());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DownloadAll/22439234.mp4"),
				new File(request.getDestination().getPath()));
		// A link with no file extension still saves as <id>.mp4 in the same folder.
		activity.downloadFB("https://player.vimeo.com/play/76979871/720p", "76979871");
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DownloadAll/76979871.mp4"),
				new File(shadowOf(shadowOf(dm).getRequest(1)).getDestination().getPath()));
	}
}
