package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart description (not served here): the text drawn in a corner.
 */
public class Description {

	private String text = "Description Label";

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
