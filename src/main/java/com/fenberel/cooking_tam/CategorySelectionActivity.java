/*
 * Entry screen. It makes sure the bundled database has been copied into place, then shows two
 * images. Tapping one records category "1" or "2" and opens MasterSelectionActivity.
 */
package com.fenberel.cooking_tam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class CategorySelectionActivity extends Activity {
	
	ImageView _veg,_non_veg;
	DBHandler dbhandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_selection);
		
		dbhandler = new DBHandler(this);
        // The asset database is copied here, so this must run before any later screen queries it.
        dbhandler.createDataBase();
		
        
		_veg = (ImageView) findViewById(R.id.imageview_veg);
		_non_veg = (ImageView) findViewById(R.id.imageview_nonveg);
		
		_veg.setOnClickListener(new CategoryClickListener());
        _non_veg.setOnClickListener(new CategoryClickListener());
	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		finish();
		// Back press ends the whole process, not only this screen.
		System.exit(0);
	}
	
public class CategoryClickListener implements View.OnClickListener{
        
		public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.imageview_veg:
				// MasterSelectionActivity reads this value to filter prod_sub_master by
				// category_id.
				Application._category = "1";
				finish();
				startActivity(new Intent(CategorySelectionActivity.this,MasterSelectionActivity.class));
				break;
			case R.id.imageview_nonveg:
				Application._category = "2";
				finish();
				startActivity(new Intent(CategorySelectionActivity.this,MasterSelectionActivity.class));
				break;	
			default:
				break;
			}
		}
		
	}

}
