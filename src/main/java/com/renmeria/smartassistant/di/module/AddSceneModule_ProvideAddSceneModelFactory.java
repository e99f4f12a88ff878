/*
 * Builds the AddScene Model for Dagger. get() takes an AddSceneModel from modelProvider, routes it
 * through the module's provideAddSceneModel, and refuses a null result. create() pairs a module
 * with a provider, and the static proxy calls the module method directly with a ready model.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddSceneContract;
import com.renmeria.smartassistant.mvp.model.AddSceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSceneModule_ProvideAddSceneModelFactory implements Factory<AddSceneContract.Model> {
    private final AddSceneModule module;
    private final Provider<AddSceneModel> modelProvider;

    public AddSceneModule_ProvideAddSceneModelFactory(AddSceneModule module, Provider<AddSceneModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AddSceneContract.Model get() {
        // Nothing is cached here; every call goes back to modelProvider, and a null result raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideAddSceneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddSceneContract.Model> create(AddSceneModule module, Provider<AddSceneModel> modelProvider) {
        return new AddSceneModule_ProvideAddSceneModelFactory(module, modelProvider);
    }

    public static AddSceneContract.Model proxyProvideAddSceneModel(AddSceneModule instance, AddSceneModel model) {
        return instance.provideAddSceneModel(model);
    }
}
