/*
 * Holds the selected city as LiveData shared by CityActivity and its tab fragments; setCity uses
 * setValue, so it must run on the main thread.
 */
package br.com.zennera.climatic.ui.city;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import br.com.zennera.climatic.model.Municipio;

public class PageViewModel extends ViewModel {

	private MutableLiveData<Municipio> mCity = new MutableLiveData<>();
	/**
	 * Derived text; the mapping runs only while mText has an active observer.
	 */
	private LiveData<String> mText = Transformations.map(mCity, new Function<Municipio, String>() {
		@Override
		public String apply(Municipio input) {
			return "Hello world from section: " + input.getCidade();
		}
	});

	public LiveData<Municipio> getCity() {
		return mCity;
	}

	public void setCity(Municipio municipio) {
		mCity.setValue(municipio);
	}

	public LiveData<String> getText() {
		return mText;
	}
}
