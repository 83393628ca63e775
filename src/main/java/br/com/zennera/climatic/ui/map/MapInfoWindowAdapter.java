/*
 * Fills a marker's info window with the city name and climatic type symbols of the Municipio
 * stored in the marker's tag. The Maps API supplies the default frame around this content.
 */
package br.com.zennera.climatic.ui.map;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.zennera.climatic.R;
import br.com.zennera.climatic.model.Municipio;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    Context context;

    public MapInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null makes the Maps API draw its default window frame and call getInfoContents
        // for the content.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The context is cast to Activity, so the constructor must receive an Activity context.
        LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
        View view = inflater.inflate(R.layout.map_info, null);
        // The tag is the Municipio that MapFragment sets. A marker without one would fail at
        // getCidade.
        Municipio municipio = (Municipio)marker.getTag();

        TextView tvMunicipio = view.findViewById(R.id.tvMunicipio);
        TextView tvSimbolo = view.findViewById(R.id.tvSimbolo);

        tvMunicipio.setText(municipio.getCidade());
        tvSimbolo.setText(String.format("Tipo climático: %s-%s", municipio.getSimbolo(), municipio.getSimbolo2()));

        return view;
    }
}
