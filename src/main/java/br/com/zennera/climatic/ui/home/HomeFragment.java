/*
 * Builds the home screen: a list of municipalities fed from HomeViewModel's LiveData, and a search
 * box that filters the list while the user types. The search box sets the ListView's filter text,
 * which runs HomeAdapter's filter. Tapping a row opens CityActivity with the selected
 * municipality.
 */
package br.com.zennera.climatic.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.zennera.climatic.CityActivity;
import br.com.zennera.climatic.R;
import br.com.zennera.climatic.model.Municipio;
import br.com.zennera.climatic.model.Municipios;

public class HomeFragment extends Fragment {
    private static String TAG = HomeFragment.class.getSimpleName();

    private HomeViewModel homeViewModel;
    private ListView listView;
    private View root;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so the same instance survives configuration
        // changes.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        this.root = inflater.inflate(R.layout.fragment_home, container, false);

        initListView();
        initSearchView();

        return root;
    }

    private void initListView() {
        this.listView = root.findViewById(R.id.listView);
        // With text filtering on, setFilterText runs the adapter's Filter, because HomeAdapter is
        // Filterable.
        this.listView.setTextFilterEnabled(true);

        // The adapter starts empty. The observer fills it once LiveData delivers its current value
        // to the started view lifecycle.
        final HomeAdapter homeAdapter = new HomeAdapter(this.getActivity());
        this.listView.setAdapter(homeAdapter);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed.
        this.homeViewModel.getMunicipios().observe(getViewLifecycleOwner(), new Observer<Municipios>() {
            @Override
            public void onChanged(Municipios municipios) {
                homeAdapter.setMunicipios(municipios);
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // getItem reads the filtered list, so position picks the row as it is currently
                // shown.
                Municipio m = (Municipio)homeAdapter.getItem(position);
                Intent intent = new Intent(getContext(), CityActivity.class);
                // Municipio has to be Serializable or Parcelable to be stored in the Intent extra.
                intent.putExtra(CityActivity.ARG_CITY, m);
                HomeFragment.this.startActivity(intent);
            }
        });
    }

    private void initSearchView() {
        SearchView searchView = root.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView run its default submit action, since filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text removes the filter instead of filtering by an empty string.
                if (TextUtils.isEmpty(newText)) {
                    HomeFragment.this.listView.clearTextFilter();
                } else {
                    HomeFragment.this.listView.setFilterText(newText);
                }
                return true;
            }
        });
    }

}
