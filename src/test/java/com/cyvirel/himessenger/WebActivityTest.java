/*
 * Starts WebActivity with the extras that the free-apps grid sends. It checks the toolbar title,
 * the web view settings, the progress bar, in-view link handling and the back-key walk through
 * history. It also covers the case with no url and the toolbar's up arrow.
 */
package com.cyvirel.himessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The web view that the free-apps tab opens. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	/**
	 * The name extra is always set; passing null leaves out the url extra entirely, which tests
	 * the missing-extra path.
	 */
	private static WebActivity start(String url) {
		Intent intent = new Intent(Apps.app(), WebActivity.class).putExtra("name", "Slack");
		if (url != null) {
			intent.putExtra("url", url);
		}
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	@Test
	public void loadsUrlShowsProgressKeepsLinksAndWalksBackHistory() {
		WebActivity web = start("https://slack.com/");
		assertEquals("Slack", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
		WebView view = (WebView) web.findViewById(R.id.chrome_webView);
		assertFalse(view.getSettings().getSavePassword());
		ShadowWebView shadow = shadowOf(view);
		assertEquals("https://slack.com/", shadow.getLastLoadedUrl());
		View progress = web.findViewById(R.id.progressBar);
		// The progress bar is expected to be visible below 100 and hidden at 100.
		shadow.getWebChromeClient().onProgressChanged(view, 30);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(view, 100);
		assertEquals(View.GONE, progress.getVisibility());

		// Returning true means the client took over the link, and the test expects it to be loaded
		// in the same view.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://slack.com/help"));
		assertEquals("https://slack.com/help", shadow.getLastLoadedUrl());
		// Robolectric's WebView keeps no page history of its own and does not hand keys on to
		// View's listener, as a phone's does: the test does both.
		shadow.pushEntryToHistory("https://slack.com/");
		shadow.pushEntryToHistory("https://slack.com/help");
		// Reads the key listener from View's private ListenerInfo by field name, since View offers
		// no getter; the test depends on those framework field names.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadow.getGoBackInvocations());
		// The second back press is expected to return false, leaving the key unconsumed.
		assertFalse(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
	}

	@Test
	public void noUrlLoadsNothingAndUpArrowFinishes() {
		WebActivity web = start(null);
		assertNull(shadowOf((WebView) web.findViewById(R.id.chrome_webView)).getLastLoadedUrl());
		Toolbar toolbar = (Toolbar) web.findViewById(R.id.toolbar);
		// The navigation button is found by type among the toolbar's children and clicked.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (child instanceof ImageButton) {
				child.performClick();
			}
		}
		assertTrue(web.isFinishing());
	}
}
