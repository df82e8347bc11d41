/*
 * Hosts a JavaScript-enabled WebView that browses and searches a video site, and publishes that
 * view through a static field of SnapfaceAtivity. A WebViewClient watches each loaded resource.
 * Once the page URL is a single numeric video page, the id after the last slash is taken and
 * getLinkVideo fetches that video's config in the background. The parsed streams become
 * ItemResolution entries handed to the activity's download button, while page start and finish
 * show and dismiss the activity's loading dialog.
 */
package com.belmeren.hqvideodownload.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.belmeren.hqvideodownload.R;
import com.belmeren.hqvideodownload.SnapfaceAtivity;
import com.belmeren.hqvideodownload.adapter.ItemResolution;
import com.belmeren.hqvideodownload.constants.IConstantsVineMate;
import com.belmeren.hqvideodownload.task.JsonParser;
import com.belmeren.hqvideodownload.task.TaskLoadDataFree;
import com.ypyproductions.abtractclass.fragment.DBFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSearch extends DBFragment implements IConstantsVineMate {
	View rootView;
	private WebView webView;
	private JSONObject jsonObject;
	private JsonParser jsonVimeoParser;
	private SnapfaceAtivity mContext;
	/**
	 * Holds 1 until the first video page is seen, then 2 for the rest of the fragment's life.
	 */
	private int count = 1;
	/**
	 * URL of the last video page whose links were fetched, so repeated resource loads on the same
	 * page trigger only one fetch.
	 */
	private String urlOld;
	private Activity mActivity;
	private String configResponse;
	private WebSettings webSettings;
	ArrayList<ItemResolution> arrResolution = null;
	/**
	 * Static, so it is shared by every instance of this fragment and rewritten by each background
	 * fetch.
	 */
	private static ArrayList<HashMap<String, String>> arrayList;
	private String urlCur;
	private String idVideo;
	private String urlConfig;

	@Override
	public View onInflateLayout(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_webview, container, false);
		mActivity=getActivity();
		return rootView;
	}

	@Override
	public void findView() {
		mContext=(SnapfaceAtivity) getActivity();
		// Must run before webView is published, since setUpWebView is what looks the view up.
		setUpWebView();
		SnapfaceAtivity.webVideoView=webView;
	}

	public void setUpWebView() {
		webView=(WebView) rootView.findViewById(R.id.dmWebVideoView);
		webSettings = webView.getSettings();
		webView.setWebChromeClient(new WebChromeClient());
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl(url_default);
		getIdVideo();
	}
	
	public void searchVia(String key) {
		// The key is appended to the search URL as given, with no encoding here.
		webView.loadUrl(url_search+key);
		getIdVideo();
		mContext.hiddenVirtualKeyBoard();
	}

	public void getIdVideo() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);// Tell the WebView to load the url itself.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				mContext.setUpLoadingDialog();
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				if (view.getUrl() != null) {
					if (view.getUrl().matches("https://vimeo.com/([0-9]+)")) {
						urlCur = view.getUrl();
						if((urlOld==null)&&(count==1)){
							urlOld = urlCur;
							int pos = urlOld.lastIndexOf("/");
							if(pos!=-1){
								idVideo = urlOld.substring(pos+1);
								getLinkVideo();
								count++;
							}
						}else if(!urlOld.equals(urlCur)&&count==2){
							urlOld = urlCur;
							int pos = urlOld.lastIndexOf("/");
							if(pos!=-1){
								idVideo = urlOld.substring(pos+1);
								getLinkVideo();
							}
						}
					}
				}
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mContext.setUpDismissLoading();
				super.onPageFinished(view, url);
			}
		});
	}

	public void getLinkVideo() {
		// The id is taken now, as idVideo may change before the task runs.
		final String id = idVideo;
		new AsyncTask<Void, Void, ArrayList<ItemResolution>>() {
			@Override
			protected ArrayList<ItemResolution> doInBackground(Void... params) {
				// Runs off the main thread. The config URL is built from the id, for example
				// .../video/123/config.
				arrResolution = null;
				urlConfig = "https://player.vimeo.com/video/" + id+"/config";
				TaskLoadDataFree taskLoadData = new TaskLoadDataFree();
				configResponse = taskLoadData.makeServiceCall(urlConfig,TaskLoadDataFree.GET);
				if(configResponse!=null){
					try {
						jsonObject = new JSONObject(configResponse);
						// The config object is passed to prepare before the parser instance is
						// fetched and read.
						JsonParser.prepare(jsonObject);
						jsonVimeoParser = JsonParser.getInstance();
						arrayList = jsonVimeoParser.getAllVideo();
						arrResolution = new ArrayList<ItemResolution>();
						for(int i = 0;i<arrayList.size();i++){
							String width = arrayList.get(i).get("width");
							String height = arrayList.get(i).get("height");
							// The label puts height first, so height 720 and width 1280 give
							// "720x1280".
							String resolution = height+"x"+width;
							String url = arrayList.get(i).get("url");
							arrResolution.add(new ItemResolution(resolution,url,id));
						}
					} catch (JSONException e) {
						// On a parse error, no links are offered.
						e.printStackTrace();
						arrResolution = null;
					}
				}
				// If the response is null, null is returned.
				return arrResolution;
			}
			
			@Override
			protected void onPostExecute(ArrayList<ItemResolution> result) {
				// Runs on the main thread. The toast is shown only when the config was read.
				mContext.setUpButtonDownload(result);
				if(result!=null) Toast.makeText(mContext.getApplicationContext(), "Link captured please press download button to download file.", Toast.LENGTH_SHORT).show();
				super.onPostExecute(result);
			}
			
		}.execute();
	}
}
