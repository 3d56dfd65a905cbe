/*
 * Gives each screen model the Android application, through AndroidViewModel, and the repository
 * that AppViewModelFactory hands in; the repository sits in a protected field for subclasses to
 * use.
 */
package com.smart.oem.basemodule.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import data.Repository;

/**
 * Base view model: the screens' models reach the backend through the repository.
 */
public class BaseViewModelImpl extends AndroidViewModel {

    protected final Repository repository;

    public BaseViewModelImpl(@NonNull Application application, Repository repository) {
        super(application);
        this.repository = repository;
    }
}
