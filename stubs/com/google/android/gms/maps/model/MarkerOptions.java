package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (see MapView). This stand-in draws no marker icons, so
 * alpha has nothing to fade and an info window always stands right above the marker's position.
 */
public class MarkerOptions {

	LatLng position;

	public MarkerOptions alpha(float alpha) {
		return this;
	}

	public MarkerOptions infoWindowAnchor(float anchorU, float anchorV) {
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}
}
