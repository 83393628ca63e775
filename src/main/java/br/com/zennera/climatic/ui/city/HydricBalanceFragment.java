/*
 * Draws a city's monthly water-balance bar chart on the first tab. It observes the activity-scoped
 * PageViewModel and passes each city to loadChart, which sets up the chart and takes its data from
 * loadDataSets. loadDataSets reads that city's daily rows from the bundled SQLite database and
 * sums them per month. Positive and negative months go into two datasets so each gets its own
 * color.
 */
package br.com.zennera.climatic.ui.city;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.zennera.climatic.R;
import br.com.zennera.climatic.model.Municipio;
import br.com.zennera.climatic.sqlite.DatabaseHelper;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class HydricBalanceFragment extends Fragment {

	private static String TAG = HydricBalanceFragment.class.getSimpleName();

	private PageViewModel pageViewModel;
	BarChart chart;

	public static HydricBalanceFragment newInstance(int index) {
		HydricBalanceFragment fragment = new HydricBalanceFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() scopes the ViewModel to CityActivity, so this is the instance that
		// activity filled with the city.
		pageViewModel = ViewModelProviders.of(getActivity()).get(PageViewModel.class);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_city_hydricbalance, container, false);

		chart = root.findViewById(R.id.chart);

		// Each city value, including one set before this view existed, rebuilds the chart.
		pageViewModel.getCity().observe(this, new Observer<Municipio>() {
			@Override
			public void onChanged(@Nullable Municipio municipio) {
				loadChart(municipio);
			}
		});
		return root;
	}

	private ArrayList<IBarDataSet> loadDataSets(Municipio municipio) {

		String query = "Select day, balance From hydricBalance Where (ibge = ?) Order By day";

		// A new helper is made for each load; its constructor copies the asset on first use.
		DatabaseHelper db = new DatabaseHelper(getContext());

		// The id is bound as a string parameter for the ibge column, and rows come back ordered by
		// day.
		Cursor cursor = db.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(municipio.getId())});

		ArrayList<BarEntry> positiveEntries = new ArrayList<>();
		ArrayList<BarEntry> negativeEntries = new ArrayList<>();
		int month = 0;
		int day = 0;
		float balance = 0;
		// Day counts per month, with February fixed at 28, so a full year consumes 365 rows.
		int[] maxDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

		try {
			// The month bound stops the loop once December is emitted; rows after that, and a
			// trailing partial month, produce no bar.
			while (cursor.moveToNext() && month <= 11) {
				balance += cursor.getFloat(1);
				day += 1;
				// Example: after 31 January rows summing to -12.5, this adds BarEntry(1, -12.5) to
				// the negative list and starts February; a sum of exactly 0 counts as positive.
				if (day >= maxDays[month]) {
					// the current month is complete
					if (balance >= 0) {
						positiveEntries.add(new BarEntry(month + 1, balance));
					} else {
						negativeEntries.add(new BarEntry(month + 1, balance));
					}
					day = 0;
					balance = 0;
					month += 1;
				}
			}
		} finally {
			// Closed in finally, so a failed read still releases the cursor and the database.
			cursor.close();
			db.close();
		}

		BarDataSet positiveDataSet = new BarDataSet(positiveEntries, "Balanço hídrico");
		positiveDataSet.setColor(Color.rgb(140, 234, 255));
		BarDataSet negativeDataSet = new BarDataSet(negativeEntries, "Balanço hídrico");
		negativeDataSet.setColor(Color.rgb(255, 140, 157));

		ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(positiveDataSet);
		dataSets.add(negativeDataSet);
		return dataSets;
	}

	private void loadChart(Municipio municipio) {

		chart.getDescription().setText("Balanço hídrico (mm)/mês");
		chart.setMaxVisibleValueCount(60);
		chart.setPinchZoom(false);
		chart.setDrawBarShadow(false);
		chart.setDrawGridBackground(false);

		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setAxisMinimum(0f);
		// Bars sit at x = 1 to 12, so the range 0 to 13 leaves room at both ends.
		xAxis.setAxisMaximum(13f);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setDrawGridLines(false);

		chart.animateY(1500);

		Legend legend = chart.getLegend();
		legend.setEnabled(false);

		// The database is read here, on the observer's thread, each time a city is delivered.
		BarData barData = new BarData(loadDataSets(municipio));

		chart.setData(barData);
		chart.setFitBars(true);
	}
}
