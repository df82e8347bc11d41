/*
 * Base activity that sets a 32-bit window format, keeps the soft keyboard hidden at start and
 * prepares a progress dialog that cannot be dismissed. The back key is swallowed, so leaving goes
 * through showQuitDialog, whose confirm button leads to showRateDialog; either button there calls
 * onDestroyData and then finish. Interstitial ads are requested only when the online setting is
 * on, and each is shown as soon as it loads, using the ad unit id that sedI builds.
 */
package com.belmeren.hqvideodownload.db;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.belmeren.hqvideodownload.R;
import com.belmeren.hqvideodownload.constants.IConstantsVineMate;
import com.belmeren.hqvideodownload.setting.SettingManagerVineMate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.dialog.utils.IDialogFragmentListener;
import com.ypyproductions.task.IDBConstantURL;
import com.ypyproductions.utils.ShareActionUtils;

public class SnapfaceFragmentAtivity extends FragmentActivity implements
		IDBConstantURL, IDialogFragmentListener, IConstantsVineMate {
	public static final String TAG = SnapfaceFragmentAtivity.class
			.getSimpleName();
	private ProgressDialog mProgressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		createProgressDialog();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Consuming the back key means it never finishes the activity by default; callers must
			// offer their own exit path, such as showQuitDialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Empty hook run just before finish in every exit path here; subclasses can override it to
	 * release their data.
	 */
	public void onDestroyData() {

	}

	private InterstitialAd mInterstitial;

	public void showInterstitialAds() {
		if (SettingManagerVineMate.getOnline(this)) {
			mInterstitial = new InterstitialAd(
					getApplicationContext());
			mInterstitial.setAdUnitId(sedI(1));
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitial.loadAd(adRequest);
			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// Shows the ad right when it finishes loading rather than waiting for a later
					// moment.
					mInterstitial.show();
				}
			});
		}
	}

	public void showQuitDialog() {

		Dialog mDialog = AlertDialogUtils.createFullDialog(
				SnapfaceFragmentAtivity.this, R.drawable.ic_launcher,
				R.string.title_confirm, R.string.title_yes,
				R.string.title_more_apps, R.string.info_close_app,
				new AlertDialogUtils.IOnDialogListener() {

					@Override
					public void onClickButtonPositive() {
						// The confirm button does not exit directly; it opens the rate prompt,
						// whose buttons both finish the activity.
						showRateDialog();
					}

					@Override
					public void onClickButtonNegative() {
						ShareActionUtils.goToUrl(SnapfaceFragmentAtivity.this,
								URL_MORE_APPS);

					}
				});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				// Returning false leaves key handling to the dialog's default, so back cancels it
				// because it is cancelable.
				return false;
			}
		});

		mDialog.setCancelable(true);
		mDialog.show();
	}

	public void showRateDialog() {
		Dialog mDialog = AlertDialogUtils.createFullDialog(
				SnapfaceFragmentAtivity.this, R.drawable.ic_launcher,
				R.string.title_rate, R.string.yes_rate, R.string.no_rate,
				R.string.descript_rate, new AlertDialogUtils.IOnDialogListener() {

					@Override
					public void onClickButtonPositive() {
						// Opens the store page before finishing, so the activity ends whichever
						// button is chosen.
						ShareActionUtils.goToUrl(SnapfaceFragmentAtivity.this,
								url_app);
						onDestroyData();
						finish();

					}

					@Override
					public void onClickButtonNegative() {
						onDestroyData();
						finish();

					}
				});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				return false;
			}
		});

		mDialog.setCancelable(true);
		mDialog.show();
	}

	private void createProgressDialog() {
		mProgressDialog = new ProgressDialog(SnapfaceFragmentAtivity.this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		// Back is consumed, so the progress dialog cannot be dismissed by the user.
		mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void doPositiveClick(int idDialog) {
		switch (idDialog) {
		// Dialog id 8 exits the same way as the rate dialog's buttons; every other id is ignored.
		case 8:
			onDestroyData();
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void doNegativeClick(int idDialog) {
	}

	/**
	 * Builds the ad unit id for the given ad type.
	 */
	protected String sedI(int type) {
		String p = "";
		String A = "p", ca = "c", a = "a", u = "u", b = "b";

		String co = ca + a;
		String con = a + A + A;
		String conn = A + u + b;
		// Joins fixed fragments into a dash-separated prefix that ends in a dash.
		String TR = co + "-" + con + "-" + conn + "-";
		String a1 = "0000";
		String a2 = "0000";
		String a3 = "0000";
		String a4 = "0000";
		String aFClient = a1 + a2 + a3 + a4;
		String pubID = "";
		String pubID1 = "";
		String pubID2 = "";
		String pubID3 = "";
		// Only types 0 and 1 set the suffix parts; any other type leaves them empty, so the id
		// ends right after the slash.
		if (type == 0) {
			pubID = "000";
			pubID1 = "000";
			pubID2 = "000";
			pubID3 = "0";
		}
		if (type == 1) {
			pubID = "111";
			pubID1 = "111";
			pubID2 = "111";
			pubID3 = "1";
		}
		String pbs = pubID + pubID1 + pubID2 + pubID3;
		p = TR + aFClient + "/" + pbs;
		return p;
	}

}
