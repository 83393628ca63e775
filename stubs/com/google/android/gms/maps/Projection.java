package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' Projection (see MapView): a plain equirectangular projection around
 * the camera, 256 dp for 360 degrees at zoom 0, doubling with each zoom level.
 */
public class Projection {

	private final CameraPosition camera;
	private final int width;
	private final int height;
	private final double pixelsPerDegree;

	Projection(CameraPosition camera, int width, int height, float density) {
		this.camera = camera;
		this.width = width;
		this.height = height;
		// Latitude and longitude share one linear scale here, whereas Google Maps uses Web
		// Mercator, which stretches latitude toward the poles.
		this.pixelsPerDegree = 256 * density * Math.pow(2, camera.zoom) / 360;
	}

	public Point toScreenLocation(LatLng location) {
		return new Point(
				(int) Math.round(width / 2.0 + (location.longitude - camera.target.longitude) * pixelsPerDegree),
				(int) Math.round(height / 2.0 - (location.latitude - camera.target.latitude) * pixelsPerDegree));
	}

	public LatLng fromScreenLocation(Point point) {
		return new LatLng(
				camera.target.latitude - (point.y - height / 2.0) / pixelsPerDegree,
				camera.target.longitude + (point.x - width / 2.0) / pixelsPerDegree);
	}
}
