package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar data (not served here): the data sets of one chart, the width
 * of a bar in x units and the ranges of all their entries.
 */
public class BarData {

	private final List<IBarDataSet> dataSets;
	private float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
	private float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
	private int entryCount;

	public BarData(List<IBarDataSet> dataSets) {
		this.dataSets = dataSets;
		for (IBarDataSet set : dataSets) {
			entryCount += set.getEntryCount();
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry entry = set.getEntryForIndex(i);
				xMin = Math.min(xMin, entry.getX());
				xMax = Math.max(xMax, entry.getX());
				yMin = Math.min(yMin, entry.getY());
				yMax = Math.max(yMax, entry.getY());
			}
		}
	}

	public List<IBarDataSet> getDataSets() {
		return dataSets;
	}

	/**
	 * Always 0.85 here, which is the library's default, because this stub has no setBarWidth to
	 * change it.
	 */
	public float getBarWidth() {
		return 0.85f;
	}

	public int getEntryCount() {
		return entryCount;
	}

	public float getXMin() {
		return xMin;
	}

	public float getXMax() {
		return xMax;
	}

	public float getYMin() {
		return yMin;
	}

	public float getYMax() {
		return yMax;
	}
}
