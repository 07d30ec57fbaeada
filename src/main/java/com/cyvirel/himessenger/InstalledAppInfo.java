/*
 * Holds one package's label, icon, package name, version name and version code, filled in by
 * InstalledAppList through these setters.
 */
package com.cyvirel.himessenger;

import android.graphics.drawable.Drawable;

public class InstalledAppInfo {

	private int versionCode;
	private String label;
	private Drawable icon;
	private String versionName;
	private String packageName;
	
	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	public void setLabel(String label) {
		this.label = label;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
