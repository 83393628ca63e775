/*
 * Exposes the shared Municipios singleton through LiveData. The value is set once at construction,
 * so observers receive it as soon as they start observing.
 */
package br.com.zennera.climatic.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.zennera.climatic.model.Municipios;

public class HomeViewModel extends ViewModel {
    private final MutableLiveData<Municipios> mMunicipios;

    public HomeViewModel() {
        mMunicipios = new MutableLiveData<>();
        mMunicipios.setValue(Municipios.getInstance());
    }

    public LiveData<Municipios> getMunicipios() {
        return mMunicipios;
    }
}
