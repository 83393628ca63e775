package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's axis base (not served here): grid lines and a range that the
 * code may fix; an unset end follows the data.
 */
public class AxisBase {

	private boolean drawGridLines = true;
	private Float axisMinimum;
	private Float axisMaximum;

	public void setDrawGridLines(boolean enabled) {
		this.drawGridLines = enabled;
	}

	public boolean isDrawGridLinesEnabled() {
		return drawGridLines;
	}

	public void setAxisMinimum(float min) {
		this.axisMinimum = min;
	}

	public void setAxisMaximum(float max) {
		this.axisMaximum = max;
	}

	/** The fixed minimum, or dataMin when none was set. */
	public float getAxisMinimum(float dataMin) {
		return axisMinimum != null ? axisMinimum : dataMin;
	}

	/** The fixed maximum, or dataMax when none was set. */
	public float getAxisMaximum(float dataMax) {
		return axisMaximum != null ? axisMaximum : dataMax;
	}
}
