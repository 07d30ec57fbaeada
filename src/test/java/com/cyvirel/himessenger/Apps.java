/*
 * Shared Robolectric setup for the himessenger tests. Packages are added through
 * ShadowPackageManager. The scanning service is created and its binder registered, so an
 * activity's bindService reaches that instance. connectService has to run before an activity that
 * binds is started, as startMain does.
 */
package com.cyvirel.himessenger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Test helper: installs other apps and connects the activity to a real, scanned service. */
final class Apps {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Installs a package labelled label; a launchable one gets a MAIN/LAUNCHER activity. */
	static void install(String packageName, String label, boolean launchable) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Every installed package reports version 1.0, which InstalledAppListTest expects.
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		ShadowPackageManager packages = shadowOf(app().getPackageManager());
		packages.installPackage(info);
		if (launchable) {
			// The activity name is derived from the package: for example, com.example.notes gives
			// com.example.notes.Main.
			ComponentName main = new ComponentName(packageName, packageName + ".Main");
			packages.addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			packages.addIntentFilterForActivity(main, filter);
		}
	}

	/** Creates the service, waits for its scan to report, and hands its binder to bindService. */
	static MessengerAppService connectService() throws InterruptedException {
		MessengerAppService service = Robolectric.buildService(MessengerAppService.class).create().get();
		// Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so
		// posted work runs; if getMessages is still null after that, the loop ends anyway and no
		// failure is raised here.
		for (int i = 0; i < 500 && service.getMessages() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Registering the binder makes later bindService calls for this component connect to this
		// very service instance.
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName(app(), MessengerAppService.class), service.onBind(null));
		return service;
	}

	/** Starts the main screen as the splash does, with the service connected. */
	static HiMessengerActivity startMain() throws InterruptedException {
		connectService();
		HiMessengerActivity main = Robolectric.setupActivity(HiMessengerActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}
}
