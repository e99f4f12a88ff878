/*
 * Wraps SpeechModule's view binding as a Dagger Factory; get() returns the view stored in the
 * module and throws NullPointerException if it is null, while the static proxy skips that check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SpeechContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeechModule_ProvideSpeechViewFactory implements Factory<SpeechContract.View> {
  private final SpeechModule module;

  public SpeechModule_ProvideSpeechViewFactory(SpeechModule module) {
    this.module = module;
  }

  @Override
  public SpeechContract.View get() {
    // Throws exactly when the module was constructed with a null view.
    return Preconditions.checkNotNull(module.provideSpeechView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpeechContract.View> create(SpeechModule module) {
    return new SpeechModule_ProvideSpeechViewFactory(module);
  }

  /** Proxies {@link SpeechModule#provideSpeechView()}. */
  public static SpeechContract.View proxyProvideSpeechView(SpeechModule instance) {
    return instance.provideSpeechView();
  }
}
