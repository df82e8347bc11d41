// Stand-in for the ad service's full-screen ad (com.google.android.gms.ads.InterstitialAd): it loads no ad, so it never shows one.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void show() {
	}
}
