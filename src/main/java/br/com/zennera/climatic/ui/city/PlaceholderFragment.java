/*
 * Shows a single TextView that is bound to the text LiveData of a PageViewModel. Because that
 * model is scoped to the activity, every instance of this fragment displays the same value, and a
 * change made through the model reaches all of them at once.
 */
package br.com.zennera.climatic.ui.city;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

/**
 * A tab that shows the text PageViewModel makes of the shared city.
 */
public class PlaceholderFragment extends Fragment {

	private PageViewModel pageViewModel;

	public static PlaceholderFragment newInstance(int index) {
		return new PlaceholderFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asking the activity's provider is what makes all tabs share one model. getActivity is
		// non-null here only because onCreate runs after the fragment is attached.
		pageViewModel = ViewModelProviders.of(getActivity()).get(PageViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final TextView textView = new TextView(getContext());
		// The observer sets the text each time the LiveData changes, and also once right away if a
		// value already exists when the owner starts.
		pageViewModel.getText().observe(this, new Observer<String>() {
			@Override
			public void onChanged(String text) {
				textView.setText(text);
			}
		});
		return textView;
	}
}
