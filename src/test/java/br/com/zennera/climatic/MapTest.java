/*
 * Robolectric tests of the map tab. openMap switches MainActivity to the map and captures the
 * GoogleMap that the MapView hands to its callback. screen converts a latitude and longitude to a
 * pixel through that map's Projection, and tap sends a down and up pair there. assertOneWindow
 * checks that the single info window the view holds as a child shows the expected city and type.
 */
package br.com.zennera.climatic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import br.com.zennera.climatic.model.Municipio;
import br.com.zennera.climatic.model.Municipios;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {

	private MapView mapView;
	private GoogleMap map;

	private void openMap() {
		MainActivity activity = MainActivityTest.start();
		((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_map);
		shadowOf(Looper.getMainLooper()).idle();
		mapView = activity.findViewById(R.id.mapView);
		// The answer comes through a posted Runnable, so map stays null until the idle below runs
		// it.
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				map = googleMap;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Point screen(double latitude, double longitude) {
		return map.getProjection().toScreenLocation(new LatLng(latitude, longitude));
	}

	private void tap(Point point) {
		long now = SystemClock.uptimeMillis();
		// The view acts only on ACTION_UP. Sending DOWN first keeps the event stream well-formed.
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertOneWindow(String city, String type) {
		// A child count of one proves that the previous window was removed when the next one was
		// shown.
		assertEquals(1, mapView.getChildCount());
		assertEquals(city, MainActivityTest.text(mapView, R.id.tvMunicipio));
		assertEquals(type, MainActivityTest.text(mapView, R.id.tvSimbolo));
	}

	@Test
	public void everyOutlineIsFilledWithItsCitysClimaticColourAroundMatoGrossoDoSul() {
		openMap();
		// The camera is centred on the same point that the tap test below finds inside Campo
		// Grande's outline.
		assertEquals(-20.6026362, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(-54.2887963, map.getCameraPosition().target.longitude, 1e-9);
		assertEquals(5.8f, map.getCameraPosition().zoom, 0f);

		Bitmap bitmap = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
		mapView.draw(new Canvas(bitmap));
		// Each city's own point must fall inside its outline, clear of the black stroke and of
		// every other outline. The pixel there must also equal its climatic type's colour exactly,
		// so the fill cannot be translucent. The city's name is the failure message.
		for (Municipio municipio : Municipios.getInstance()) {
			Point point = screen(municipio.getLat(), municipio.getLon());
			assertEquals(municipio.getCidade(), municipio.getClimaticType().getColor(), bitmap.getPixel(point.x, point.y));
		}
	}

	@Test
	public void aTapInsideAnOutlineShowsItsCityAndTheNextTapReplacesIt() {
		openMap();
		tap(screen(-20.6026362, -54.2887963));
		assertOneWindow("Campo Grande", "Tipo climático: B1-w");

		tap(screen(-20.7849, -51.7007));
		assertOneWindow("Três Lagoas", "Tipo climático: C2-w");

		// This tap must still leave exactly the Três Lagoas window, so it may neither clear that
		// window nor open a second one.
		tap(screen(-17.5, -52.0));
		assertOneWindow("Três Lagoas", "Tipo climático: C2-w");
	}
}
