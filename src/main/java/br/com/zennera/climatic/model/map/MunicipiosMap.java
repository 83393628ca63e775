/*
 * Eagerly built singleton that reads the MS.json asset into MunicipioMap entries. The asset is a
 * GeoJSON-style object whose features each carry properties and a polygon geometry. Each feature's
 * GEOCODIGO is looked up in the Municipios list to attach the matching Municipio, and the first
 * ring of its coordinates becomes the outline.
 */
package br.com.zennera.climatic.model.map;

import android.content.Context;

import br.com.zennera.climatic.controller.AppController;
import br.com.zennera.climatic.model.Municipio;
import br.com.zennera.climatic.model.Municipios;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MunicipiosMap extends ArrayList<MunicipioMap> {

	private static final String TAG = MunicipiosMap.class.getSimpleName();

	private static final MunicipiosMap ourInstance = new MunicipiosMap();

	/**
	 * Field initializers run before the constructor body, so this list is ready when the
	 * constructor calls findMunicipio.
	 */
	Municipios municipios = Municipios.getInstance();

	private MunicipiosMap() {

		String json = loadJSONFromAsset();

		try {

			JSONObject jsonObject = new JSONObject(json);

			JSONArray features = jsonObject.getJSONArray("features");

			for (int i = 0; i < features.length(); i++) {
				JSONObject currFeature = features.getJSONObject(i);
				JSONObject props = currFeature.getJSONObject("properties");
				Long id = Long.valueOf(props.getString("GEOCODIGO"));
				MunicipioMap municipioMap = new MunicipioMap(
						id,
						props.getString("NOME"),
						props.getString("UF"),
						findMunicipio(id)
				);

				JSONObject geometry = currFeature.getJSONObject("geometry");
				// Only ring 0 is read; any further rings are skipped.
				JSONArray firstArrayPoints = geometry.getJSONArray("coordinates").getJSONArray(0);

				for (int j = 0; j < firstArrayPoints.length(); j++) {
					JSONArray point = firstArrayPoints.getJSONArray(j);
					// GeoJSON points are [lon, lat], so index 1 is passed first: [-54.6, -20.4]
					// yields Coordinate(-20.4, -54.6).
					municipioMap.addCoordinate(new Coordinate(point.getDouble(1), point.getDouble(0)));
				}

				this.add(municipioMap);
			}


		} catch (JSONException jex) {
			// A JSONException stops the loop, keeping the features added so far.
			jex.printStackTrace();
		}
	}

	public static MunicipiosMap getInstance() {
		return ourInstance;
	}

	private String loadJSONFromAsset() {
		String json = null;
		Context ctx = AppController.getContext();
		try {
			InputStream is = ctx.getAssets().open("MS.json");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");


		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	/**
	 * Linear scan that returns null when no Municipio has this id.
	 */
	public Municipio findMunicipio(Long id) {
		for (Municipio mun : municipios) {
			if (mun.getId().equals(id))
				return mun;
		}

		return null;
	}
}
