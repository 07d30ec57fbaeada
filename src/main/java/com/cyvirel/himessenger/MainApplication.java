/*
 * Starts MessengerAppService with the process, so it keeps running beyond the activity's bind and
 * unbind.
 */
package com.cyvirel.himessenger;

import android.app.Application;
import android.content.Intent;

public class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		startService(new Intent(this, MessengerAppService.class));
	}
}
