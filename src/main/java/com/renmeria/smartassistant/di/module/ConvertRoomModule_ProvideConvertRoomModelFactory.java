/*
 * Supplies the ConvertRoom Model on request. get() takes a ConvertRoomModel from modelProvider,
 * passes it through the module's provideConvertRoomModel, and rejects a null result. create()
 * builds the factory from a module and a provider, and the static proxy calls the module method
 * directly with a model already at hand.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.renmeria.smartassistant.mvp.model.ConvertRoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConvertRoomModule_ProvideConvertRoomModelFactory implements Factory<ConvertRoomContract.Model> {
    private final ConvertRoomModule module;
    private final Provider<ConvertRoomModel> modelProvider;

    public ConvertRoomModule_ProvideConvertRoomModelFactory(ConvertRoomModule module, Provider<ConvertRoomModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ConvertRoomContract.Model get() {
        // Asks modelProvider anew on every call, and this factory keeps no instance itself; a null
        // result throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideConvertRoomModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConvertRoomContract.Model> create(ConvertRoomModule module, Provider<ConvertRoomModel> modelProvider) {
        return new ConvertRoomModule_ProvideConvertRoomModelFactory(module, modelProvider);
    }

    public static ConvertRoomContract.Model proxyProvideConvertRoomModel(ConvertRoomModule instance, ConvertRoomModel model) {
        return instance.provideConvertRoomModel(model);
    }
}
