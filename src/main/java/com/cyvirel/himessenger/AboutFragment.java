/*
 * Shows an about screen with two rows: one opens an email app through a mailto URI, the other
 * opens a web page in whatever app handles the link. Views exist only after onCreateView inflates
 * the layout, so setupViews runs from onActivityCreated to do the lookups and set the listeners.
 */
package com.cyvirel.himessenger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AboutFragment extends Fragment{
	
	private RelativeLayout emailUsButton;
	private RelativeLayout policyButton;
    private RelativeLayout adxNativeContainer;
    /**
     * Set only by the one-argument constructor; it stays null when the framework recreates the
     * fragment with the no-argument one.
     */
    private Context context;
    LinearLayout rootLayout;
	public AboutFragment(){
		
	}

	@SuppressLint({ "NewApi", "ValidFragment" })
	public AboutFragment(Context context){
		this.context = context;
	}

	/**
	 * Needs rootLayout to be inflated already; a lookup returns null if the layout lacks its id,
	 * and the setOnClickListener call after it then throws.
	 */
	public void setupViews(){
		initAdView();
		emailUsButton = (RelativeLayout) rootLayout.findViewById(R.id.about_email_us);
		policyButton  = (RelativeLayout) rootLayout.findViewById(R.id.about_policy);

		emailUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SENDTO with a mailto URI lets only email apps respond. startActivity throws if
				// none is installed. The host activity is used, as the context field is null when
				// the fragment was recreated through the no-arg constructor.
				getActivity().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "@gmail.com", null)));
			}
		});

		policyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse("https://site.example/legal/" ));
				// startActivity throws ActivityNotFoundException if no installed app can view the
				// link.
				getActivity().startActivity(browserIntent);
			}
		});
	}

	public void initAdView(){
		adxNativeContainer  = (RelativeLayout) rootLayout.findViewById(R.id.rl_about_adx_native);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// With a null parent the layout attributes of the root element are ignored, and the cast
		// requires the layout root to be a LinearLayout.
		rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_third, null);
		return rootLayout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupViews();
	}
}
