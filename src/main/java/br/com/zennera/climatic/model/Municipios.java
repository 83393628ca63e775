/*
 * Eagerly built singleton list of every Municipio read from the municipios.json asset and parsed
 * with Gson. The asset is read through AppController.getContext(), so that context must be
 * available before this class is first touched.
 */
package br.com.zennera.climatic.model;

import android.content.Context;

import br.com.zennera.climatic.controller.AppController;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class Municipios extends ArrayList<Municipio> {

	private static final String TAG = Municipios.class.getSimpleName();

	private static final Municipios ourInstance = new Municipios();

	public static Municipios getInstance() {
		return ourInstance;
	}

	private Municipios() {
		String json = loadJSONFromAsset();

		try {
			Type listType = new TypeToken<ArrayList<Municipio>>(){}.getType();
			// The TypeToken keeps the element type at run time; on a syntax error the catch leaves
			// the list empty.
			this.addAll(new Gson().fromJson(json, listType));

		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}

	}

	public String loadJSONFromAsset() {
		String json = null;
		Context ctx = AppController.getContext();
		try {
			InputStream is = ctx.getAssets().open("municipios.json");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			// The bytes are decoded as UTF-8; an IOException makes the method return null instead.
			json = new String(buffer, "UTF-8");


		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}



}
