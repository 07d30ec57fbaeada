/*
 * Hands the registry's fixed list of app entries to an AppEntryAdapter on a four-column grid, and
 * also copies the installed-package list, which starts the package scan if InstalledAppList has
 * not been created yet.
 */
package com.cyvirel.himessenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InstalledAppsFragment extends Fragment {
	
	private AppEntryAdapter adapter;
	private RecyclerView recyclerView;	
	private Context context;
	private ArrayList<InstalledAppInfo> installedApps;
	private ArrayList<MessengerAppEntry> appEntries;

	public InstalledAppsFragment(){
		
	}
	
	@SuppressLint({ "NewApi", "ValidFragment" })
	public InstalledAppsFragment (Context context){
		this.context = context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.fragment_scend, container, false);
		installedApps = new ArrayList<InstalledAppInfo>();
		// Copies into a new list, so changes to it do not reach the shared instance's list, though
		// the InstalledAppInfo items themselves are shared.
		installedApps.addAll(InstalledAppList.getInstance(getActivity()).apps);
		recyclerView = (RecyclerView)v.findViewById(R.id.home_main_rv_no_install);
		appEntries = new ArrayList<MessengerAppEntry>();
		appEntries.addAll(MessengerAppRegistry.getInstance(getActivity().getApplicationContext()).apps);
		
		// Falls back to the hosting activity when the fragment was recreated through the
		// no-argument constructor.
		if(context == null){
			adapter = new AppEntryAdapter(appEntries, 1, getActivity());
		}
		else {
			adapter = new AppEntryAdapter(appEntries, 1, context);
		}
		
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		recyclerView.setAdapter(adapter);
		return v;
	}

}
