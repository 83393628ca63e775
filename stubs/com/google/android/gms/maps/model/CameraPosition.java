package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CameraPosition (see MapView): the point at the view's centre and the
 * zoom level.
 */
public class CameraPosition {

	public final LatLng target;
	public final float zoom;

	/**
	 * Google Maps' public constructor also takes tilt and bearing, and this stub has neither.
	 */
	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
