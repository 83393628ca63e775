package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's bar data set interface (not served here).
 */
public interface IBarDataSet {

	int getColor();

	int getEntryCount();

	BarEntry getEntryForIndex(int index);
}
