/*
 * Feeds a ListView from ItemResolution objects: each becomes one platform simple_list_item_1 row,
 * a bare TextView whose text is getResolution().
 */
package com.belmeren.hqvideodownload.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The resolution dialog's rows, one label each. A null list gives no rows.
 */
public class ResolutionAdapterVineMate extends BaseAdapter {
	private Context context;
	private ArrayList<ItemResolution> arrayList;

	public ResolutionAdapterVineMate(Context context, ArrayList<ItemResolution> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
	}

	@Override
	public int getCount() {
		return arrayList != null ? arrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this has no null guard; a ListView asks only for positions below
		// getCount, so with a null list neither this nor getView is reached from the list.
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The cast below holds because simple_list_item_1's root view is itself a TextView; a
			// recycled row is reused as it is.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(arrayList.get(position).getResolution());
		return convertView;
	}
}
