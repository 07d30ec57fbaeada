/*
 * Shows a web page whose address and title come from the intent extras url and name, with a
 * toolbar arrow that closes the screen. The WebView keeps every link inside itself, shows the
 * progress bar until loading passes 80 percent, and lets the back key step through its history.
 */
package com.cyvirel.himessenger;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebActivity extends AppCompatActivity {
	private Toolbar toolbar;
	private  ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		progressBar=(ProgressBar) findViewById(R.id.progressBar);
		String appname=getIntent().getStringExtra("name");
		String url=getIntent().getStringExtra("url");

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Concatenation turns a missing name into the text null instead of throwing.
		toolbar.setTitle(""+appname);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Log.v("weburl", "" + url);
		final WebView webView = (WebView) findViewById(R.id.chrome_webView);

		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);//允许我们与Javascript进行交互
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置渲染的显示模式
		webSettings.setUseWideViewPort(true);     //将图片调整到适合webview的大小
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);// 保存表单数据
		webSettings.setGeolocationEnabled(true); //启用地理定位
		webSettings.setDomStorageEnabled(true);// 开启DOM storage API 功能
		webSettings.setDefaultTextEncodingName("UTF-8");// 设置文本编码
		webSettings.setAllowContentAccess(true);
		webSettings.setAllowFileAccess(true);

		// Both setters exist only from JELLY_BEAN; false keeps pages loaded from file URLs from
		// reading other files or other origins.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
		}
		webSettings.setAppCacheEnabled(true);// 启用应用缓存
		webSettings.setDatabaseEnabled(true);// 启用数据库
		webSettings.setDomStorageEnabled(true);// 启用本地DOM Storage

		webView.setWebViewClient(new WebPageClient());

		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				Log.v("progressNum",""+newProgress);
				// 0 to 80 shows the bar and anything higher hides it, so at 81 it disappears
				// before loading reaches 100.
				if(newProgress<=80)
				progressBar.setVisibility(View.VISIBLE);
				else
					progressBar.setVisibility(View.GONE);
			}
		});

		// A null or empty url loads nothing, leaving the page blank.
		if(!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}

		webView.setWebViewClient(new WebPageClient());
		webView.setOnKeyListener(new View.OnKeyListener() {  //webview can go back
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-down is handled; the matching key-up returns false and passes on.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						// Back is consumed even without history, so on the first page it does
						// nothing while the WebView has focus, and the toolbar arrow is the way
						// out.
						if (webView.canGoBack()) {
							webView.goBack();

						return true;
					}
				}}
				return false;
			}
		});
	}
	/**
	 * Loads each requested url in the same WebView and returns true, so links never leave this
	 * screen for another app.
	 */
	private class WebPageClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			webView.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}
}
