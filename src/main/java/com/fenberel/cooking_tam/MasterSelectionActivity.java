/*
 * Shows the sub-categories of the category stored in Application._category as a vertical list of
 * inflated rows, with a banner ad in the footer. getData reads the matching prod_sub_master rows
 * into three parallel lists. setData inflates one row per entry and records each in groupdata, and
 * only after that can onCreate attach click listeners. Tapping a row stores its sk_id in
 * Application._detail_id and opens DetailSelectionActivity.
 */
package com.fenberel.cooking_tam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MasterSelectionActivity extends Activity {
	
	LinearLayout _holder,_adlayout;
	
	ImageView _imageview_home,_header_home;
	
	DBHandler dbhandler; 
	LayoutInflater inflater;
	
	/**
	 * Holds sk_id values, and index i of this list, category_name and image_name all come from one
	 * row.
	 */
	ArrayList<String> product_id = new ArrayList<String>();
	ArrayList<String> category_name = new ArrayList<String>();
	ArrayList<String> image_name = new ArrayList<String>();
	
	/**
	 * Every inflated row in list order, kept so listeners can be attached after setData.
	 */
	ArrayList<View> groupdata = new ArrayList<View>();
	
	
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
    private AdView adView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.master_selection);
		
		_imageview_home = (ImageView) findViewById(R.id.imageview_home);
		dbhandler = new DBHandler(this);
		
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		_adlayout = (LinearLayout)this.findViewById(R.id.ftr_holder);
		_holder = (LinearLayout) findViewById(R.id.holder);
		
		adView = new AdView(this);
		
		adView.setAdSize(AdSize.BANNER);
		
		adView.setAdUnitId(AD_UNIT_ID);
		
		_adlayout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		adView.loadAd(adRequest);
		
		getData();
		setData();
		
		// Runs after setData, because groupdata is empty until then. A new listener per row works
		// since the listener keeps no state.
		for(int i=0; i<groupdata.size(); i++){
			groupdata.get(i).setOnClickListener(new GroupClickListener());
		}
		
		_imageview_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				startActivity(new Intent(MasterSelectionActivity.this,CategorySelectionActivity.class));
				
			}
		});
		
	}
	
private void setData() {
		
		for(int i=0;i<product_id.size();i++){
			
			View view = inflater.inflate(R.layout.master_inflater, null);
			TextView _textview = (TextView)view.findViewById(R.id.textview_content);
			ImageView _imageview = (ImageView) view.findViewById(R.id.master_thmb);
			
		
			_textview.setText(category_name.get(i));
			// cat_thmb names a drawable in this package directly, so a cat_thmb of "soup" resolves
			// to R.drawable.soup.
			_imageview.setImageResource(getResources().getIdentifier(image_name.get(i),  "drawable", "com.fenberel.cooking_tam"));
			Application.setFont(this, _textview);
			// The tag is the only link from a tapped view back to its sk_id, and GroupClickListener reads it.
			view.setTag(product_id.get(i).toString());
			groupdata.add(view);
			_holder.addView(view);
			
			
			
		}
		
	}

	private void getData() {

		SQLiteDatabase db=dbhandler.getReadableDatabase();
		String query = "select * from prod_sub_master where category_id=?";
		// Filters by the "1" or "2" stored by CategorySelectionActivity.
		Cursor cursor = db.rawQuery(query, new String[] { Application._category });
		
		// moveToNext on a new cursor moves to the first row, so no match leaves the lists empty
		// and the screen with no rows.
		if(cursor.moveToNext()){
			do{
				product_id.add(cursor.getString(cursor.getColumnIndex("sk_id")));
				category_name.add(cursor.getString(cursor.getColumnIndex("category_tam")));
				image_name.add(cursor.getString(cursor.getColumnIndex("cat_thmb")));
				
			}while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		startActivity(new Intent(MasterSelectionActivity.this,CategorySelectionActivity.class));
		
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	public class GroupClickListener implements View.OnClickListener{
	    
		public void onClick(View v) {
			// Reads the sk_id that setData put on the row, and DetailSelectionActivity filters
			// detail_master by it.
			Application._detail_id = v.getTag().toString();
			finish();
			startActivity(new Intent(MasterSelectionActivity.this,DetailSelectionActivity.class));
			
		}
		
	}
	
}
