/*
 * Keeps a static reference to the running Application so that code holding no Context can still
 * reach one.
 */
package br.com.zennera.climatic.controller;

import android.app.Application;
import android.content.Context;

/**
 * The Application; keeps itself so that Municipios and MunicipiosMap can read their assets.
 */
public class AppController extends Application {

	private static AppController instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Null until onCreate has run, so callers must not use it earlier in process start-up.
	 */
	public static Context getContext() {
		return instance;
	}
}
