package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's legend (not served here). The stand-in chart draws no legend, so
 * only the switch is kept.
 */
public class Legend {

	private boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
