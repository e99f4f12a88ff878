/*
 * Supplies the GetBackPSW Model on request. get() obtains a GetBackPSWModel from modelProvider,
 * routes it through the module's provideGetBackPSWModel, and refuses a null result. create() joins
 * a module with a provider, and the static proxy calls the module method directly with a model the
 * caller already has.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.model.GetBackPSWModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetBackPSWModule_ProvideGetBackPSWModelFactory implements Factory<GetBackPSWContract.Model> {
    private final GetBackPSWModule module;
    private final Provider<GetBackPSWModel> modelProvider;

    public GetBackPSWModule_ProvideGetBackPSWModelFactory(GetBackPSWModule module, Provider<GetBackPSWModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public GetBackPSWContract.Model get() {
        // Each call asks modelProvider afresh, and this factory holds no instance itself; a null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGetBackPSWModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetBackPSWContract.Model> create(GetBackPSWModule module, Provider<GetBackPSWModel> modelProvider) {
        return new GetBackPSWModule_ProvideGetBackPSWModelFactory(module, modelProvider);
    }

    public static GetBackPSWContract.Model proxyProvideGetBackPSWModel(GetBackPSWModule instance, GetBackPSWModel model) {
        return instance.provideGetBackPSWModel(model);
    }
}
