/*
 * Runs a two-page tab screen: a search page and a page listing downloaded videos, and swaps the
 * action-bar menu to match the page shown. A query submitted in the action bar goes to the search
 * page. The download button leads through a resolution picker and a confirmation dialog to the
 * system DownloadManager, which saves into a folder on external storage. A broadcast receiver,
 * built with the download page's video list, hears download completion; onResume and onStop
 * register and unregister it under a flag. The download page, fetched by tab index, is shared by
 * the menu handlers and the delete dialog, and a banner ad loads only when online.
 */
package com.belmeren.hqvideodownload;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.internal.view.ContextThemeWrapper;
import android.text.Html;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.belmeren.hqvideodownload.adapter.ItemFolder;
import com.belmeren.hqvideodownload.adapter.ItemResolution;
import com.belmeren.hqvideodownload.adapter.ResolutionAdapterVineMate;
import com.belmeren.hqvideodownload.adapter.VineMateDBSlidingTripAdapter;
import com.belmeren.hqvideodownload.constants.IConstantsVineMate;
import com.belmeren.hqvideodownload.db.SnapfaceFragmentAtivity;
import com.belmeren.hqvideodownload.fragment.FragmentSearch;
import com.belmeren.hqvideodownload.fragment.FragmentVineMate;
import com.belmeren.hqvideodownload.setting.SettingManagerVineMate;
import com.belmeren.hqvideodownload.task.Receiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ypyproductions.abtractclass.fragment.IDBFragmentConstants;
import com.ypyproductions.dialog.utils.AlertDialogUtils;
import com.ypyproductions.utils.ApplicationUtils;
import com.ypyproductions.utils.ShareActionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Tab order in createTab decides what HOME_INDEX and TOP_HIT_INDEX resolve to. Most menu and
 * dialog code reaches the download page through mFragmentVineMateDown.
 */
