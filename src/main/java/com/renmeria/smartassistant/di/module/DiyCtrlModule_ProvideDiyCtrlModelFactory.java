/*
 * Creates the DiyCtrl Model for Dagger. get() obtains a DiyCtrlModel from modelProvider, passes it
 * through the module's provideDiyCtrlModel, and refuses a null result. create() joins a module
 * with a provider, and the static proxy invokes the module method directly with a given model.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.DiyCtrlContract;
import com.renmeria.smartassistant.mvp.model.DiyCtrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiyCtrlModule_ProvideDiyCtrlModelFactory implements Factory<DiyCtrlContract.Model> {
    private final DiyCtrlModule module;
    private final Provider<DiyCtrlModel> modelProvider;

    public DiyCtrlModule_ProvideDiyCtrlModelFactory(DiyCtrlModule module, Provider<DiyCtrlModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DiyCtrlContract.Model get() {
        // No instance is kept here; each call goes back to modelProvider, and a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDiyCtrlModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiyCtrlContract.Model> create(DiyCtrlModule module, Provider<DiyCtrlModel> modelProvider) {
        return new DiyCtrlModule_ProvideDiyCtrlModelFactory(module, modelProvider);
    }

    public static DiyCtrlContract.Model proxyProvideDiyCtrlModel(DiyCtrlModule instance, DiyCtrlModel model) {
        return instance.provideDiyCtrlModel(model);
    }
}
