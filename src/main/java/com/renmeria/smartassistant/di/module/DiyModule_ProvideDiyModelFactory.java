/*
 * Builds the Diy Model on request. get() pulls a DiyModel from modelProvider, routes it through
 * the module's provideDiyModel, and rejects a null result. create() pairs a module with a
 * provider, and the static proxy calls the module method directly.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.renmeria.smartassistant.mvp.model.DiyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiyModule_ProvideDiyModelFactory implements Factory<DiyContract.Model> {
    private final DiyModule module;
    private final Provider<DiyModel> modelProvider;

    public DiyModule_ProvideDiyModelFactory(DiyModule module, Provider<DiyModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DiyContract.Model get() {
        // Every call asks modelProvider again without caching here; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDiyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiyContract.Model> create(DiyModule module, Provider<DiyModel> modelProvider) {
        return new DiyModule_ProvideDiyModelFactory(module, modelProvider);
    }

    public static DiyContract.Model proxyProvideDiyModel(DiyModule instance, DiyModel model) {
        return instance.provideDiyModel(model);
    }
}
