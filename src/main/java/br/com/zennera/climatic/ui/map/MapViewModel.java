/*
 * Holds a fixed text string in LiveData for the map screen, set when the ViewModel is created.
 */
package br.com.zennera.climatic.ui.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MapViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public MapViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is MAP fragment");

    }

    public LiveData<String> getText() {
        return mText;
    }
}
