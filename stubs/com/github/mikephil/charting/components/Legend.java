package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's legend (not served here). The stand-in chart draws no legend, so
 * there is nothing to switch.
 */
public class Legend {

	public void setEnabled(boolean enabled) {
	}
}
