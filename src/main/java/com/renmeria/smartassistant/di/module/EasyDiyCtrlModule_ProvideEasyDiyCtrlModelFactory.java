/*
 * Produces the EasyDiyCtrl Model for Dagger. get() takes an EasyDiyCtrlModel from modelProvider,
 * passes it through the module's provideEasyDiyCtrlModel, and rejects a null result. create()
 * builds the factory from a module and a provider, and the static proxy calls the module method
 * directly with a model already in hand.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.EasyDiyCtrlContract;
import com.renmeria.smartassistant.mvp.model.EasyDiyCtrlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory implements Factory<EasyDiyCtrlContract.Model> {
    private final EasyDiyCtrlModule module;
    private final Provider<EasyDiyCtrlModel> modelProvider;

    public EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory(EasyDiyCtrlModule module, Provider<EasyDiyCtrlModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public EasyDiyCtrlContract.Model get() {
        // This factory stores nothing, so each call asks modelProvider again; a null result raises
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideEasyDiyCtrlModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EasyDiyCtrlContract.Model> create(EasyDiyCtrlModule module, Provider<EasyDiyCtrlModel> modelProvider) {
        return new EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory(module, modelProvider);
    }

    public static EasyDiyCtrlContract.Model proxyProvideEasyDiyCtrlModel(EasyDiyCtrlModule instance, EasyDiyCtrlModel model) {
        return instance.provideEasyDiyCtrlModel(model);
    }
}
