/*
 * Main screen: binds to MessengerAppService and, once connected, fills a pager with home,
 * installed apps and about pages, each with an icon tab. onCreate binds before initViews finds the
 * views. This works because onServiceConnected is delivered later on the main thread, after
 * onCreate has returned. The service lists are fetched in that callback, and the home page gets
 * messages. onDestroy unbinds.
 */
package com.cyvirel.himessenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

public class HiMessengerActivity extends AppCompatActivity {

	private Toolbar toolbar;
	private ViewPager viewPager;
	private TabLayout tabLayout;

	/**
	 * Assigned only when binding starts, so onDestroy unbinds exactly when a bind was requested.
	 */
	private ServiceConnection serviceConnection;
	private MessengerAppService messengerService;
	/**
	 * Taken from the service at connection time; null if the service's scan callback has not set
	 * its list yet.
	 */
	private List<AppInfo> messages;
	private List<AppInfo> sortedMessages;

	MainPagerAdapter pagerAdapter;
	ArrayList<Fragment> fragments;
	HomeFragment chatFragment ;
	InstalledAppsFragment freeAppFragment ;
	AboutFragment aboutFragment;
	private Handler handler=new Handler();
	private List<String> tabTitles=new ArrayList<>();
	private Context context;
	SharedPreferences preferences;

	private void bindMessengerService() {
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
				// The cast holds because the service runs in this process and its onBind returns a
				// LocalBinder.
				MessengerAppService.LocalBinder binder = (MessengerAppService.LocalBinder)iBinder;
				messengerService = binder.getService();
				messages = messengerService.getMessages();
				// The first call also makes the service sort and cache its list.
				sortedMessages = messengerService.getSortedMessages();
				// Pages are built only here, so the pager stays empty until the service connects.
				setupViewPager();
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {

			}
		};

		Intent intent = new Intent(this, MessengerAppService.class);
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);
	}

	private void unbindMessengerService() {
		if (serviceConnection != null) {
			unbindService(serviceConnection);
		}
	}
	private void initViews()
	{
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		viewPager=(ViewPager)findViewById(R.id.vp_content);
		tabLayout=(TabLayout)findViewById(R.id.tl_title);

		toolbar.setTitle(getResources().getString(R.string.app_name));
		setSupportActionBar(toolbar);
	}
	/**
	 * Page order fixes the tab order (0 home, 1 installed apps, 2 about), which the icon calls
	 * below rely on.
	 */
	private void setupViewPager()
	{
		fragments = new ArrayList<>();
		chatFragment = new HomeFragment(HiMessengerActivity.this, messages);
		freeAppFragment = new InstalledAppsFragment(HiMessengerActivity.this);
		aboutFragment = new AboutFragment(HiMessengerActivity.this);

		fragments.add(chatFragment);
		fragments.add(freeAppFragment);
		fragments.add(aboutFragment);
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// Tabs are created from the adapter's pages here, so the getTabAt calls must follow it.
		tabLayout.setupWithViewPager(viewPager);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
			}
		});
		TabLayout.Tab tab0 =tabLayout.getTabAt(0);
		// A missing tab fails at once with the tab's name rather than later without context.
		if(tab0==null)
			throw  new NullPointerException("tab0");
		tab0.setIcon(R.drawable.ic_view_chat);

		TabLayout.Tab tab1 =tabLayout.getTabAt(1);
		if(tab1==null)
			throw  new NullPointerException("tab1");
		tab1.setIcon(R.drawable.ic_view_free_app);

		TabLayout.Tab tab2 =tabLayout.getTabAt(2);
		if(tab2==null)
			throw  new NullPointerException("tab2");
		tab2.setIcon(R.drawable.ic_view_about);
	}

	private void prepareData()
	{

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are built anew with the service's apps once it connects, so saved fragments are
		// not restored: one recreated through its no-arg constructor would show no apps.
		super.onCreate(null);
		setContentView(R.layout.activity_home);
		context=this;
		preferences=getSharedPreferences("file", MODE_PRIVATE);

		prepareData();
		bindMessengerService();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindMessengerService();
	}
}
