package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Stand-in for Google Maps' Marker (see MapView): a point whose info window its map shows.
 */
public class Marker {

	private final GoogleMap map;
	/**
	 * Fixed when the marker is made, as this stub has no setPosition, unlike Google Maps' Marker.
	 */
	private final LatLng position;
	private Object tag;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.position = options.position;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	public void showInfoWindow() {
		map.showInfoWindow(this);
	}

	public void remove() {
		map.removeMarker(this);
	}
}
