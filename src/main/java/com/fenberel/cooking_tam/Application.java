/*
 * Static strings carry each screen's selection on to the next screen, and setFont applies the
 * bamini.ttf asset typeface to a given text view.
 */
package com.fenberel.cooking_tam;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Application {

	public static String _category = "";
	public static String _detail_id = "";
	public static String _product_id = "";
	public static String _product_name = "";
	
	
	public static void setFont(Context ctx,TextView text){
		Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "bamini.ttf");
	    text.setTypeface(typeface);
	}
	
    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
}
