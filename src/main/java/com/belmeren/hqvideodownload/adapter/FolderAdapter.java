/*
 * Binds a list of ItemFolder entries to rows that show a bitmap, a name and a check box, reusing
 * row views through a ViewHolder kept in each view's tag. Tapping a row opens Steam with the
 * item's data as the "video_url" extra. Tapping the check box flips both the box and the item's
 * check flag, so the list itself holds the selection.
 */
package com.belmeren.hqvideodownload.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmeren.hqvideodownload.R;
import com.belmeren.hqvideodownload.SnapfaceAtivity;
import com.belmeren.hqvideodownload.Steam;

import java.util.ArrayList;

public class FolderAdapter  extends BaseAdapter{

	private Context context;
	private ArrayList<ItemFolder> arrayList;
	public  static final int ID_SHARE =2;
	public  static final int ID_DELETE =3;
	private SnapfaceAtivity mainActivity;
	/**
	 * Caches the row's child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		   TextView name;
		   ImageView img;
		   CheckedTextView  checkedTextView;
		   RelativeLayout linearLayout;
		}
	/**
	 * mainActivity is used only to start the player activity. context is used only to get the
	 * layout inflater.
	 */
	public FolderAdapter(SnapfaceAtivity mainActivity,Context context,
			ArrayList<ItemFolder> arrayList) {
		super();
		this.context = context;
		this.arrayList = arrayList;
		this.mainActivity = mainActivity;
		
	}

	@Override
	public int getCount() {
		
		// A null list gives an empty adapter instead of an exception.
		return arrayList != null ? arrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		
		// With a null list this returns null; a position outside the list still throws from
		// ArrayList.get.
		return arrayList != null ? arrayList.get(position): null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

		    LayoutInflater inflater = (LayoutInflater) context
		            .getSystemService(Context.LAYOUT_INFLATER_SERVICE); 

		    convertView = inflater.inflate(R.layout.list_video_folder_item,null);
		    holder = new ViewHolder();
		    holder.linearLayout = (RelativeLayout) convertView.findViewById(R.id.layout_video_item);
		    holder.img 			= (ImageView) convertView.findViewById(R.id.fileManagerFileTypeImage);
		    holder.name 		= (TextView) convertView.findViewById(R.id.fileManagerFileName);
		    holder.checkedTextView = (CheckedTextView) convertView.findViewById(R.id.fileManagerFileMarkCheckBox);
		    // The holder is stored in the tag so a recycled convertView can skip the lookups
		    // above.
		    convertView.setTag(holder);
		}else{
		    holder = (ViewHolder) convertView.getTag();
		}
			holder.img.setImageBitmap(arrayList.get(position).getBitmap());
			holder.name.setText(arrayList.get(position).getName());
			
			// Listeners are set again on every bind, because a recycled row would otherwise still
			// open or toggle the item it showed before.
			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(mainActivity, Steam.class);
					i.putExtra("video_url", arrayList.get(position).getData());
					mainActivity.startActivity(i);
				}
			});
			
			// The box is set from the model on each bind, since a recycled view keeps whatever
			// state its last item left; 1 means checked and any other value unchecked.
			if(arrayList.get(position).getCheck()==1){
				holder.checkedTextView.setChecked(true);
			}else{
				holder.checkedTextView.setChecked(false);
			}
			final ViewHolder clickHolder = holder;
			holder.checkedTextView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Toggles from the view's current state and writes 1 or 0 back to the item, so
					// the choice survives scrolling and rebinding.
					if (!clickHolder.checkedTextView.isChecked()) {
						Log.e(SnapfaceAtivity.TAG, "CheckTextView");
						clickHolder.checkedTextView.setChecked(true);
						arrayList.get(position).setCheck(1);
					} else {
						Log.e(SnapfaceAtivity.TAG, "CheckTextViewNot");
						clickHolder.checkedTextView.setChecked(false);
						arrayList.get(position).setCheck(0);
					}
				}
			});
			return convertView;
	}

}
