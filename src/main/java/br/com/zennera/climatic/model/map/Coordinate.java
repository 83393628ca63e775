/*
 * Holds a latitude and longitude that are set once in the constructor, with no setters and no
 * range check on either value.
 */
package br.com.zennera.climatic.model.map;

/**
 * One boundary point of a map outline.
 */
public class Coordinate {

	private double latitude;

	private double longitude;

	public Coordinate(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}
}
