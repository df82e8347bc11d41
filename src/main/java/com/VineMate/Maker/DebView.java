package com.VineMate.Maker;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that shows Vimeo in the Home tab.
 */
public class DebView extends WebView {
	public DebView(Context context) {
		super(context);
	}

	public DebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
