/*
 * Holds the app list found by MessengerAppScanner and serves it to the activity through the
 * in-process LocalBinder. onCreate starts the scan, whose callback stores its result in messages.
 * getSortedMessages then orders that list through ClickTracker once and keeps it.
 */
package com.cyvirel.himessenger;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.LinkedList;
import java.util.List;

public class MessengerAppService extends Service {

	private List<AppInfo> messages;
	private List<AppInfo> sortedMessages;
	private ClickTracker clickTracker = new ClickTracker();

	/**
	 * Null until the scan callback has run.
	 */
	public List<AppInfo> getMessages() {
		return messages;
	}

	/**
	 * The first call sorts messages and caches the result; later calls only refresh the click tracker
	 * and return the same cached list.
	 */
	public List<AppInfo> getSortedMessages() {
		if (sortedMessages == null) {
			sortedMessages = clickTracker.sortApps(this, messages);
		} else {
			clickTracker.refresh(this);
		}

		return sortedMessages;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new LocalBinder, but all of them return this same service.
		return new LocalBinder();
	}

	@Override
	public void onCreate() {
		MessengerAppScanner scanner = new MessengerAppScanner();
		scanner.scanInstalledApps(this, new AppScanner.ScanCallback() {
			@Override
			public void onAppsScanned(LinkedList<AppInfo> resultApps) {
				messages = resultApps;
			}
		});
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	public class LocalBinder extends Binder {
		public MessengerAppService getService() {
			return MessengerAppService.this;
		}
	}
}
