/*
 * Checks InstalledAppList against the package manager. After one extra package is installed, its
 * apps list must hold this test app's own package. It must also hold that package, with the label,
 * the version and an icon.
 */
package com.cyvirel.himessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every installed package with its details. InstalledAppInfo has setters only. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppListTest {

	/**
	 * Reads a private field by name through reflection; renaming the field makes getDeclaredField
	 * throw NoSuchFieldException.
	 */
	private static Object read(InstalledAppInfo info, String field) throws Exception {
		Field f = InstalledAppInfo.class.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(info);
	}

	@Test
	public void listsEveryInstalledPackageWithLabelVersionAndIcon() throws Exception {
		Apps.install("com.example.notes", "Notes", false);
		List<Object> packages = new ArrayList<>();
		InstalledAppInfo notes = null;
		for (InstalledAppInfo info : new InstalledAppList(Apps.app()).apps) {
			packages.add(read(info, "packageName"));
			if ("com.example.notes".equals(read(info, "packageName"))) {
				notes = info;
			}
		}
		assertTrue(packages.contains(Apps.app().getPackageName()));
		// If the package was not listed, notes stays null and the reflective read throws before
		// any assert.
		assertEquals("Notes", read(notes, "label"));
		assertEquals("1.0", read(notes, "versionName"));
		assertNotNull(read(notes, "icon"));
	}
}