public class SnapfaceAtivity extends SnapfaceFragmentAtivity implements IDBFragmentConstants, IConstantsVineMate
{
    public static final String TAG = SnapfaceAtivity.class.getSimpleName();
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerTabStrip;
    private VineMateDBSlidingTripAdapter mTabAdapters;
    private ArrayList<Fragment> mListFragments = new ArrayList<Fragment>();
    private ArrayList<String> mListTitle = new ArrayList<String>();
    /**
     * Looked up again on every setUpButtonDownload call, because clearing and reinflating the menu
     * replaces its items.
     */
    private MenuItem btn_download;
    /**
     * Assigned in onCreateOptionsMenu. The page-change listener inflates with it and with mMenu,
     * so both must be set before a page change is handled.
     */
    private MenuInflater inflater;
    private MenuItem menuItem;
    /**
     * Screen width in pixels from getWidthDevice. setUpDialogResolution uses it to pick the
     * picker's fixed size.
     */
    private int width;
    private SearchView searchView;
    private Menu mMenu;
    private ProgressDialog waitingDialog;
    private String mFilePath;
	private AdView adView;
	private Receiver downloadReceiver;
	IntentFilter intentFilter;
	/**
	 * Keeps registerReceiver and unregisterReceiver paired, since Android throws
	 * IllegalArgumentException when unregistering a receiver that is not registered.
	 */
	private boolean isReceiverRegistered = false;
	FragmentVineMate mFragmentVineMateDown;
	/**
	 * Static, so any code can set it. onKeyDown reads it on each back press to step back through
	 * the web view's history first.
	 */
	public static WebView webVideoView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Action bar
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setHomeButtonEnabled(false);
        SettingManagerVineMate.setFirstTime(this, true);
        SettingManagerVineMate.setOnline(this, true);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mPagerTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagertabstrip);
        // Hidden only briefly: createTab makes the strip visible again once the pages exist.
        mPagerTabStrip.setVisibility(View.GONE);
        mPagerTabStrip.setIndicatorColor(getResources().getColor(R.color.tab_indicator_color));
        mPagerTabStrip.setBackgroundColor(getResources().getColor(R.color.white));
        mPagerTabStrip.setTextColor(getResources().getColor(R.color.main_color));
        // Must run before setUpDownloadReceiver. getFragmentDownload reads mListFragments, and
        // with no pages it returns null and the getAllVideo call would throw.
        createTab();
        // Fills width ahead of any resolution dialog.
        getWidthDevice();
        setUpDownloadReceiver();
		showAdMob();
		// This field is set only here, after setUpDownloadReceiver has run with its own local
		// lookup. The menu handlers and dialogs read this field, so it must stay assigned before
		// any menu item can be clicked.
		mFragmentVineMateDown = getFragmentDownload(); 
    }


	/**
	 * Reads the default display's size and caches its x value. On a 1080-pixel-wide screen both
	 * width and the return value are 1080.
	 */
	public int getWidthDevice()
    {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        return width;
    }
    /**
     * The receiver gets this activity and the video list the download page reports at this moment.
     * It is registered at once and the flag set, so the first onResume after onCreate does not
     * register it a second time.
     */
    private void setUpDownloadReceiver()
	{
		intentFilter = new IntentFilter();
		intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		FragmentVineMate mFragmentVineMateDown = getFragmentDownload();
		ArrayList<ItemFolder> arrayList = mFragmentVineMateDown.getAllVideo(this);
		downloadReceiver = new Receiver(this,arrayList);
		registerReceiver(downloadReceiver, intentFilter);
		isReceiverRegistered = true;
	}
    /**
     * Returns the page at HOME_INDEX only when it is a FragmentSearch. Returns null when there are
     * no pages or the type differs.
     */
    private FragmentSearch getFragmentMainSearch()
    {
        if (mListFragments != null && mListFragments.size() > 0)
        {
            Fragment mFragment = mListFragments.get(HOME_INDEX);
            if (mFragment instanceof FragmentSearch)
            {
                return (FragmentSearch) mFragment;
            }
        }
        return null;
    }
    /**
     * Returns null when no pages exist or the page at that index is not a FragmentVineMate.
     */
    public FragmentVineMate getFragmentDownload()
    {
        if (mListFragments != null && mListFragments.size() > 0)
        {
            // TOP_HIT_INDEX is the FragmentVineMate page only because createTab adds the search
            // page first and this page second. Reordering the tabs changes what this returns.
            Fragment mFragment = mListFragments.get(TOP_HIT_INDEX);
            if (mFragment instanceof FragmentVineMate)
            {
                return (FragmentVineMate) mFragment;
            }
        }
        return null;
    }

    /**
     * Each page is created with no arguments, and its title is uppercased with Locale.US so the
     * result does not depend on the device locale.
     */
    private void createTab()

    {
        mPagerTabStrip.setVisibility(View.VISIBLE);
        { // home
            Fragment mFragmentSearch = Fragment.instantiate(this, FragmentSearch.class.getName(), null);
            mListFragments.add(mFragmentSearch);
            mListTitle.add(getString(R.string.title_home).toUpperCase(Locale.US));
        }
        { // Top
            Fragment mFragmentTop = Fragment.instantiate(this, FragmentVineMate.class.getName(), null);
            mListFragments.add(mFragmentTop);
            mListTitle.add(getString(R.string.title_hot_music).toUpperCase(Locale.US));
        }
        // The adapter gets the same lists, so an index into mListFragments matches the pager
        // position.
        mTabAdapters = new VineMateDBSlidingTripAdapter(getSupportFragmentManager(), mListFragments, mListTitle);
        mViewPager.setAdapter(mTabAdapters);
        mPagerTabStrip.setShouldExpand(true);
        mPagerTabStrip.setViewPager(mViewPager);
        mPagerTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            public void onPageSelected(int position)
            {
                // clear() drops the old items and their listeners. On the home page, the search
                // view and download button are wired again, the button with no resolution list.
                // Any other page gets the manager menu.
                if (position != HOME_INDEX)
                {
                    mMenu.clear();
                	inflater.inflate(R.menu.menu_manager, mMenu);
                }
                else
                {
                	mMenu.clear();
                	inflater.inflate(R.menu.menu_main, mMenu);
                	setUpButtonDownload(null);
                	setUpSearch();
                }
                // Called on every page selection, in either branch.
                showInterstitialAds();
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {}

            public void onPageScrollStateChanged(int state)
            {}
        });
        mViewPager.setCurrentItem(HOME_INDEX, true);
        // With only two pages, a limit of 2 keeps both fragments attached whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);
    }
    
    /**
     * Registers again only after onStop has unregistered. The flag set in setUpDownloadReceiver
     * keeps the first resume from registering twice.
     */
    protected void onResume() {
    	if(!isReceiverRegistered)
		{
			registerReceiver(downloadReceiver,intentFilter);
			isReceiverRegistered=true;
		}
		super.onResume();
	}
	
    /**
     * While stopped, download-complete broadcasts do not reach this receiver.
     */
    protected void onStop(){
		if(isReceiverRegistered)
		{
			unregisterReceiver(downloadReceiver);
			isReceiverRegistered=false;
		}
		super.onStop();
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// A back press moves back in the web view's history when it has any, and otherwise
        	// finishes the activity. super.onKeyDown is still called in both cases.
        	if(webVideoView.canGoBack()){
        		webVideoView.goBack();
        	} 
        	else finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	// Keeps the inflater and the menu for the page-change listener, which rebuilds the menu
    	// later.
    	inflater = getMenuInflater();
         getMenuInflater().inflate(R.menu.menu_main, menu);
        mMenu = menu;
        setUpSearch();
        // No resolution list exists yet, so the first listener holds null.
        setUpButtonDownload(null);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
     {
        // Each item hands its work to the download page. Delete asks for confirmation only when
        // that page reports a checked video, and otherwise shows a toast.
        switch (item.getItemId()) {
        case R.id.action_refresh:
        	mFragmentVineMateDown.openVideoFolder();
        	break;
        case R.id.delete:
        	if(mFragmentVineMateDown.isVideoCheck()) deleteVideoDialog();
        	else Toast.makeText(getApplicationContext(), "No item selected", Toast.LENGTH_SHORT).show();
        	break;
		case R.id.markall:
			mFragmentVineMateDown.markAll();
			break;
		case R.id.unmarkall:
			mFragmentVineMateDown.unMarkAll();
			break;
        }
     // The result comes from the superclass, whichever case ran.
     return super.onOptionsItemSelected(item);
    }
    
    // here when user press search, it will show this method
    public void processSearchData(String query){
    	// Does nothing when the home page is not a search page. Otherwise it shows that page, runs
    	// the search, then resets the button so an older resolution list is not reused.
    	FragmentSearch mFragmentSearch = getFragmentMainSearch();
    	if (mFragmentSearch != null)
        {
            mViewPager.setCurrentItem(HOME_INDEX, true);
            mFragmentSearch.searchVia(query);
            setUpButtonDownload(null);
        }
    }
    // hidden VirtualKeyboard
    public void hiddenVirtualKeyBoard(){
    	if (searchView != null)
        {
            // Losing focus triggers the focus listener from setUpSearch, which collapses the
            // search item and empties its text.
            searchView.clearFocus();
            ApplicationUtils.hiddenVirtualKeyboard(this, searchView);                    
        }
    }
    /**
     * The listener captures arrayList, so each call replaces the old listener with one holding the
     * new list. Null means no video has been chosen.
     */
    public void setUpButtonDownload(final ArrayList<ItemResolution> arrayList){
		btn_download = mMenu.findItem(R.id.action_down);
		btn_download.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() { 
		    public boolean onMenuItemClick(MenuItem item) {
		    	// When the stored "Râtëd" value is absent it defaults to "0". The first press then
		    	// shows showRate and stores "1" instead of downloading. Both buttons of that
		    	// dialog finish the activity, so only later presses reach the resolution dialog.
		    	if(getSharedPreferences("pref", Context.MODE_PRIVATE).getString("Râtëd", "0").contains("0"))
	    		{
		    		showRate();
					SharedPreferences.Editor localEditor = getSharedPreferences("pref",Context.MODE_PRIVATE).edit();
					localEditor.putString("Râtëd", "1"); 
					localEditor.commit(); 
	    		}
		    	else
		    	{
			    	if(arrayList==null) Toast.makeText(getApplicationContext(), "Please choose Video first.", Toast.LENGTH_SHORT).show();
					SnapfaceAtivity.this.setUpDialogResolution(arrayList);
		    	}
		        // Returning false leaves the click unconsumed, so normal menu handling, including
		        // onOptionsItemSelected, still runs.
		        return false;
		    }                        
		});  
    }
    public void setUpSearch(){
    	// Looks the item up in the current mMenu, so a menu containing action_search must already
    	// be inflated.
    	menuItem = mMenu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSubmitButtonEnabled(true);
        // The hint is wrapped in an HTML font tag so it shows in white.
        searchView.setQueryHint(Html.fromHtml("<font color = #ffffff>"
                + getResources().getString(R.string.title_search) + "</font>"));  
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        	{
	            public boolean onQueryTextSubmit(String query)
	            {
	            	processSearchData(query);
	                // Returning false lets SearchView also perform its default submit action,
	                // using the searchable info set above.
	                return false;
	            }   
	            public boolean onQueryTextChange(String newText)
	            {
	                return false;
	            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View view, boolean queryTextFocused)
            { 
                // On losing focus the item is collapsed and the text cleared; passing false to
                // setQuery means the clearing submits nothing.
                if (!queryTextFocused)
                {
                    MenuItem mMenuSearchItem = mMenu.findItem(R.id.action_search);
                    if (mMenuSearchItem != null)
                    {
                        mMenuSearchItem.collapseActionView();
                    }
                    searchView.setQuery("", false);
                }
            }
       });
    }
	//Set up dialog to list video resolution 
	public void setUpDialogResolution(final ArrayList<ItemResolution> arrResolution)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(SnapfaceAtivity.this, R.style.MyDialog));
		View view = getLayoutInflater().inflate(R.layout.layout_video_resolution, null);
		ListView  listView = (ListView)view.findViewById(R.id.list_resolution);
		// Created before its content exists; the view is attached with setView before show.
		final AlertDialog alertDialog = alert.create();
		TextView cancel = (TextView)view.findViewById(R.id.cancel_download);
		cancel.setOnClickListener(new View.OnClickListener() {  
		    @Override  
		    public void onClick(View v) { 
		    	alertDialog.dismiss();
		    }
		});
		final ResolutionAdapterVineMate adapter = new ResolutionAdapterVineMate(this, arrResolution);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				showDownloadDialog(arrResolution, position);
				alertDialog.dismiss();
			}
		});
	    adapter.notifyDataSetChanged();
		alertDialog.setView(view);
		alertDialog.setCanceledOnTouchOutside(false);
		//set up width,height for each screensize
	    if(width >= 1080){
		alertDialog.getWindow().setLayout(1080, 1200);  
		}else if(width < 1080 && width >= 720){
			alertDialog.getWindow().setLayout(720, 800);
		}else if(width < 720){
			alertDialog.getWindow().setLayout(480, 533);
		}
		alertDialog.show();	
	}
	/**
	 * Confirm downloads the link and id of the item at position. Decline only shows an
	 * interstitial ad.
	 */
	public void showDownloadDialog(final ArrayList<ItemResolution> arrayList,final int position)
	{
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_down,R.string.yes_down, R.string.no_down, R.string.descript_down, new AlertDialogUtils.IOnDialogListener()
		{
			@Override
			public void onClickButtonPositive()
			{
				downloadFB(arrayList.get(position).getLink(),arrayList.get(position).getIdVideo());
			}

			@Override
			public void onClickButtonNegative()
			{
				showInterstitialAds();
			} 
		});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event)
			{
				// Returning false leaves keys to the default handling, so back cancels the dialog
				// because it is cancelable.
				return false;
			}
		});
		mDialog.setCancelable(true);
		mDialog.show();
	}
	/**
	 * Both buttons do the same thing: show an interstitial ad.
	 */
	private void retryDialog()
	{
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_re,R.string.yes_re, R.string.no_re, R.string.descript_re, new AlertDialogUtils.IOnDialogListener()
		{
			@Override
			public void onClickButtonPositive()
			{
				showInterstitialAds();
			}

			@Override
			public void onClickButtonNegative()
			{
				showInterstitialAds();
			} 
		});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event)
			{
				return false;
			}
		});
		mDialog.setCancelable(true);
		mDialog.show(); 
	}
	/**
	 * Confirm leaves the choice of videos to remove to the download page's deleteVideo. Decline
	 * does nothing.
	 */
	private void deleteVideoDialog()
	{
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.drawable.ic_launcher, R.string.title_del,R.string.yes_del, R.string.no_del, R.string.descript_del, new AlertDialogUtils.IOnDialogListener()
		{
			@Override
			public void onClickButtonPositive()
			{
				mFragmentVineMateDown.deleteVideo();
			}

			@Override
			public void onClickButtonNegative()
			{
				
			} 
		});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event)
			{
				return false;
			}
		});
		mDialog.setCancelable(true);
		mDialog.show();
	}
	/**
	 * Saves into DOWNLOAD_FOLDER under the external storage root, naming the file after vid_id.
	 * For example, a link ending "clip.3gp?x=1" with id "42" becomes 42.3gp in that folder.
	 */
	public void downloadFB(String vid_url, String vid_id){
		try
		{
			String mBaseFolderPath = Environment.getExternalStorageDirectory()+ File.separator + DOWNLOAD_FOLDER + File.separator;
			if (!new File(mBaseFolderPath).exists())
	        {
				// mkdir creates only the last path level, so this relies on the storage root
				// already existing.
				new File(mBaseFolderPath).mkdir();
	        }
			// The extension comes from the first of .mp4, .3gp or .avi found anywhere in the URL.
			// If none matches, the file is saved as .mp4.
			if(vid_url.contains(".mp4")) mFilePath = "file://" + mBaseFolderPath +"/"  + vid_id+".mp4";
			else if(vid_url.contains(".3gp")) mFilePath = "file://" + mBaseFolderPath +"/"  + vid_id+".3gp";
			else if(vid_url.contains(".avi")) mFilePath = "file://" + mBaseFolderPath +"/"  + vid_id+".avi";
			else mFilePath = "file://" + mBaseFolderPath +"/"  + vid_id+".mp4";
		
			Uri downloadUri = Uri.parse(vid_url);
			DownloadManager.Request req = new DownloadManager.Request(downloadUri);
			req.setDestinationUri(Uri.parse(mFilePath));
			// The system notification stays visible while downloading and after completion.
			req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
	
			DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			// The returned download id is not kept. Completion arrives as a broadcast to
			// downloadReceiver.
			dm.enqueue(req);
		} 
		catch (Exception e) {
			// Every failure ends here; the user is told that the download failed.
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Download failed.", Toast.LENGTH_SHORT).show();
		} 
	}
	/**
	 * Each call makes a new dialog and replaces the field. setUpDismissLoading closes only the
	 * latest one.
	 */
	public void setUpLoadingDialog(){
		waitingDialog = new ProgressDialog(this);
		waitingDialog.setTitle("");
		waitingDialog.setMessage("Loading data. Please wait...");
		waitingDialog.show();
		waitingDialog.setCanceledOnTouchOutside(false); 
		waitingDialog.setCancelable(true);
	}
	/**
	 * Requires setUpLoadingDialog to have run first, since waitingDialog starts null.
	 */
	public void setUpDismissLoading(){
		waitingDialog.dismiss();
	}
	private void showAdMob(){
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_ad);
        // When online, a smart banner is added to the ad container and a request starts. When
        // offline, the container is hidden.
        if (ApplicationUtils.isOnline(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(sedI(0));
            adView.setAdSize(AdSize.SMART_BANNER);
            layout.addView(adView);
            
            AdRequest mAdRequest = new AdRequest.Builder().build();
            adView.loadAd(mAdRequest);
        } else
            layout.setVisibility(View.GONE);
    }
	/**
	 * Both buttons call onDestroyData and then finish the activity. The positive one first opens
	 * this app's store listing.
	 */
	public void showRate()
	{
		Dialog mDialog = AlertDialogUtils.createFullDialog(this, R.mipmap.ic_launcher, R.string.title_rate,R.string.yes_rate, R.string.no_rate, R.string.descript_rate_first, new AlertDialogUtils.IOnDialogListener()
		{
			@Override
			public void onClickButtonPositive()
			{
                ShareActionUtils.goToUrl(SnapfaceAtivity.this, "market://details?id=com.belmeren.hqvideodownload");
				onDestroyData();
				finish();
			}

			@Override
			public void onClickButtonNegative()
			{
				onDestroyData();
				finish();
			} 
		});
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event)
			{
				return false;
			}
		});
		mDialog.setCancelable(true);
		mDialog.show();
	}
}
