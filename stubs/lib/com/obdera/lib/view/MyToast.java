/*
 * Stand-in for the toast helper of the outside library com.obdera.lib, which no registry serves.
 * Only the member the app calls.
 */
package com.obdera.lib.view;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

	/** Shows the string resource as a short toast. */
	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
