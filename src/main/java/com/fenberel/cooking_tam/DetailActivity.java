/*
 * Shows one recipe picked in DetailSelectionActivity, with its name from Application._product_name
 * and a banner chosen by the stored category. Below that come one row per product_description_tam
 * record matching Application._product_id and the description text, with a banner ad in the
 * footer. getData fills two parallel lists and _description from the database, and setData then
 * turns the lists into inflated rows, so that order must hold. Home leads to
 * CategorySelectionActivity and back leads to DetailSelectionActivity.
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

public class DetailActivity extends Activity {

	TextView _textview_procedure, _detail_name;
	LinearLayout _sub_content_holder, _adlayout;
	LayoutInflater inflater;
	DBHandler dbhandler;
	ImageView _imageview_home,_detail_banner;
	
	/**
	 * left_side_content and right_side_content grow together, one caption and one limit per
	 * record, so index i in both belongs to the same row.
	 */
	ArrayList<String> left_side_content = new ArrayList<String>();
	ArrayList<String> right_side_content = new ArrayList<String>();
	/**
	 * Stays empty when no rows match. Otherwise each row overwrites it, so it ends as the last
	 * row's prod_description.
	 */
	String _description = "";
	
	
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    
    private AdView adView;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_activity);

		_imageview_home = (ImageView) findViewById(R.id.imageview_home);
		dbhandler = new DBHandler(this);
		
		_adlayout = (LinearLayout)this.findViewById(R.id.ftr_holder);
		
		adView = new AdView(this);
		
		adView.setAdSize(AdSize.BANNER);
		
		adView.setAdUnitId(AD_UNIT_ID);
		
		_adlayout.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		adView.loadAd(adRequest);
		
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		_sub_content_holder = (LinearLayout) findViewById(R.id.sub_content_holder);
		
		_textview_procedure = (TextView) findViewById(R.id.textview_procedure);
		_detail_name = (TextView) findViewById(R.id.detail_name);
		_detail_banner = (ImageView) findViewById(R.id.detail_banner);
		
		// Category "1" gets the veg banner. Any other value, including the empty default, gets the
		// non-veg one.
		if (Application._category.equalsIgnoreCase("1")) {
			_detail_banner.setImageResource(R.drawable.veg_detail);
		} else {
			_detail_banner.setImageResource(R.drawable.non_veg_detail);
		}
		Application.setFont(this, _detail_name);
		_detail_name.setText(Application._product_name);
		getData();
		setData();

		Application.setFont(this, _textview_procedure);
		// Set only after getData, since the text comes from the query.
		_textview_procedure.setText(_description);
		
		_imageview_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				startActivity(new Intent(DetailActivity.this,CategorySelectionActivity.class));		
			}
		});

	}

	private void setData() {

		for (int i = 0; i < left_side_content.size(); i++) {

			View view = inflater.inflate(R.layout.test, null);
			TextView lft_txt = (TextView) view.findViewById(R.id.caption_textview);
			TextView rft_txt = (TextView) view
					.findViewById(R.id.ingredentis_textview);

			Application.setFont(DetailActivity.this, lft_txt);
			Application.setFont(DetailActivity.this, rft_txt);

			lft_txt.setText(left_side_content.get(i));
			rft_txt.setText(right_side_content.get(i));

			// With three matching records, three inflated test rows are stacked in query order.
			_sub_content_holder.addView(view);
		}

	}

	private void getData() {

		// Relies on the file copied by createDataBase, because this helper's onCreate builds no
		// tables.
		SQLiteDatabase db = dbhandler.getReadableDatabase();
		String query = "select * from product_description_tam where detail_id=?";
		Cursor cursor = db.rawQuery(query, new String[] { Application._product_id });

		// moveToNext on a fresh cursor lands on the first row, so the loop is skipped when nothing
		// matches.
		if (cursor.moveToNext()) {
			do {

				left_side_content.add(cursor.getString(cursor
						.getColumnIndex("prod_caption")));
				right_side_content.add(cursor.getString(cursor
						.getColumnIndex("prod_limit")));
				_description = cursor.getString(cursor
						.getColumnIndex("prod_description"));

			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		finish();
		startActivity(new Intent(DetailActivity.this,DetailSelectionActivity.class));
		
	}

	@Override
	protected void onDestroy() {
		// Releases the ad view created in onCreate.
		adView.destroy();
		super.onDestroy();
	}

}
