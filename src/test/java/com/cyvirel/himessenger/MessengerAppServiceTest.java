/*
 * Checks MessengerAppService's two lists. getMessages holds the installed packages that appear in
 * the service's own messenger list. getSortedMessages holds only apps with clicks, most clicks
 * first. Each connectService call creates a fresh service, whose scan sees the packages installed
 * so far.
 */
package com.cyvirel.himessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The service's scan of known messengers and its click ranking. */
@RunWith(RobolectricTestRunner.class)
public class MessengerAppServiceTest {

	private static List<String> packages(List<AppInfo> apps) {
		List<String> names = new ArrayList<>();
		for (AppInfo app : apps) {
			names.add(app.getPackageName());
		}
		return names;
	}

	@Test
	public void scanReportsInstalledMessengersInListOrder() throws Exception {
		// With nothing installed, the scan reports an empty list rather than null.
		assertTrue(Apps.connectService().getMessages().isEmpty());

		Apps.install("com.whatsapp", "WhatsApp", true);
		Apps.install("com.example.notes", "Notes", true);
		Apps.install("com.google.android.apps.fireball", "Allo", true);
		List<AppInfo> found = Apps.connectService().getMessages();
		// Order follows the service's list, not install order, and a launchable package outside
		// that list is left out.
		assertEquals(List.of("com.google.android.apps.fireball", "com.whatsapp"), packages(found));
		assertEquals("Allo", found.get(0).getLabel());
		assertEquals("WhatsApp", found.get(1).getLabel());
	}

	@Test
	public void rankingHoldsClickedAppsMostClicksFirst() throws Exception {
		Apps.install("com.whatsapp", "WhatsApp", true);
		Apps.install("com.skype.raider", "Skype", true);
		Apps.install("com.viber.voip", "Viber", true);
		MessengerAppService service = Apps.connectService();
		ClickTracker.incrementClickCount(service, "com.viber.voip");
		ClickTracker.incrementClickCount(service, "com.viber.voip");
		ClickTracker.incrementClickCount(service, "com.skype.raider");
		// Two clicks against one puts that package first; the unclicked package is absent.
		assertEquals(List.of("com.viber.voip", "com.skype.raider"), packages(service.getSortedMessages()));

		ClickTracker.incrementClickCount(service, "com.skype.raider");
		ClickTracker.incrementClickCount(service, "com.skype.raider");
		ClickTracker.incrementClickCount(service, "com.whatsapp");
		// The counts are now 3, 2 and 1, so the package with three clicks leads and the
		// once-clicked one joins at the end.
		assertEquals(List.of("com.skype.raider", "com.viber.voip", "com.whatsapp"), packages(service.getSortedMessages()));
	}
}
