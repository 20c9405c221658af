/*
 * Lists the recipes under the sk_id stored in Application._detail_id as a grid, with a banner ad
 * in the footer. getData loads the matching detail_master rows into two parallel lists before
 * CustomGrid is built on them. Tapping a cell stores that row's id and name in Application and
 * opens DetailActivity.
 */
package com.fenberel.cooking_tam;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DetailSelectionActivity extends Activity {
	
	ImageView _imageview_home;
	LinearLayout _adlayout;
	GridView _gridview;
	CustomGrid customadapter;
	DBHandler dbhandler; 
	ArrayList<String> product_list = new ArrayList<String>();
	/**
	 * Parallel to product_list: index i of each list comes from the same detail_master row.
	 */
	ArrayList<String> product_id = new ArrayList<String>();
	
	
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
    private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_selection);
		
		_imageview_home = (ImageView) findViewById(R.id.imageview_home);
		_adlayout = (LinearLayout)this.findViewById(R.id.ftr_holder);
		
		adView = new AdView(this);
		
		adView.setAdSize(AdSize.BANNER);
		
		adView.setAdUnitId(AD_UNIT_ID);
		
		_adlayout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		adView.loadAd(adRequest);
		
		dbhandler = new DBHandler(this);
		
		// Must run before the adapter is created, because CustomGrid reads these lists' sizes and
		// entries.
		getData();

		_gridview = (GridView) findViewById(R.id.grid_view);
		customadapter = new CustomGrid(this, product_list,product_id);
		_gridview.setAdapter(customadapter);
		
		
		_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes both lists the adapter was built from, so the stored id and
				// name belong to the tapped cell.
				Application._product_id = product_id.get(position);
				Application._product_name = product_list.get(position);
				// This screen finishes before the next one opens, so going back relies on the
				// explicit intent in onBackPressed rather than the task stack.
				finish();
				startActivity(new Intent(DetailSelectionActivity.this,DetailActivity.class));
				
			}
		});
		
		_imageview_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				startActivity(new Intent(DetailSelectionActivity.this,CategorySelectionActivity.class));
				
			}
		});
		
	}
	
	private void getData() {

		SQLiteDatabase db=dbhandler.getReadableDatabase();
		String query = "select * from detail_master where sk_id=?";
		Cursor cursor = db.rawQuery(query, new String[] { Application._detail_id });
		
		if(cursor.moveToNext()){
			do{
				product_id.add(cursor.getString(cursor.getColumnIndex("detail_id")));
				product_list.add(cursor.getString(cursor.getColumnIndex("detail_name_tam")));
				
				
			}while(cursor.moveToNext());
		}
		cursor.close();
		db.close();
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// Back returns to the master list, which rereads Application._category.
		startActivity(new Intent(DetailSelectionActivity.this,MasterSelectionActivity.class));
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
}
