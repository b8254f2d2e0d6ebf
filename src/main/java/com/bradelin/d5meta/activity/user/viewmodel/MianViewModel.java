/*
 * Holds the main screen's tab labels as LiveData strings, each read once from string resources
 * when the view model is created, so layouts can observe them.
 */
package com.bradelin.d5meta.activity.user.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.ResourceUtils;

/**
 * No method changes these values, so each keeps its resource text unless a caller sets it.
 */
public class MianViewModel extends ViewModel {
    public MutableLiveData<String> strFind = new MutableLiveData<>(ResourceUtils.getString(R.string.str_find));
    public MutableLiveData<String> strActivity = new MutableLiveData<>(ResourceUtils.getString(R.string.str_activity));
    public MutableLiveData<String> strD5group = new MutableLiveData<>(ResourceUtils.getString(R.string.str_d5group));
    public MutableLiveData<String> strClolumn = new MutableLiveData<>(ResourceUtils.getString(R.string.str_clolumn));
    public MutableLiveData<String> strResourse = new MutableLiveData<>(ResourceUtils.getString(R.string.str_resourse));
    public MutableLiveData<String> strMine = new MutableLiveData<>(ResourceUtils.getString(R.string.str_mine));


}
