/*
 * Shows the apps handed to the constructor as a four-column grid of icons and labels; tapping one
 * launches that app and then adds one to its stored click count through ClickTracker. The grid is
 * built in onActivityCreated, after onCreateView has inflated the layout that every lookup reads
 * from.
 */
package com.cyvirel.himessenger;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends Fragment {
	
	LinearLayout rootLayout;
	/**
	 * The same list object is given to the adapter, which reads its size, and is indexed by
	 * position in the bind and click code below.
	 */
	private List<AppInfo> apps = new LinkedList<>();
	private RecyclerView appRecycler;
	Context context ;
	private RelativeLayout adxBannerContainer;
	private RelativeLayout fbNativeContainer;
	private RelativeLayout adContainer;

	public HomeFragment(){
		
	}
	
	/**
	 * When the framework recreates a fragment it uses the no-arg constructor, leaving context null
	 * and apps an empty list, so HiMessengerActivity does not restore its pages. The annotation only
	 * silences the lint check for this.
	 */
	@SuppressLint({ "NewApi", "ValidFragment" })
	public HomeFragment(Context context, List<AppInfo> apps){
		this.context = context;
		this.apps = apps;
	}

	
	private void initAppList() {

		initAdViews();

		// Animates children of the root layout as they are added, removed or change visibility.
		rootLayout.setLayoutTransition(new LayoutTransition());

		adContainer  = (RelativeLayout) rootLayout.findViewById(R.id.rl_ad_layout);
		appRecycler = (RecyclerView)rootLayout.findViewById(R.id.rv_app_list);
		appRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
		appRecycler.setItemAnimator(new DefaultItemAnimator());
		MessengerAppAdapter messengerAppAdapter = new MessengerAppAdapter(apps, R.layout.item_messenger_icon){
			// Supplies the binding that the base adapter leaves to subclasses; position indexes
			// the same list the adapter counts.
			@Override
			public void onBindViewHolder(ViewHolder holder, int position) {
				TextView labelView = holder.getView(R.id.tv_name);
				ImageView appIcon = holder.getView(R.id.iv_app);
				labelView.setText(apps.get(position).getLabel());
				appIcon.setImageDrawable(apps.get(position).getIcon());
			}
		};
		// Must be set before setAdapter lets holders be created, since the base adapter attaches
		// click handlers as each holder is inflated.
		messengerAppAdapter.setOnItemClickListener(new MessengerAppAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				try {
					String packageName = apps.get(position).getPackageName();
					// A throw here, including from get with position -1, skips the increment below
					// and is swallowed, so a failed launch is not counted.
					launchApp(getContext(), packageName);
					ClickTracker.incrementClickCount(getContext(), packageName);
				} catch (Exception ex) {
					// something went wrong
				}
			}
		});
		appRecycler.setAdapter(messengerAppAdapter);
	}

	private void launchApp(Context context, String packageName) {
		// getLaunchIntentForPackage returns null for a package with no launcher activity.
		Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
		context.startActivity(i);
	}

	public void initAdViews() {
		adxBannerContainer = (RelativeLayout) rootLayout.findViewById(R.id.rl_main_adx_banner);
		fbNativeContainer  = (RelativeLayout) rootLayout.findViewById(R.id.rl_main_fb_native);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// Null parent, as in AboutFragment: root layout attributes are dropped and the root must
		// be a LinearLayout.
		rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_first, null);
		return rootLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initAppList();
	}
	
}
