package com.belmeren.hqvideodownload.constants;

public interface IConstantsVineMate {
	boolean SHOW_ADVERTISEMENT 					= true;

	
	String url_app								= "market://details?id=com.belmeren.hqvideodownload";
	String URL_MORE_APPS						= "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

	String url_default 						= "https://vimeo.com/search?q=music";
	/**
	 * The search key is appended as given. Nothing here encodes it.
	 */
	String url_search 						= "https://vimeo.com/search/page:1/sort:relevance?q=";

	/**
	 * The folder under external storage that downloads are saved to and listed from.
	 */
	String DOWNLOAD_FOLDER						= "DownloadAll";
	

	/*
	 * Main fragment index
	 */
	int HOME_INDEX								= 0;
	int TOP_HIT_INDEX							= 1;
}
