/*
 * A value holder: the constructor stores a label and an icon resource id, and two getters return
 * them; there are no setters.
 */
package com.cyvirel.himessenger;

/**
 * One fixed service of MessengerAppRegistry: its label and mipmap icon id.
 */
public class MessengerAppEntry {

	private String label;
	private int iconResId;

	/**
	 * The trailing int is always 0 in the registry and nothing reads it.
	 */
	public MessengerAppEntry(String label, int iconResId, int unused) {
		this.label = label;
		this.iconResId = iconResId;
	}

	public String getLabel() {
		return label;
	}

	public int getIconResId() {
		return iconResId;
	}
}
