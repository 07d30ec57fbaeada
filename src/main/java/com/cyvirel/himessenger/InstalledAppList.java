/*
 * Loads every installed package's label, icon, package name and version once, and keeps them in a
 * process-wide instance that getInstance creates on first use.
 */
package com.cyvirel.himessenger;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppList {
	
	public ArrayList<InstalledAppInfo> apps;
	private Context context;

	private static InstalledAppList instance = null;
	
	public InstalledAppList(Context context){
		this.context = context;
		// Passing true means the versionName check in loadInstalledApps never skips a package, so
		// system packages are included.
		apps = loadInstalledApps(true);
	}
	
	public static InstalledAppList getInstance(Context context){
		if (instance == null){
			// Only the first caller's context matters, and only its application context is kept;
			// the whole scan, loading a label and icon per package, runs on that first caller's
			// thread.
			instance = new InstalledAppList(context.getApplicationContext());
		}
		return instance;
	}
	
	private ArrayList<InstalledAppInfo> loadInstalledApps(boolean includeSysApps) {

		ArrayList<InstalledAppInfo> apps = new ArrayList<InstalledAppInfo>();
		List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);

		for (int i = 0; i < packs.size(); i++) {
			PackageInfo packageInfo = packs.get(i);
			if (!includeSysApps && (packageInfo.versionName == null)) {
				continue;
			}
			InstalledAppInfo newAppInfo = new InstalledAppInfo();
			newAppInfo.setLabel(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
			newAppInfo.setPackageName(packageInfo.packageName);
			newAppInfo.setVersionName(packageInfo.versionName);
			newAppInfo.setVersionCode(packageInfo.versionCode);
			newAppInfo.setIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
			apps.add(newAppInfo);
		}
		return apps;
	}

}
