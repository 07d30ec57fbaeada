/*
 * Builds, once per process, a fixed list of 51 app entries, each made from a localized name
 * string, an icon resource id and 0, and shares it through getInstance. Callers read the public
 * apps list directly; InstalledAppsFragment copies it into its adapter. Nothing here checks
 * whether the named apps are installed.
 */
package com.cyvirel.himessenger;

import android.content.Context;

import java.util.ArrayList;

public class MessengerAppRegistry {
	
	/**
	 * Public and mutable: a change made by one caller is seen by every later caller of
	 * getInstance, since they all share the one instance.
	 */
	public ArrayList<MessengerAppEntry> apps;
	/**
	 * Stored as given and kept for as long as the static instance lives.
	 */
	private Context context;

	/**
	 * Created lazily by getInstance; the public constructor can still make separate instances that
	 * do not share this list.
	 */
	private static MessengerAppRegistry instance = null;
	
	public MessengerAppRegistry(Context context){
		this.context = context;
		apps = new ArrayList<MessengerAppEntry>();
		// The list is complete when the constructor returns; there is no later loading step.
		addDefaultApps();
	}
	
	public static MessengerAppRegistry getInstance(Context context){
		if (instance == null){
			// Only the first call's context is kept, and later arguments are ignored. Unlike
			// InstalledAppList, no application context is taken here, so the caller chooses;
			// InstalledAppsFragment passes the application context.
			instance = new MessengerAppRegistry(context);
		}
		return instance;
	}
	
	/**
	 * Entries are appended in this order and the ArrayList keeps it, so reordering these lines
	 * reorders the list; each new entry needs its own string and icon resource.
	 */
	private void addDefaultApps(){
		// Labels are resolved through getString now, in the locale current at first creation, and
		// the cached instance keeps them even if the locale changes later.
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_facebook), R.mipmap.fp_facebook, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_twitter), R.mipmap.fp_twitter, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_instagram), R.mipmap.fp_instagram, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_snapchat), R.mipmap.fp_snapchat, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_dailymotion), R.mipmap.fp_dailymotion, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_vk), R.mipmap.fp_vk, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_pinterest), R.mipmap.fp_pinterest, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_outlook), R.mipmap.fp_outlook, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_gmail), R.mipmap.fp_google_mail, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_quora), R.mipmap.fp_quora, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_yahoo_messenger), R.mipmap.fp_yahoo, 0));
		// Icons are passed as mipmap resource ids, so no drawable is loaded while the list is
		// built.
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_facebook_messenger), R.mipmap.ic_facebook_mes, 0));
        apps.add(new MessengerAppEntry(context.getString(R.string.app_name_aol), R.mipmap.fp_aol, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_yandex_mail), R.mipmap.fp_yandex, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_vine), R.mipmap.fp_vine, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_badoo), R.mipmap.fp_badoo, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_flickr), R.mipmap.fp_flickr, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_9gag), R.mipmap.fp_9gag, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_tinder), R.mipmap.tinder, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_google_plus), R.mipmap.fp_google_plus, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_zoosk), R.mipmap.fp_zoosk, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_vimeo), R.mipmap.fp_vimeo, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_linkedin), R.mipmap.fp_linkedin, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_flipboard), R.mipmap.fp_flipboard, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_topface), R.mipmap.fp_topface, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_my_space), R.mipmap.fp_myspace, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_mocospace), R.mipmap.fp_thumbnail, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_tumblr), R.mipmap.fp_tumblr, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_reddit), R.mipmap.fp_reddit, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_mail_ru), R.mipmap.fp_mailru, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_plenty_of_fish), R.mipmap.fp_aaeaaq, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_buzzfeed), R.mipmap.fp_buzzfeed, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_weheartit), R.mipmap.fp_weheartit, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_yelp), R.mipmap.fp_yelp, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_sound_cloud), R.mipmap.fp_sound_cloud, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_fandango), R.mipmap.fp_fandango, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_cyworld), R.mipmap.fp_cyworld, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_digg), R.mipmap.fp_digg, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_classmates), R.mipmap.fp_classmates_media, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_matchandtalk), R.mipmap.fp_136e5a, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_meetme), R.mipmap.fp_oyybaf, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_qq), R.mipmap.qq, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_last_fm), R.mipmap.fp_lastfm, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_twoo), R.mipmap.fp_pyybafil, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_box), R.mipmap.fp_boxlogo, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_ok), R.mipmap.fp_q4ybaf, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_wayn), R.mipmap.fp_33890, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_slack), R.mipmap.fp_slack, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_netflix), R.mipmap.fp_netflix, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_medium), R.mipmap.fp_medium, 0));
		apps.add(new MessengerAppEntry(context.getString(R.string.app_name_meetup), R.mipmap.fp_meetup, 0));
	}

}
