/*
 * Drives SplashActivity on a paused main looper to time its delay before it starts
 * HiMessengerActivity. It then checks the main screen's toolbar title, the three pages of the
 * adapter and the tab icons. Looper time moves only through idleFor, so the delays are measured in
 * simulated time, not wall-clock time.
 */
package com.cyvirel.himessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher's splash, then the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Asserts that nothing has started after millisBefore of looper time and that by millisAfter
	 * the splash is finishing, then returns the intent it started; with 3900 and 4000 the delay
	 * must lie in (3900, 4000].
	 */
	private static Intent splashAfter(int millisBefore, int millisAfter) {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millisBefore));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millisAfter - millisBefore));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstLaunchWaitsFourSecondsLaterOnesOne() {
		assertEquals(HiMessengerActivity.class.getName(), splashAfter(3900, 4000).getComponent().getClassName());
		// This second run follows the first within the same test, so it counts as a later launch
		// and its delay must lie in (900, 1000].
		assertEquals(HiMessengerActivity.class.getName(), splashAfter(900, 1000).getComponent().getClassName());
	}

	@Test
	public void launcherOpensMainScreenWithThreeTabs() throws Exception {
		Apps.connectService();
		Intent next = splashAfter(0, 4000);
		HiMessengerActivity main = Robolectric.buildActivity(HiMessengerActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(main.getString(R.string.app_name), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
		MainPagerAdapter pages = (MainPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter();
		assertEquals(3, pages.getCount());
		assertTrue(pages.getItem(0) instanceof HomeFragment);
		assertTrue(pages.getItem(1) instanceof InstalledAppsFragment);
		assertTrue(pages.getItem(2) instanceof AboutFragment);
		TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_title);
		assertEquals(3, tabs.getTabCount());
		int[] icons = {R.drawable.ic_view_chat, R.drawable.ic_view_free_app, R.drawable.ic_view_about};
		for (int i = 0; i < 3; i++) {
			// Compares each tab's icon by the drawable resource it was created from, in page
			// order.
			assertEquals(icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
		}
	}
}
