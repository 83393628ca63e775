package br.com.zennera.climatic.ui.city;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.zennera.climatic.R;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

	@StringRes
	private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
	private final Context mContext;

	public SectionsPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;
	}

	/**
	 * With getCount at 1 only position 0 is requested, which yields the hydric balance chart.
	 */
	@Override
	public Fragment getItem(int position) {
		// getItem is called to instantiate the fragment for the given page.
		if (position != 0)
			return PlaceholderFragment.newInstance(position + 1);
		else
			return HydricBalanceFragment.newInstance(position);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// Position must stay below TAB_TITLES.length, which is two.
		return mContext.getResources().getString(TAB_TITLES[position]);
	}

	/**
	 * Each page counted here needs a title in TAB_TITLES.
	 */
	@Override
	public int getCount() {
		return 1;
	}
}
