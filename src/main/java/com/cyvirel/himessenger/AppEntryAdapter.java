/*
 * Binds each MessengerAppEntry's label and icon into an item_messenger_icon cell, and installs one
 * click listener in the constructor. The list passed in is kept by reference and read again on
 * every bind and every click.
 */
package com.cyvirel.himessenger;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The free-apps grid: each cell shows a service's icon and label, and a tap opens that service's
 * address (free_app_urls, by position) in WebActivity.
 */
public class AppEntryAdapter extends MessengerAppAdapter {

	private final List<MessengerAppEntry> entries;

	public AppEntryAdapter(final List<MessengerAppEntry> entries, int type, final Context context) {
		super(entries, R.layout.item_messenger_icon);
		this.entries = entries;
		// The url array is read once and indexed by the clicked position, so it needs at least as
		// many items as the list, or a click on a later cell throws.
		final String[] urls = context.getResources().getStringArray(R.array.free_app_urls);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(context, WebActivity.class);
				intent.putExtra("name", entries.get(position).getLabel());
				intent.putExtra("url", urls[position]);
				context.startActivity(intent);
			}
		});
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		TextView labelView = holder.getView(R.id.tv_name);
		ImageView appIcon = holder.getView(R.id.iv_app);
		labelView.setText(entries.get(position).getLabel());
		appIcon.setImageResource(entries.get(position).getIconResId());
	}
}
