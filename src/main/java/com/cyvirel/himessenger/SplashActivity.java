/*
 * Shows a splash layout, then opens the main screen and finishes: after 4 seconds on the first
 * launch and 1 second afterwards.
 */
package com.cyvirel.himessenger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

	private Handler splashHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent(SplashActivity.this, HiMessengerActivity.class);
			startActivity(intent);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		SharedPreferences sharedPreferences = getSharedPreferences("file", MODE_PRIVATE);

		if (sharedPreferences.getBoolean("isFirst", true)) {
			// The delay also serves as the message's what code, which handleMessage ignores; any
			// message leads to the same switch.
			splashHandler.sendEmptyMessageDelayed(4000, 4000);

		} else {
			splashHandler.sendEmptyMessageDelayed(1000, 1000);
		}
		// The flag defaults to true when absent, and commit writes it synchronously before
		// onCreate returns.
		sharedPreferences.edit().putBoolean("isFirst", false).commit();
	}

}
