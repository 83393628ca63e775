package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (see MapView): keeps the camera, the polygons, the info
 * window adapter and the polygon click listener of the MapView that made it.
 */
public class GoogleMap {

	public interface InfoWindowAdapter {

		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnPolygonClickListener {

		void onPolygonClick(Polygon polygon);
	}

	private final MapView view;
	private final List<Polygon> polygons = new ArrayList<>();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
	private InfoWindowAdapter infoWindowAdapter;
	private OnPolygonClickListener onPolygonClickListener;

	GoogleMap(MapView view) {
		this.view = view;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.applyTo(camera);
		view.requestLayout();
		view.invalidate();
	}

	/** The stand-in moves at once where the real map animates. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Projection getProjection() {
		return new Projection(camera, view.getWidth(), view.getHeight(),
				view.getResources().getDisplayMetrics().density);
	}

	public Polygon addPolygon(PolygonOptions options) {
		Polygon polygon = new Polygon(options);
		polygons.add(polygon);
		view.invalidate();
		return polygon;
	}

	public Marker addMarker(MarkerOptions options) {
		return new Marker(this, options);
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.infoWindowAdapter = adapter;
	}

	public void setOnPolygonClickListener(OnPolygonClickListener listener) {
		this.onPolygonClickListener = listener;
	}

	List<Polygon> getPolygons() {
		return polygons;
	}

	/** A tap at the point: the topmost clickable polygon holding it is clicked. */
	void tap(LatLng point) {
		for (int i = polygons.size() - 1; i >= 0; i--) {
			Polygon polygon = polygons.get(i);
			if (polygon.isClickable() && polygon.contains(point)) {
				if (onPolygonClickListener != null)
					onPolygonClickListener.onPolygonClick(polygon);
				return;
			}
		}
	}

	/** Called by Marker: the adapter's window, or its contents in a plain white frame. */
	public void showInfoWindow(Marker marker) {
		View window = infoWindowAdapter.getInfoWindow(marker);
		if (window == null) {
			FrameLayout frame = new FrameLayout(view.getContext());
			frame.setBackgroundColor(Color.WHITE);
			int padding = Math.round(8 * view.getResources().getDisplayMetrics().density);
			frame.setPadding(padding, padding, padding, padding);
			frame.addView(infoWindowAdapter.getInfoContents(marker));
			window = frame;
		}
		view.showInfoWindow(marker, window);
	}

	/** Called by Marker: its info window goes with it. */
	public void removeMarker(Marker marker) {
		view.hideInfoWindow(marker);
	}
}
