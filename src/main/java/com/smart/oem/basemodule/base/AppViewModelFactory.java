/*
 * Creates view models by reflection, calling a public constructor that takes an Application and a
 * Repository, and passes the same two instances to every model it builds.
 */
package com.smart.oem.basemodule.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import data.Repository;

/**
 * Builds view models through their (Application, Repository) constructor.
 */
public class AppViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final Repository repository;

    public AppViewModelFactory(Application application, Repository repository) {
        this.application = application;
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only public constructors with exactly these parameter types. A
            // model without one, or whose constructor throws, surfaces as an
            // IllegalArgumentException that names the class.
            return modelClass.getConstructor(Application.class, Repository.class).newInstance(application, repository);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass, e);
        }
    }
}
