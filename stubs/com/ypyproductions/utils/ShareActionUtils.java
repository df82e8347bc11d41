// Replacement for the ypyproductions utility library's ShareActionUtils, which no registry serves.
package com.ypyproductions.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareActionUtils {
	public static void goToUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
