package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.util.List;

/**
 * Stand-in for Google Maps' MapView. The served play-services-maps draws only through Google Play
 * services and Google's map servers, which these machines lack, so its getMapAsync never answers.
 * This one hands its GoogleMap to the callback, draws the polygons (fill and outline) on a plain
 * background in the Projection around the camera, turns a tap inside a clickable polygon into the
 * polygon click listener's call, and shows one info window at a time, right above its marker.
 * There are no tiles, gestures or marker icons.
 */
public class MapView extends FrameLayout {

	private final GoogleMap map = new GoogleMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Marker infoMarker;
	private View infoWindow;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	/** Nothing to restore in this stand-in. */
	public void onCreate(Bundle savedInstanceState) {
	}

	/** Nothing to resume in this stand-in. */
	public void onResume() {
	}

	/** Nothing to pause in this stand-in. */
	public void onPause() {
	}

	/** Nothing to release in this stand-in. */
	public void onDestroy() {
	}

	/** Answers on the main thread once the view is attached. */
	public void getMapAsync(final OnMapReadyCallback callback) {
		post(new Runnable() {
			@Override
			public void run() {
				callback.onMapReady(map);
			}
		});
	}

	/**
	 * Adds the window as a live child view, so getChildCount and findViewById see it. The real map
	 * draws an info window as a static image rather than as a child of the MapView.
	 */
	void showInfoWindow(Marker marker, View window) {
		hideInfoWindow(infoMarker);
		infoMarker = marker;
		infoWindow = window;
		addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	void hideInfoWindow(Marker marker) {
		if (marker != null && marker == infoMarker) {
			removeView(infoWindow);
			infoMarker = null;
			infoWindow = null;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (infoWindow != null) {
			Point point = map.getProjection().toScreenLocation(infoMarker.getPosition());
			int width = infoWindow.getMeasuredWidth();
			infoWindow.layout(point.x - width / 2, point.y - infoWindow.getMeasuredHeight(),
					point.x - width / 2 + width, point.y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(234, 230, 218));
		Projection projection = map.getProjection();
		for (Polygon polygon : map.getPolygons()) {
			List<LatLng> points = polygon.getPoints();
			Path path = new Path();
			for (int i = 0; i < points.size(); i++) {
				Point point = projection.toScreenLocation(points.get(i));
				if (i == 0)
					path.moveTo(point.x, point.y);
				else
					path.lineTo(point.x, point.y);
			}
			path.close();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(polygon.getFillColor());
			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(polygon.getStrokeWidth());
			// The outline is always black here, whatever stroke colour the polygon was given. The
			// real map draws it in the polygon's stroke colour.
			paint.setColor(Color.BLACK);
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP)
			map.tap(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
		return true;
	}
}
