/*
 * Feeds the home screen's list with one row per municipality and filters those rows by city name.
 * Two list references are kept: the full list given by the caller and the list currently shown.
 * Each filter pass searches the full list and replaces only the shown list. Matching ignores case
 * and accents. Each row shows the city name, its climatic type symbols, and whole-millimetre
 * deficit, surplus and evapotranspiration values.
 */
package br.com.zennera.climatic.ui.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import br.com.zennera.climatic.R;
import br.com.zennera.climatic.model.Municipio;

import java.text.Normalizer;
import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter implements Filterable {
    private static String TAG = HomeAdapter.class.getSimpleName();
    /**
     * Rows currently shown; a filter result replaces it. It stays null until a list is supplied,
     * and while it is null getCount reports zero and getItem returns null.
     */
    private ArrayList<Municipio> municipios = null;
    /**
     * Unfiltered list that every filter pass searches; publishResults never reassigns it.
     */
    private ArrayList<Municipio> orig = null;
    private Activity activity;

    HomeAdapter(Activity activity) {
        this.activity = activity;
    }

    HomeAdapter(Activity activity, ArrayList<Municipio> municipios) {
        this.activity = activity;
        this.municipios = municipios;
        this.orig = municipios;
    }

    /**
     * Points both references at the same list, which drops any filter in effect until the next
     * filter pass, then redraws the rows.
     */
    public void setMunicipios(ArrayList<Municipio> municipios) {
        this.municipios = municipios;
        this.orig = municipios;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        // instanceof is false for null, so this check also covers a list that has not been set
        // yet.
        if (this.municipios instanceof ArrayList) {
            count = municipios.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object o = null;
        if (this.municipios instanceof ArrayList) {
            o = this.municipios.get(position);
        }
        return o;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Municipio municipio = (Municipio)getItem(position);

        LayoutInflater inflater = this.activity.getLayoutInflater();
        // A new row is inflated on every call and convertView is not reused.
        View view = inflater.inflate(R.layout.municipio_item, parent, false);

        TextView tvTitle = view.findViewById(R.id.tvTitulo);
        TextView tvSymbol1 = view.findViewById(R.id.tvSimbolo1);
        TextView tvSymbol2 = view.findViewById(R.id.tvSimbolo2);
        TextView tvDef = view.findViewById(R.id.tvDef);
        TextView tvExc = view.findViewById(R.id.tvExc);
        TextView tvEtp = view.findViewById(R.id.tvEtp);
        tvTitle.setText(municipio.getCidade());
        tvSymbol1.setVisibility(View.INVISIBLE);
        tvSymbol2.setText(String.format("Tipo climático: %s-%s", municipio.getSimbolo(), municipio.getSimbolo2()));
        // %.0f rounds to a whole number, so a deficit of 12.6 shows as "Def: 13mm".
        tvDef.setText(String.format("Def: %.0fmm",  municipio.getDef()));
        tvExc.setText(String.format("Exc: %.0fmm",  municipio.getExc()));
        tvEtp.setText(String.format("Etp: %.0fmm",  municipio.getEtp()));

        return view;
    }

    @Override
    public Filter getFilter(){
        // Each call builds a new Filter. Android runs performFiltering on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String query;
                ArrayList<Municipio> matches = new ArrayList<Municipio>();
                // A null constraint leaves results.values null, and publishResults then stores
                // null, so the list reports zero rows. An empty string matches every city, because
                // contains("") is always true.
                if(constraint != null) {
                    if(HomeAdapter.this.orig != null) {
                        // Both sides are normalized the same way, so the query "São" becomes "sao"
                        // and matches "São Paulo" (normalized to "sao paulo").
                        query = removeDiacriticalMarks(constraint.toString());
                        for (Municipio municipio: orig) {
                            if (removeDiacriticalMarks(municipio.getCidade()).contains(query)) {
                                matches.add(municipio);
                            }
                        }
                    }

                    results.values = matches;
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list changes, so a later, broader query still searches the full
                // set.
                HomeAdapter.this.municipios = (ArrayList<Municipio>) results.values;
                HomeAdapter.this.notifyDataSetChanged();
            }

            // Lower-cases first, then NFD splits each accented letter into a base letter and a
            // combining mark, which the regex removes, so "Três" becomes "tres".
            private String removeDiacriticalMarks(String text) {
                return Normalizer.normalize(text.toLowerCase(), Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            }

        };
    }
}
