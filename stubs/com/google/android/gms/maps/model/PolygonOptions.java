package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Google Maps' PolygonOptions (see MapView): the outline and how it is drawn.
 */
public class PolygonOptions {

	final List<LatLng> points = new ArrayList<>();
	boolean clickable;
	float strokeWidth = 10;
	int fillColor = Color.TRANSPARENT;

	public PolygonOptions clickable(boolean clickable) {
		this.clickable = clickable;
		return this;
	}

	public PolygonOptions add(LatLng... points) {
		return addAll(Arrays.asList(points));
	}

	public PolygonOptions addAll(Iterable<LatLng> points) {
		for (LatLng point : points)
			this.points.add(point);
		return this;
	}

	public PolygonOptions strokeWidth(float width) {
		this.strokeWidth = width;
		return this;
	}

	public PolygonOptions fillColor(int color) {
		this.fillColor = color;
		return this;
	}
}
