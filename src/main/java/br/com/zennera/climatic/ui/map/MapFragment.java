/*
 * Shows municipalities on a Google map as polygons filled by climatic type. When the map is ready,
 * the camera moves to a fixed center and zoom, and the shapes are loaded. Clicking a polygon looks
 * up its municipality by the id stored in the polygon's tag. It then places an invisible marker
 * whose info window, drawn by MapInfoWindowAdapter, shows the city and climatic type. The fragment
 * forwards its lifecycle calls to the MapView.
 */
package br.com.zennera.climatic.ui.map;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import br.com.zennera.climatic.R;
import br.com.zennera.climatic.model.Municipio;
import br.com.zennera.climatic.model.map.Coordinate;
import br.com.zennera.climatic.model.map.MunicipioMap;
import br.com.zennera.climatic.model.map.MunicipiosMap;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment implements OnMapReadyCallback {
    private static final String TAG = MapFragment.class.getSimpleName();

    private MapViewModel mapViewModel;
    private MapView mapView;
    /**
     * Null until onMapReady; loadShapes and the click listener run only after it is set.
     */
    private GoogleMap map;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mapViewModel = ViewModelProviders.of(this).get(MapViewModel.class);
        View root = inflater.inflate(R.layout.fragment_map, container, false);

        mapView = root.findViewById(R.id.mapView);
        // MapView needs its lifecycle forwarded by hand, starting with onCreate before
        // getMapAsync.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        return root;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        LatLng position = new LatLng(-20.6026362, -54.2887963);
        // Centers first without animation, then animates the zoom to 5.8 around that center.
        map.moveCamera(CameraUpdateFactory.newLatLng(position));
        map.animateCamera(CameraUpdateFactory.zoomTo(5.8f));

        loadShapes();
    }

    private void loadShapes() {
        final MunicipiosMap municipiosMap = MunicipiosMap.getInstance();

        // One clickable polygon per municipality, with its fill color taken from the
        // municipality's climatic type.
        for(MunicipioMap municipio: municipiosMap) {
            List<LatLng> points = new ArrayList<>();
            for (Coordinate coordinate: municipio.getCoordinates()) {
                points.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
            }
            Polygon poly = map.addPolygon(new PolygonOptions()
                    .clickable(true)
                    .addAll(points)
                    .strokeWidth(1f)
                    .fillColor(municipio.getMunicipio().getClimaticType().getColor())
            );
            // The click listener reads this id back as a Long to look up the municipality.
            poly.setTag(municipio.getId());
        }

        MapInfoWindowAdapter adapter = new MapInfoWindowAdapter(this.getContext());
        map.setInfoWindowAdapter(adapter);

        // Holds markers from earlier clicks so that each new click removes them first, leaving
        // only the newest info window on screen.
        final List<Marker> markers = new ArrayList<>();
        map.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
            @Override
            public void onPolygonClick(Polygon polygon) {
                Long id = (Long)polygon.getTag();
                Log.i(TAG, Long.toString(id));
                for(Marker m: markers) m.remove();
                Municipio municipio = municipiosMap.findMunicipio(id);

                // Alpha 0 makes the marker invisible so that only its info window shows. The
                // anchor (0.5, 1) puts the window at the horizontal center and bottom edge of the
                // marker image.
                Marker marker = map.addMarker(new MarkerOptions()
                        .alpha(0)
                        .infoWindowAnchor(0.5f, 1)
                        .position(new LatLng(municipio.getLat(), municipio.getLon())));
                // MapInfoWindowAdapter reads this tag as the Municipio to display.
                marker.setTag(municipio);
                marker.showInfoWindow();
                markers.add(marker);
            }
        });
    }

    private void exemploPoligono() {
        LatLng position = new LatLng(-20.6026362, -54.2887963);
        Polygon poly = map.addPolygon(new PolygonOptions()
                .clickable(true)
                .add(
                        new LatLng(position.latitude - 1d, position.longitude),
                        new LatLng(position.latitude, position.longitude - 1d),
                        new LatLng(position.latitude + 1d, position.longitude),
                        new LatLng(position.latitude, position.longitude + 1d))
        );
        poly.setTag("alpha");
    }

    @Override
    public void onResume() {
        super.onResume();
        // instanceof is also false when mapView is null, which is the case before onCreateView
        // runs.
        if (mapView instanceof MapView) mapView.onResume();
    }

    @Override
    public void onPause() {
        // Forwarded before super.onPause, the reverse of the order used in onResume.
        if (mapView instanceof MapView) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The MapView belongs to the fragment's view, so it is destroyed together with that view.
        if (mapView instanceof MapView) mapView.onDestroy();
        super.onDestroyView();
    }

}
