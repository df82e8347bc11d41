/*
 * Checks the main screen through the activity's public API and Robolectric shadows of the WebView,
 * toasts, dialogs and started intents. Each test starts a fresh activity with AppTest.start and
 * drives it as a user would: tapping tabs, pressing back, submitting a search, changing pages or
 * answering dialogs. It then checks the visible result, such as the loaded URL, the current page,
 * the menu's items, the ad area's visibility or whether the activity is finishing.
 */
package com.belmeren.hqvideodownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.belmeren.hqvideodownload.constants.IConstantsVineMate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class SnapfaceAtivityTest extends AppTest {
	@Test
	public void mainScreen() {
		start();
		PagerSlidingTabStrip strip = (PagerSlidingTabStrip) activity.findViewById(R.id.pagertabstrip);
		// The strip's first child is the row that holds one view per tab, in pager order.
		ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertTrue(activity.getActionBar().isShowing());
		assertEquals("HOME", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("DOWNLOADS", ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		idle();
		assertEquals(1, pager.getCurrentItem());
		// Robolectric reports a connected network by default, so the ad area is expected to be
		// visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ad).getVisibility());
	}

	@Test
	public void adAreaHiddenOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the ad area is expected to be GONE.
		shadowOf(manager).setActiveNetworkInfo(null);
		start();
		assertEquals(View.GONE, activity.findViewById(R.id.layout_ad).getVisibility());
	}

	@Test
	public void browseAndBack() {
		start();
		ShadowWebView web = shadowOf(SnapfaceAtivity.webVideoView);
		assertEquals(IConstantsVineMate.url_default, web.getLastLoadedUrl());
		assertTrue(SnapfaceAtivity.webVideoView.getSettings().getJavaScriptEnabled());
		// Two history entries let the WebView go back, so the first back press is expected to call
		// goBack and not finish.
		web.pushEntryToHistory(IConstantsVineMate.url_default);
		web.pushEntryToHistory("https://vimeo.com/76979871");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		// The second press is expected to be consumed and to finish the activity.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void search() {
		start();
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		// Passing true submits the query, which should load url_search followed by the text.
		searchView.setQuery("cats", true);
		assertEquals(IConstantsVineMate.url_search + "cats", shadowOf(SnapfaceAtivity.webVideoView).getLastLoadedUrl());
	}

	@Test
	public void tabSwitchSwapsMenu() {
		start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		// The same Menu object is rebuilt on each page change, so look-ups reflect the current
		// page.
		assertNull(menu.findItem(R.id.action_search));
		assertNotNull(menu.findItem(R.id.markall));
		pager.setCurrentItem(0);
		assertNull(menu.findItem(R.id.markall));
		menu.performIdentifierAction(R.id.action_down, 0);
		// Download stays reachable from the home page's menu after switching back.
		assertNotNull(ShadowDialog.getLatestDialog());
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setQuery("dogs", true);
		assertEquals(IConstantsVineMate.url_search + "dogs", shadowOf(SnapfaceAtivity.webVideoView).getLastLoadedUrl());
	}

	@Test
	public void quitAndRateFlows() {
		start();
		activity.showQuitDialog();
		// The negative button opens the more-apps page but keeps the app open.
		pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(IConstantsVineMate.URL_MORE_APPS, shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(activity.isFinishing());
		activity.showQuitDialog();
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		// The positive button opens a second dialog, whose positive button opens the store page
		// and finishes.
		pressDialogButton(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(IConstantsVineMate.url_app, store.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void doPositiveClickEightFinishes() {
		start();
		activity.doPositiveClick(3);
		assertFalse(activity.isFinishing());
		// Dialog id 8 is expected to finish the activity; id 3 is not.
		activity.doPositiveClick(8);
		assertTrue(activity.isFinishing());
	}
}
