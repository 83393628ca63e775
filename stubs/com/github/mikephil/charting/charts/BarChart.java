package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart, which no registry here serves: a View that keeps the
 * BarData it is given and draws its bars, each data set in its colour, on the x range the code
 * sets and a y range that holds zero and every bar, with the x labels, the bars' values and the
 * description.
 * Zooming by touch is not offered.
 */
public class BarChart extends View {

	private final Description description = new Description();
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final Legend legend = new Legend();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private BarData data;
	private int maxVisibleValueCount = 100;
	private boolean drawBarShadow;
	/**
	 * True here, while MPAndroidChart's charts start with the grid background switched off. A
	 * chart that never calls setDrawGridBackground therefore gets a grey panel only in this stub.
	 */
	private boolean drawGridBackground = true;
	private boolean fitBars;
	private float phaseY = 1f;

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Description getDescription() {
		return description;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public Legend getLegend() {
		return legend;
	}

	public BarData getData() {
		return data;
	}

	public void setData(BarData data) {
		this.data = data;
		invalidate();
	}

	/** Values are written on the bars while the chart has fewer entries than this. */
	public void setMaxVisibleValueCount(int count) {
		this.maxVisibleValueCount = count;
	}

	/** This stand-in offers no zoom by touch, so there is nothing to switch. */
	public void setPinchZoom(boolean enabled) {
	}

	public void setDrawBarShadow(boolean enabled) {
		this.drawBarShadow = enabled;
	}

	public void setDrawGridBackground(boolean enabled) {
		this.drawGridBackground = enabled;
	}

	/** Pads an x range that the axis leaves to the data by half a bar on each side. */
	public void setFitBars(boolean enabled) {
		this.fitBars = enabled;
		invalidate();
	}

	/** Grows the bars from zero to their values over the given time. */
	public void animateY(int durationMillis) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(durationMillis);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				phaseY = (float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no data, nothing at all is drawn here, whereas MPAndroidChart writes its no-data
		// text in the middle of the view.
		if (data == null || data.getEntryCount() == 0)
			return;
		float textSize = 10 * getResources().getDisplayMetrics().density;
		paint.setTextSize(textSize);
		float left = 2 * textSize, top = 2 * textSize;
		float right = getWidth() - 2 * textSize, bottom = getHeight() - 3 * textSize;

		float pad = fitBars ? data.getBarWidth() / 2 : 0;
		float xMin = xAxis.getAxisMinimum(data.getXMin() - pad);
		float xMax = xAxis.getAxisMaximum(data.getXMax() + pad);
		float yMin = axisLeft.getAxisMinimum(Math.min(0, data.getYMin()));
		float yMax = axisLeft.getAxisMaximum(Math.max(0, data.getYMax()));
		if (yMax == yMin)
			yMax = yMin + 1;
		float xScale = (right - left) / (xMax - xMin);
		float yScale = (bottom - top) / (yMax - yMin);
		float zero = bottom - (0 - yMin) * yScale;

		paint.setStyle(Paint.Style.FILL);
		if (drawGridBackground) {
			paint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(left, top, right, bottom, paint);
		}
		float half = data.getBarWidth() / 2;
		boolean drawValues = data.getEntryCount() < maxVisibleValueCount;
		for (IBarDataSet set : data.getDataSets()) {
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry entry = set.getEntryForIndex(i);
				float x0 = left + (entry.getX() - half - xMin) * xScale;
				float x1 = left + (entry.getX() + half - xMin) * xScale;
				if (drawBarShadow) {
					paint.setColor(Color.rgb(215, 215, 215));
					canvas.drawRect(x0, top, x1, bottom, paint);
				}
				float y = zero - entry.getY() * phaseY * yScale;
				paint.setColor(set.getColor());
				canvas.drawRect(x0, Math.min(y, zero), x1, Math.max(y, zero), paint);
				paint.setColor(Color.DKGRAY);
				if (drawValues)
					canvas.drawText(String.format("%.1f", entry.getY()), x0, entry.getY() >= 0 ? y - 2 : y + textSize, paint);
			}
		}

		paint.setColor(Color.DKGRAY);
		float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + textSize : top - textSize / 2;
		for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
			float px = left + (x - xMin) * xScale;
			canvas.drawText(String.valueOf(x), px - textSize / 4, labelY, paint);
			if (xAxis.isDrawGridLinesEnabled())
				canvas.drawLine(px, top, px, bottom, paint);
		}
		canvas.drawLine(left, zero, right, zero, paint);
		if (axisLeft.isDrawGridLinesEnabled())
			canvas.drawLine(left, top, right, top, paint);
		canvas.drawText(String.format("%.0f", yMax), 0, top + textSize / 2, paint);
		canvas.drawText(String.format("%.0f", yMin), 0, bottom, paint);
		canvas.drawText(description.getText(), right - paint.measureText(description.getText()), getHeight() - 2, paint);
	}
}
