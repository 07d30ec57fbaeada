/*
 * Counts launches per package in the "click_app" shared preferences and reduces a list of apps to
 * only the launched ones, most launched first.
 */
package com.cyvirel.himessenger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ClickTracker {

	private List<AppInfo> sortedApps = new LinkedList<AppInfo>();
	private List<AppInfo> apps = new LinkedList<AppInfo>();

	/**
	 * Reads the current count, 0 if absent, and stores it plus one; apply writes asynchronously.
	 */
	public static void incrementClickCount(Context context, String packageName) {
		SharedPreferences prefs = context.getSharedPreferences("click_app", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(packageName, getClickCount(context, packageName) + 1);
		editor.apply();
	}

	private static long getClickCount(Context context, String packageName) {
		SharedPreferences p = context.getSharedPreferences("click_app", Context.MODE_PRIVATE);
		return p.getLong(packageName, 0);
	}

	/**
	 * Copies each stored count onto the AppInfo objects themselves, so the caller's list sees the
	 * counts too. Example: counts 3, 0 and 5 give a list of the 5 app, then the 3 app.
	 */
	private void refreshSortedApps(Context context) {
		sortedApps.clear();
		for (AppInfo app : apps) {
			long clickCount = getClickCount(context, app.getPackageName());
			if (clickCount != 0) {
				app.setClickCount(clickCount);
				sortedApps.add(app);
			}
		}
		Collections.sort(sortedApps);
	}

	public List<AppInfo> sortApps(Context context, List<AppInfo> apps) {
		this.apps = apps;
		// A fresh list is made here, so a list returned by an earlier call is no longer updated by
		// refresh.
		sortedApps = new LinkedList<AppInfo>();
		refreshSortedApps(context);
		return sortedApps;
	}

	public void refresh(Context context) {
		if (apps != null) {
			refreshSortedApps(context);
		}
	}
}
