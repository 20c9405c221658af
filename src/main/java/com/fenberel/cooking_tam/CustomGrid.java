/*
 * Grid adapter for DetailSelectionActivity that pairs each display name with an id by position.
 * Each cell shows the name in the asset font and a drawable looked up by the id.
 */
package com.fenberel.cooking_tam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter  {
	
	private Context mContext;
	/**
	 * The constructor assigns the caller's list references rather than copies. id needs an entry
	 * for every index of names, because getCount counts names only.
	 */
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> id = new ArrayList<String>();
	
	
	public CustomGrid(Context c,ArrayList<String>_names,ArrayList<String>_id){
		mContext=c;
		names=_names;
		id = _id;
		
	}
	
	
    @Override
	public int getCount() {
		return names.size();
	}
    @Override
	public Object getItem(int arg0) {
		return null;
	}
    @Override
	public long getItemId(int arg0) {
		return 0;
	}
    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(convertView==null){
			grid = inflater.inflate(R.layout.detail_inflater, null);
		}else{
			grid = convertView;			
		}
		// Bind on every call so recycled views show the current item
		TextView textView = (TextView) grid.findViewById(R.id.detail_content);
		ImageView imageView = (ImageView)grid.findViewById(R.id.detail_thmb);
		
		Application.setFont(mContext, textView);
		textView.setText(names.get(position));
		// The resource name is built from the id, so id "12" gives drawable item_12 in this
		// package.
		imageView.setImageResource(mContext.getResources().getIdentifier("item_"+id.get(position), "drawable", "com.fenberel.cooking_tam"));
		// The tag keeps the id on the view, but the activity's item click listener reads the lists
		// by position instead.
		grid.setTag(id.get(position).toString());
		return grid;
	}
	
}
