/*
 * Builds SecurityPresenter objects from a model provider and a view provider, reading both each
 * time a presenter is built.
 */
package com.renmeria.smartassistant.mvp.presenter;

import com.renmeria.smartassistant.mvp.contract.SecurityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds {@link SecurityPresenter} instances from the given providers.
 */
public final class SecurityPresenter_Factory implements Factory<SecurityPresenter> {
    /**
     * Providers are stored as given and are read only when get runs.
     */
    private final Provider<SecurityContract.Model> modelProvider;
    private final Provider<SecurityContract.View> rootViewProvider;

    public SecurityPresenter_Factory(
            Provider<SecurityContract.Model> modelProvider,
            Provider<SecurityContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    /**
     * A new presenter is created on every call; nothing is cached here.
     */
    @Override
    public SecurityPresenter get() {
        return new SecurityPresenter(
                modelProvider.get(),
                rootViewProvider.get());
    }

    /**
     * Static shortcut equivalent to the constructor, taking the providers in model-then-view
     * order.
     */
    public static Factory<SecurityPresenter> create(
            Provider<SecurityContract.Model> modelProvider,
            Provider<SecurityContract.View> rootViewProvider) {
        return new SecurityPresenter_Factory(
                modelProvider,
                rootViewProvider);
    }
}
