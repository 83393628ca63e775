package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Polygon (see MapView): an outline on the map, with the caller's tag.
 */
public class Polygon {

	private final PolygonOptions options;
	private Object tag;

	public Polygon(PolygonOptions options) {
		this.options = options;
	}

	/**
	 * Returns the options' own list, so points added to those options later change this polygon,
	 * unlike Google Maps' Polygon.
	 */
	public List<LatLng> getPoints() {
		return options.points;
	}

	public boolean isClickable() {
		return options.clickable;
	}

	public float getStrokeWidth() {
		return options.strokeWidth;
	}

	public int getFillColor() {
		return options.fillColor;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	/** Whether the point lies inside the outline (even-odd rule, as drawn). */
	public boolean contains(LatLng point) {
		List<LatLng> points = options.points;
		boolean inside = false;
		for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
			LatLng a = points.get(i), b = points.get(j);
			if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
					&& point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
					/ (b.latitude - a.latitude) + a.longitude)
				inside = !inside;
		}
		return inside;
	}
}
