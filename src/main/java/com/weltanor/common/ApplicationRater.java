package com.weltanor.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * <u>Application rater</u>
 * <P>
 * Counts the launches and, from the given launch on, asks the user to rate the application in the
 * store, until the user rates it or declines.
 * </P>
 */
public class ApplicationRater {

	private static final String PREFS_NAME = "apprater";
	private static final String KEY_LAUNCHES = "launch_count";
	private static final String KEY_DONT_ASK = "dont_show_again";

	private Context context;
	private String appTitle, appPackage;
	private int launchesUntilPrompt;
	private SharedPreferences prefs;

	public ApplicationRater(Context ct, String appTitle, String appPackage, int launchesUntilPrompt) {
		context = ct;
		this.appTitle = appTitle;
		this.appPackage = appPackage;
		this.launchesUntilPrompt = launchesUntilPrompt;
		prefs = ct.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Counts this launch and shows the rating dialog once the count is reached.
	 */
	public void CheckAndDisplay() {
		if (prefs.getBoolean(KEY_DONT_ASK, false))
			return;

		int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
		prefs.edit().putInt(KEY_LAUNCHES, launches).commit();

		if (launches >= launchesUntilPrompt)
			DisplayRateDialog();
	}

	private void DisplayRateDialog() {
		new AlertDialog.Builder(context)
				.setTitle("Rate " + appTitle)
				.setMessage("If you enjoy using " + appTitle + ", please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(KEY_DONT_ASK, true).commit();
						Tools.OpenUrlInBrowser("market://details?id=" + appPackage, context);
					}
				})
				.setNeutralButton("Later", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putInt(KEY_LAUNCHES, 0).commit();
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(KEY_DONT_ASK, true).commit();
					}
				}).show();
	}
}
