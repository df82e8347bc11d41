/*
 * Scans DOWNLOAD_FOLDER on external storage for video files, pairs each with a mini thumbnail in
 * an ItemFolder and shows them through a FolderAdapter built over that same list. findView must
 * set listView before the first scan, since openVideoFolder uses it. Check marks live in the
 * shared ItemFolder objects, so the adapter needs only notifyDataSetChanged to redraw them. Any
 * rescan builds new objects and drops every mark.
 */
package com.belmeren.hqvideodownload.fragment;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belmeren.hqvideodownload.R;
import com.belmeren.hqvideodownload.SnapfaceAtivity;
import com.belmeren.hqvideodownload.adapter.FolderAdapter;
import com.belmeren.hqvideodownload.adapter.ItemFolder;
import com.belmeren.hqvideodownload.constants.IConstantsVineMate;
import com.ypyproductions.abtractclass.fragment.DBFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * The Downloads tab: lists the videos saved in the DownloadAll folder, marks them and deletes the
 * marked ones.
 */
public class FragmentVineMate extends DBFragment implements IConstantsVineMate {
	private View rootView;
	private ListView listView;
	private FolderAdapter folderAdapter;
	private ArrayList<ItemFolder> arrayList = new ArrayList<ItemFolder>();

	@Override
	public View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_video_list, container, false);
		return rootView;
	}

	@Override
	public void findView() {
		listView = (ListView) rootView.findViewById(R.id.list_video);
		openVideoFolder();
	}

	/**
	 * Reads the videos of the folder that downloads are saved to. It reads only that folder (the
	 * Context is not used), so it also works before the fragment is attached.
	 */
	public ArrayList<ItemFolder> getAllVideo(Context context) {
		ArrayList<ItemFolder> videos = new ArrayList<ItemFolder>();
		// listFiles gives null when the folder is missing or unreadable, so a fresh install shows
		// an empty list instead of crashing.
		File[] files = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_FOLDER).listFiles();
		if (files == null) return videos;
		for (File file : files) {
			String name = file.getName();
			// The extension test is case-sensitive, so clip.MP4 is skipped.
			if (file.isFile() && (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".avi"))) {
				// createVideoThumbnail returns null for a file it cannot decode, so an
				// ItemFolder's bitmap may be null.
				videos.add(new ItemFolder(name, file.getAbsolutePath(), ThumbnailUtils.createVideoThumbnail(
						file.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND)));
			}
		}
		return videos;
	}

	public void openVideoFolder() {
		arrayList = getAllVideo(getActivity());
		// The cast needs the host activity to be a SnapfaceAtivity; any other host throws
		// ClassCastException.
		folderAdapter = new FolderAdapter((SnapfaceAtivity) getActivity(), getActivity(), arrayList);
		listView.setAdapter(folderAdapter);
	}

	public boolean isVideoCheck() {
		for (ItemFolder item : arrayList) {
			if (item.getCheck() == 1) return true;
		}
		return false;
	}

	public void markAll() {
		setCheckAll(1);
	}

	public void unMarkAll() {
		setCheckAll(0);
	}

	private void setCheckAll(int check) {
		for (ItemFolder item : arrayList) {
			item.setCheck(check);
		}
		folderAdapter.notifyDataSetChanged();
	}

	public void deleteVideo() {
		for (ItemFolder item : arrayList) {
			// The result of delete is not read; the rescan below lists whatever is still on disk.
			if (item.getCheck() == 1) new File(item.getData()).delete();
		}
		openVideoFolder();
	}
}
