/*
 * Robolectric tests for the path from the home list to a city screen. They search the list, open
 * the row found, check the city's tab and share action, and compare the bar chart with monthly
 * sums read straight from the database. The last test checks that DatabaseHelper creates the
 * database file only when none exists. search and openFoundCity are the shared steps that drive
 * MainActivity the way a user would.
 */
package br.com.zennera.climatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SearchView;


import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import br.com.zennera.climatic.sqlite.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CityTest {

	/** The filter runs on its own thread and publishes on the main looper. */
	private static void search(SearchView searchView, ListView listView, String query, int rows) throws InterruptedException {
		// Passing false only changes the text without submitting it, so the list is filtered
		// through the text-change path.
		searchView.setQuery(query, false);
		// Polls up to 200 times at 10 ms, about two seconds in all, idling the looper each round
		// so the filter's published result reaches the adapter. If the count never arrives, the
		// assertion below fails with the query as its message.
		for (int i = 0; i < 200 && listView.getAdapter().getCount() != rows; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(query, rows, listView.getAdapter().getCount());
	}

	/**
	 * The query must match exactly one row. That row is clicked, and the CityActivity is built
	 * from the Intent that MainActivity started, so the city opens with the same extras the app
	 * passes.
	 */
	private static CityActivity openFoundCity(String query) throws InterruptedException {
		MainActivity main = MainActivityTest.start();
		ListView listView = main.findViewById(R.id.listView);
		SearchView searchView = main.findViewById(R.id.searchView);
		search(searchView, listView, query, 1);
		listView.performItemClick(null, 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		CityActivity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
		// Idles once more so that anything the city posted to the main thread during setup has run
		// before the caller inspects it.
		shadowOf(Looper.getMainLooper()).idle();
		return city;
	}

	@Test
	public void searchIgnoresCaseAndAccentsAndClearingBringsEveryRowBack() throws InterruptedException {
		MainActivity main = MainActivityTest.start();
		ListView listView = main.findViewById(R.id.listView);
		SearchView searchView = main.findViewById(R.id.searchView);
		// "TRES" must match only "Três Lagoas", which proves the search folds both case and
		// accents. "Florianópolis" must match none of the five rows, and the empty query must
		// bring all five back.
		search(searchView, listView, "TRES", 1);
		assertEquals("Três Lagoas", MainActivityTest.text(listView.getAdapter().getView(0, null, listView), R.id.tvTitulo));
		search(searchView, listView, "Florianópolis", 0);
		search(searchView, listView, "", 5);
	}

	@Test
	public void aFoundRowOpensItsCityWithTheWaterBalanceTab() throws InterruptedException {
		CityActivity city = openFoundCity("tres");
		assertEquals("Três Lagoas", MainActivityTest.text(city.getWindow().getDecorView(), R.id.title));
		TabLayout tabs = city.findViewById(R.id.tabs);
		// Exactly one tab, whose label is the first tab string.
		assertEquals(1, tabs.getTabCount());
		assertEquals(city.getString(R.string.tab_text_1), tabs.getTabAt(0).getText().toString());

		// The share button is expected to show a Snackbar with this fixed text, read through the
		// Material library's snackbar_text id.
		city.findViewById(R.id.btnShare).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Replace with your own action", MainActivityTest.text(city.getWindow().getDecorView(),
				com.google.android.material.R.id.snackbar_text));
	}

	@Test
	public void eachBarSumsItsMonthsDaysAndTheSignPicksTheDataSet() throws InterruptedException {
		// "campo" must find the city whose rows carry ibge 5002704, which the database queries
		// below use.
		CityActivity city = openFoundCity("campo");
		BarChart chart = city.findViewById(R.id.chart);
		List<IBarDataSet> sets = chart.getData().getDataSets();
		// Two data sets in different colours: set 0 holds the bars at or above zero and set 1
		// holds the negative ones.
		assertEquals(2, sets.size());
		assertNotEquals(sets.get(0).getColor(), sets.get(1).getColor());

		SQLiteDatabase db = new DatabaseHelper(city).getReadableDatabase();
		// Day numbers assume a 365-day year. Month 1 covers days 1 to 31, month 2 covers days 32
		// to 59 because first becomes 1+31, and month 3 covers days 60 to 90. sums is indexed by
		// month number, so sums[0] stays unused.
		int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		float[] sums = new float[13];
		for (int month = 1, first = 1; month <= 12; first += monthDays[month - 1], month++) {
			Cursor cursor = db.rawQuery("Select sum(balance) From hydricBalance Where ibge = ? And day Between ? And ?",
					new String[]{"5002704", String.valueOf(first), String.valueOf(first + monthDays[month - 1] - 1)});
			cursor.moveToFirst();
			sums[month] = cursor.getFloat(0);
			cursor.close();
		}
		int bars = 0, surplus = 0;
		// Each entry's x is its month. Its y must equal that month's sum within 0.01, and its sign
		// must match its set, with zero counting as set 0. There must be twelve bars in all, and
		// both sets must be non-empty.
		for (int s = 0; s < 2; s++) {
			for (int i = 0; i < sets.get(s).getEntryCount(); i++, bars++) {
				BarEntry entry = sets.get(s).getEntryForIndex(i);
				assertEquals(sums[(int) entry.getX()], entry.getY(), 0.01f);
				assertEquals(s == 0, entry.getY() >= 0);
				surplus += s == 0 ? 1 : 0;
			}
		}
		assertEquals(12, bars);
		assertTrue(surplus > 0 && surplus < 12);
	}

	@Test
	public void theDatabaseIsCopiedOnceAndNotOverwritten() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		File file = context.getDatabasePath(DatabaseHelper.DATABASE_NAME);
		// Deleting the file forces the next helper to create it again.
		file.delete();
		SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
		assertTrue(file.exists());
		// Removes every row of one city and then closes, so the next helper has to reopen this
		// same file.
		db.execSQL("Delete From hydricBalance Where ibge = ?", new Object[]{5002704});
		db.close();

		Cursor cursor = new DatabaseHelper(context).getReadableDatabase()
				.rawQuery("Select count(*) From hydricBalance", null);
		cursor.moveToFirst();
		// 4 * 365 is 1460, the remaining cities at one row per day. A new copy would have brought
		// the deleted rows back, so this count proves the file was kept.
		assertEquals(4 * 365, cursor.getInt(0));
		cursor.close();
	}
}
