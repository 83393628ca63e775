/*
 * Shows one city's screen: a tab pager filled by SectionsPagerAdapter, a title and a floating
 * button. The city arrives serialized in the launching intent under ARG_CITY and is pushed into
 * the activity-scoped PageViewModel. The title and the tab fragments observe that ViewModel's
 * city, so setting it here is what fills the page content.
 */
package br.com.zennera.climatic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import br.com.zennera.climatic.model.Municipio;
import br.com.zennera.climatic.ui.city.PageViewModel;
import br.com.zennera.climatic.ui.city.SectionsPagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

public class CityActivity extends AppCompatActivity {

	private static String TAG = CityActivity.class.getSimpleName();
	public static String ARG_CITY = "CITY";

	private PageViewModel pageViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
		ViewPager viewPager = findViewById(R.id.view_pager);
		viewPager.setAdapter(sectionsPagerAdapter);
		TabLayout tabs = findViewById(R.id.tabs);
		tabs.setupWithViewPager(viewPager);
		FloatingActionButton fab = findViewById(R.id.btnShare);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
						.setAction("Action", null).show();
			}
		});

		// The caller must have put a Municipio under ARG_CITY; the cast fails for any other
		// Serializable.
		Municipio municipio = (Municipio) getIntent().getSerializableExtra(ARG_CITY);

		// Scoped to the activity, so HydricBalanceFragment, which asks with getActivity(), gets
		// this same instance.
		pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
		pageViewModel.setCity(municipio);

		final TextView tvTitle = findViewById(R.id.title);

		// LiveData hands the current value to this observer once the activity is started, so the
		// title is set even though setCity ran first.
		pageViewModel.getCity().observe(this, new Observer<Municipio>() {
			@Override
			public void onChanged(@Nullable Municipio municipio) {
				tvTitle.setText(municipio.getCidade());
			}
		});

	}


}
