/*
 * Robolectric tests of the start screen, plus two helpers that the other test classes reuse. start
 * builds MainActivity through create, start and resume, then idles the main looper so the fragment
 * commit from onCreate has finished. text reads the text of a TextView found by id anywhere under
 * a given view.
 */
package br.com.zennera.climatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.zennera.climatic.ui.home.HomeFragment;
import br.com.zennera.climatic.ui.map.MapFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without this idle, HomeFragment's views such as listView would not be attached yet and
		// findViewById would return null.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String text(View view, int id) {
		// Throws ClassCastException if the id names a view that is not a TextView, and
		// NullPointerException if no view carries it.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void opensOnTheListOfEveryCityAndSwitchesToTheMap() {
		MainActivity activity = start();
		ListView listView = activity.findViewById(R.id.listView);
		// All five cities are listed before any search, with Campo Grande first.
		assertEquals(5, listView.getAdapter().getCount());

		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("Campo Grande", text(row, R.id.tvTitulo));
		// The row labels are checked verbatim, so any change of wording, unit or rounding in how a
		// row is filled breaks these asserts.
		assertEquals("Tipo climático: B1-w", text(row, R.id.tvSimbolo2));
		assertEquals("Def: 62mm", text(row, R.id.tvDef));
		assertEquals("Exc: 410mm", text(row, R.id.tvExc));
		assertEquals("Etp: 1105mm", text(row, R.id.tvEtp));

		BottomNavigationView nav = activity.findViewById(R.id.nav_view);
		// Selecting the item fires MainActivity's listener. Its replace is committed only when the
		// looper idles, so findFragmentById would still see the old fragment without the idle.
		nav.setSelectedItemId(R.id.navigation_map);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MapFragment);
		nav.setSelectedItemId(R.id.navigation_home);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
	}
}
