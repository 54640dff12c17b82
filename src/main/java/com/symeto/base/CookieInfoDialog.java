/*
 * The flag is read on the calling thread in the constructor, and the dialog itself is posted to
 * the UI thread, which AlertDialog requires.
 */
package com.symeto.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/** On the first start only: tells that the game's ads use cookies; OK remembers that it was seen. */
public class CookieInfoDialog {
	public CookieInfoDialog(final Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences("cookie_info", Context.MODE_PRIVATE);
		if (prefs.getBoolean("seen", false)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
				dialog.setMessage("The ads in this game use cookies.");
				dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int pos) {
						// Only OK sets the flag. A dialog closed any other way leaves it unset, so
						// the notice appears again on the next start.
						prefs.edit().putBoolean("seen", true).commit();
					}
				});
				dialog.show();
			}
		});
	}
}
