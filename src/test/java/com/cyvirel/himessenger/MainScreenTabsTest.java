/*
 * Robolectric tests that open HiMessengerActivity with the service connected and exercise each
 * ViewPager page. The pages are the home grid of installed messengers, the grid of web services,
 * and the about page's mail and policy links. Grid cells exist only after the RecyclerView is
 * measured and laid out, which cell does by hand. The main looper is idled after each page change.
 */
package com.cyvirel.himessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The three tabs of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest {

	private static void showTab(HiMessengerActivity main, int tab) {
		((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(tab);
		// Idling lets the page change and any posted work finish before views are looked up.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the shown tab's grid out around position and gives back that cell. */
	private static View cell(HiMessengerActivity main, int recyclerId, int position) {
		RecyclerView list = (RecyclerView) main.findViewById(recyclerId);
		// Scrolling first, then a fixed 480 by 800 layout, creates the holder for the position
		// even when it is far down, such as 50; findViewHolderForAdapterPosition returns null for
		// cells not laid out.
		list.scrollToPosition(position);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String label(View cell) {
		return ((TextView) cell.findViewById(R.id.tv_name)).getText().toString();
	}

	private static long clicks(String packageName) {
		// Click counts are read from the click_app preferences, keyed by package name, defaulting
		// to 0 when absent.
		return Apps.app().getSharedPreferences("click_app", Context.MODE_PRIVATE).getLong(packageName, 0);
	}

	@Test
	public void homeGridLaunchesAndCountsInstalledMessengers() throws Exception {
		Apps.install("com.whatsapp", "WhatsApp", true);
		// Installed without a launcher activity, so the app is listed but cannot be started.
		Apps.install("org.telegram.messenger", "Telegram", false);
		HiMessengerActivity main = Apps.startMain();

		showTab(main, 0);
		View whatsApp = cell(main, R.id.rv_app_list, 0);
		assertEquals("WhatsApp", label(whatsApp));
		whatsApp.performClick();
		assertEquals("com.whatsapp", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
		assertEquals(1, clicks("com.whatsapp"));

		View telegram = cell(main, R.id.rv_app_list, 1);
		assertEquals("Telegram", label(telegram));
		telegram.performClick();
		// With no launcher entry nothing starts and the count stays 0, so the count is expected to
		// rise only when a launch happens.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(0, clicks("org.telegram.messenger"));
	}

	@Test
	public void homeGridKeepsItsAppsWhenTheScreenIsRecreated() throws Exception {
		Apps.install("com.whatsapp", "WhatsApp", true);
		Apps.connectService();
		ActivityController<HiMessengerActivity> screen = Robolectric.buildActivity(HiMessengerActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate rebuilds the activity in place; the home grid is expected to show the same app
		// afterwards.
		screen.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		showTab(screen.get(), 0);
		assertEquals("WhatsApp", label(cell(screen.get(), R.id.rv_app_list, 0)));
	}

	@Test
	public void freeAppsGridOpensEachServiceInWebActivity() throws Exception {
		HiMessengerActivity main = Apps.startMain();
		String[] urls = main.getResources().getStringArray(R.array.free_app_urls);
		showTab(main, 1);
		// Positions 0 and 50 are the two ends of the 51-item list, so both ends of the url array
		// are checked against the registry order.
		int[] positions = {0, 50};
		for (int position : positions) {
			View cell = cell(main, R.id.home_main_rv_no_install, position);
			MessengerAppEntry entry = MessengerAppRegistry.getInstance(main).apps.get(position);
			assertEquals(entry.getLabel(), label(cell));
			cell.performClick();
			Intent web = shadowOf(main).getNextStartedActivity();
			assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
			assertEquals(entry.getLabel(), web.getStringExtra("name"));
			assertEquals(urls[position], web.getStringExtra("url"));
		}
		assertEquals("Facebook", label(cell(main, R.id.home_main_rv_no_install, 0)));
		assertEquals(51, ((RecyclerView) main.findViewById(R.id.home_main_rv_no_install)).getAdapter().getItemCount());
	}

	@Test
	public void aboutSendsMailAndOpensPolicy() throws Exception {
		HiMessengerActivity main = Apps.startMain();
		showTab(main, 2);
		main.findViewById(R.id.about_email_us).performClick();
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		main.findViewById(R.id.about_policy).performClick();
		Intent policy = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertEquals("https://site.example/legal/", policy.getData().toString());
	}
}
