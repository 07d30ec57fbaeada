/*
 * Defines the callback that receives a scan's installed apps as a list.
 */
package com.cyvirel.himessenger;

import java.util.LinkedList;

public interface AppScanner {

    interface ScanCallback {
        void onAppsScanned(LinkedList<AppInfo> apps);
    }
}
