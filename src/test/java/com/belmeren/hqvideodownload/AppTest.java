package com.belmeren.hqvideodownload;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a device would and gives it the options menu that the action bar would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	SnapfaceAtivity activity;
	Menu menu;

	void start() {
		activity = Robolectric.buildActivity(SnapfaceAtivity.class).setup().get();
		menu = new PopupMenu(activity, activity.findViewById(R.id.pager)).getMenu();
		activity.onCreateOptionsMenu(menu);
		idle();
	}

	/** Presses a button of the newest dialog, as the user would. */
	static void pressDialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
