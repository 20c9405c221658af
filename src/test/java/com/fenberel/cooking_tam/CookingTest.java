/*
 * Robolectric tests that walk the cooking app from its manifest launch intent through category
 * choice, group list, item grid and recipe screen. Each step clicks a view, then follow checks
 * which activity was started and rebuilds it from that intent, so the next screen gets whatever
 * extras the previous one put there. The checks read text, font, drawables and banner size off the
 * built views. Tests share the Application static fields and the "cooking" database file. The last
 * test creates that file before launch to see whether launch leaves it alone.
 */
package com.fenberel.cooking_tam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CookingTest {

	/** Checks that the given screen started the expected one last, and returns its intent. */
	private static Intent started(Activity from, Class<?> expected) {
		// Takes the queued intent off the shadow, so a second call sees the next start rather than
		// this one again.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Starts the screen that the given one started last, as the system would, after checking which it is. */
	private static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
	}

	private static String text(View root, int id) {
		TextView view = (TextView) root.findViewById(id);
		// Every text read through this helper also asserts the view uses the bamini.ttf typeface,
		// so a label with the default font fails the test.
		assertEquals("bamini.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		return view.getText().toString();
	}

	private static void assertBanner(Activity screen) {
		View ad = ((ViewGroup) screen.findViewById(R.id.ftr_holder)).getChildAt(0);
		assertTrue(ad instanceof AdView);
		float density = screen.getResources().getDisplayMetrics().density;
		// The expected height is 50 dp in pixels: at density 1.5, Math.round(75.0) gives 75, which
		// must equal what the AdView measures from its ad size.
		assertEquals(Math.round(50 * density), ad.getHeight());
	}

	private static int drawableOf(View root, int id) {
		ImageView image = (ImageView) root.findViewById(id);
		// Compares by the resource id the drawable was created from, not by pixels.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	private static Activity launcher() {
		// Asking the package manager for the launch intent exercises the manifest's launcher entry
		// instead of naming extras by hand.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenberel.cooking_tam");
		return Robolectric.buildActivity(CategorySelectionActivity.class, launch).setup().get();
	}

	@Test
	public void vegChoiceLeadsFromLauncherThroughGroupAndItemToRecipe() {
		Activity category = launcher();
		// A non-empty file shows the launcher screen has already put the database in place before
		// any click.
		assertTrue(category.getDatabasePath("cooking").length() > 0);

		category.findViewById(R.id.imageview_veg).performClick();
		// The category screen finishes on choosing, so it is no longer running when the group
		// screen opens.
		assertTrue(category.isFinishing());
		MasterSelectionActivity groups = follow(category, MasterSelectionActivity.class);
		LinearLayout holder = (LinearLayout) groups.findViewById(R.id.holder);
		assertEquals(2, holder.getChildCount());
		assertEquals("Rice", text(holder.getChildAt(0), R.id.textview_content));
		assertEquals("Curry", text(holder.getChildAt(1), R.id.textview_content));
		assertEquals(R.drawable.thmb_rice, drawableOf(holder.getChildAt(0), R.id.master_thmb));
		assertBanner(groups);

		holder.getChildAt(0).performClick();
		DetailSelectionActivity items = follow(groups, DetailSelectionActivity.class);
		GridView grid = (GridView) items.findViewById(R.id.grid_view);
		assertEquals(2, grid.getAdapter().getCount());
		// Passing null as the recycled view makes the adapter build the second cell fresh, and the
		// same view is then clicked at position 1.
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals("Tomato rice", text(cell, R.id.detail_content));
		assertEquals(R.drawable.item_2, drawableOf(cell, R.id.detail_thmb));
		assertBanner(items);

		grid.performItemClick(cell, 1, 0);
		DetailActivity recipe = follow(items, DetailActivity.class);
		assertEquals("Tomato rice", text(recipe.getWindow().getDecorView(), R.id.detail_name));
		// The recipe banner depends on the category chosen: veg_detail here, non_veg_detail in the
		// non-veg test.
		assertEquals(R.drawable.veg_detail, drawableOf(recipe.getWindow().getDecorView(), R.id.detail_banner));
		LinearLayout rows = (LinearLayout) recipe.findViewById(R.id.sub_content_holder);
		assertEquals(2, rows.getChildCount());
		assertEquals("Rice", text(rows.getChildAt(0), R.id.caption_textview));
		assertEquals("2 cups", text(rows.getChildAt(0), R.id.ingredentis_textview));
		assertEquals("Tomato", text(rows.getChildAt(1), R.id.caption_textview));
		assertEquals("3", text(rows.getChildAt(1), R.id.ingredentis_textview));
		assertTrue(text(recipe.getWindow().getDecorView(), R.id.textview_procedure).startsWith("Cook the rice."));
		assertBanner(recipe);
	}

	@Test
	public void nonVegChoiceListsOnlyNonVegGroupsAndShowsNonVegBanner() {
		Activity category = launcher();
		category.findViewById(R.id.imageview_nonveg).performClick();
		MasterSelectionActivity groups = follow(category, MasterSelectionActivity.class);
		LinearLayout holder = (LinearLayout) groups.findViewById(R.id.holder);
		assertEquals(2, holder.getChildCount());
		assertEquals("Chicken", text(holder.getChildAt(0), R.id.textview_content));
		assertEquals("Fish", text(holder.getChildAt(1), R.id.textview_content));

		holder.getChildAt(1).performClick();
		DetailSelectionActivity items = follow(groups, DetailSelectionActivity.class);
		GridView grid = (GridView) items.findViewById(R.id.grid_view);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		DetailActivity recipe = follow(items, DetailActivity.class);
		assertEquals("Fish fry", text(recipe.getWindow().getDecorView(), R.id.detail_name));
		assertEquals(R.drawable.non_veg_detail, drawableOf(recipe.getWindow().getDecorView(), R.id.detail_banner));
	}

	@Test
	public void homeOpensCategoryScreenAndBackOpensThePreviousScreen() {
		launcher();
		// These screens are built below without an intent, so the static selection fields are set
		// first for them to read.
		Application._category = "1";
		Application._detail_id = "1";
		Application._product_id = "1";
		// Each pair is a screen and the screen its back press is expected to start.
		Class<?>[][] screens = {
				{ MasterSelectionActivity.class, CategorySelectionActivity.class },
				{ DetailSelectionActivity.class, MasterSelectionActivity.class },
				{ DetailActivity.class, DetailSelectionActivity.class } };
		for (Class<?>[] screen : screens) {
			Activity home = Robolectric.buildActivity(screen[0].asSubclass(Activity.class)).setup().get();
			home.findViewById(R.id.imageview_home).performClick();
			assertTrue(home.isFinishing());
			started(home, CategorySelectionActivity.class);

			// A fresh instance is built because the first one is already finishing after the home
			// click.
			Activity back = Robolectric.buildActivity(screen[0].asSubclass(Activity.class)).setup().get();
			back.onBackPressed();
			started(back, screen[1]);
		}
	}

	@Test
	public void existingDatabaseCopyIsKept() {
		File path = RuntimeEnvironment.getApplication().getDatabasePath("cooking");
		// The database directory does not exist before the first launch, so it is created before
		// opening the file.
		path.getParentFile().mkdirs();
		SQLiteDatabase existing = SQLiteDatabase.openOrCreateDatabase(path, null);
		existing.execSQL("create table kept (id integer)");
		existing.close();

		launcher();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(1, db.rawQuery("select * from sqlite_master where name = 'kept'", null).getCount());
		// The kept table is present and detail_master is absent, so launch reused the existing
		// file and did not replace it with its own data.
		assertFalse(db.rawQuery("select * from sqlite_master where name = 'detail_master'", null).moveToFirst());
		db.close();
	}
}
