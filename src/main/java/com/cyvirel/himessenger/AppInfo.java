/*
 * Describes one installed app for display: its label, icon, package name and launch count, built
 * from the package manager by fromPackage. Instances sort by click count, highest first, and only
 * label and click count are written to a Parcel.
 */
package com.cyvirel.himessenger;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppInfo implements Parcelable, Comparable {

    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
    private String label;
    private String packageName;
    private Drawable icon;
    private long clickCount;

    public AppInfo() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; packageName and icon stay null in a
     * copy made this way.
     */
    protected AppInfo(Parcel in) {
        label = in.readString();
        clickCount = in.readLong();
    }

    public static AppInfo fromPackage(Context context, String packageName) {
        AppInfo appInfo = new AppInfo();
        try {
            PackageManager pkm = context.getPackageManager();
            PackageInfo packageInfo = pkm.getPackageInfo(packageName, 0);
            appInfo.label = String.valueOf(packageInfo.applicationInfo.loadLabel(pkm));
            appInfo.icon = packageInfo.applicationInfo.loadIcon(pkm);
            appInfo.clickCount = 0;
            appInfo.packageName = packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    // Orders by click count, highest first.
    public int compareByClickCount(AppInfo other) {
        // Example: this has 2 clicks and other has 5, so 1 is returned and this sorts after other;
        // equal counts give 0.
        return clickCount < other.clickCount ? 1 : clickCount == other.clickCount ? 0 : -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeLong(clickCount);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setClickCount(long clickCount) {
        this.clickCount = clickCount;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for any argument that is not an AppInfo.
        return compareByClickCount((AppInfo) o);
    }
}
