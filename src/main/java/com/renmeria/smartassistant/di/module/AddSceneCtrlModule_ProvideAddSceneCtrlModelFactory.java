/*
 * Produces the AddSceneCtrl Model on request. get() asks modelProvider for an AddSceneCtrlModel,
 * passes it through the module's provideAddSceneCtrlModel, and rejects a null result. create()
 * builds the factory from a module and a provider, and the static proxy calls the module method
 * directly with a model the caller already has.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.renmeria.smartassistant.mvp.model.AddSceneCtrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory implements Factory<AddSceneCtrlContract.Model> {
    private final AddSceneCtrlModule module;
    private final Provider<AddSceneCtrlModel> modelProvider;

    public AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory(AddSceneCtrlModule module, Provider<AddSceneCtrlModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddSceneCtrlContract.Model get() {
        // Each call asks modelProvider again, and this factory keeps no instance of its own; a
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideAddSceneCtrlModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddSceneCtrlContract.Model> create(AddSceneCtrlModule module, Provider<AddSceneCtrlModel> modelProvider) {
        return new AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory(module, modelProvider);
    }

    public static AddSceneCtrlContract.Model proxyProvideAddSceneCtrlModel(AddSceneCtrlModule instance, AddSceneCtrlModel model) {
        return instance.provideAddSceneCtrlModel(model);
    }
}
