/*
 * Wraps SceneModule's view binding as a Dagger Factory; get() returns the view stored in the
 * module and throws NullPointerException if it is null, while the static proxy returns it
 * unchecked.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneModule_ProvideSceneViewFactory implements Factory<SceneContract.View> {
  private final SceneModule module;

  public SceneModule_ProvideSceneViewFactory(SceneModule module) {
    this.module = module;
  }

  @Override
  public SceneContract.View get() {
    // Throws exactly when the module was built with a null view.
    return Preconditions.checkNotNull(module.provideSceneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SceneContract.View> create(SceneModule module) {
    return new SceneModule_ProvideSceneViewFactory(module);
  }

  /** Proxies {@link SceneModule#provideSceneView()}. */
  public static SceneContract.View proxyProvideSceneView(SceneModule instance) {
    return instance.provideSceneView();
  }
}
