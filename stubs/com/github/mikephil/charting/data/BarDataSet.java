package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar data set (not served here): entries drawn in one colour;
 * the chart draws no legend, so the label is not kept.
 */
public class BarDataSet implements IBarDataSet {

	private final List<BarEntry> entries;
	private int color = Color.rgb(140, 234, 255);

	public BarDataSet(List<BarEntry> entries, String label) {
		this.entries = entries;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public int getColor() {
		return color;
	}

	@Override
	public int getEntryCount() {
		return entries.size();
	}

	@Override
	public BarEntry getEntryForIndex(int index) {
		return entries.get(index);
	}
}
