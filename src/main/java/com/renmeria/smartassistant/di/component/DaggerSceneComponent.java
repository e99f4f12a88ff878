/*
 * Provides SceneFragment with a ScenePresenter. A SceneModule and an AppComponent go into the
 * Builder, build() insists on both, and the private constructor calls initialize(), which wires
 * providers but builds nothing. The first inject() makes the presenter provider create a
 * SceneModel from the repository manager, Gson and Application, route it through the module as the
 * contract model, add the module's view and the error handler, image loader and app manager from
 * AppComponent, then set the presenter on the fragment. The SceneModel, the module's model and
 * view, and the presenter each stay cached for this component, while the AppComponent wrappers
 * repeat their lookup on every get().
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.SceneModule;
import com.renmeria.smartassistant.di.module.SceneModule_ProvideSceneModelFactory;
import com.renmeria.smartassistant.di.module.SceneModule_ProvideSceneViewFactory;
import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.renmeria.smartassistant.mvp.model.SceneModel;
import com.renmeria.smartassistant.mvp.model.SceneModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.ScenePresenter;
import com.renmeria.smartassistant.mvp.presenter.ScenePresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.fragment.SceneFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for SceneComponent: SceneModule and the
 * objects that AppComponent exposes build ScenePresenter; each @ActivityScope binding is made once
 * per component instance.
 */
public final class DaggerSceneComponent implements SceneComponent {
  /**
   * Each AppComponent wrapper field forwards get() straight to the AppComponent and stores no
   * result.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck makes this provider build SceneModel once and return that same object on later
   * gets within this component.
   */
  private Provider<SceneModel> sceneModelProvider;

  private Provider<SceneContract.Model> provideSceneModelProvider;

  private Provider<SceneContract.View> provideSceneViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Pulling this provider causes the model, view and presenter to be created; afterwards it
   * returns the stored ScenePresenter.
   */
  private Provider<ScenePresenter> scenePresenterProvider;

  /**
   * Private; Builder.build() is the only path here, and it has verified both inputs.
   */
  private DaggerSceneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures the provider references it is given right away, so the order below is
   * required: sceneModelProvider before the module factory that takes it, and the wrappers, model
   * and view providers before scenePresenterProvider. Reordering would capture null and fail on
   * first get(). The Scene objects themselves are not created yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    // The application wrapper is passed to both the model factory and the presenter factory, so
    // each asks the AppComponent for Application separately.
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.sceneModelProvider =
        DoubleCheck.provider(SceneModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module method receives the cached SceneModel and supplies the SceneContract.Model
    // binding, which is cached in turn.
    this.provideSceneModelProvider =
        DoubleCheck.provider(
            SceneModule_ProvideSceneModelFactory.create(builder.sceneModule, sceneModelProvider));
    // The view binding depends on the module alone.
    this.provideSceneViewProvider =
        DoubleCheck.provider(SceneModule_ProvideSceneViewFactory.create(builder.sceneModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order must match ScenePresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.scenePresenterProvider =
        DoubleCheck.provider(
            ScenePresenter_Factory.create(
                provideSceneModelProvider,
                provideSceneViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * One component gives every fragment it injects the same cached presenter, so a new component is
   * needed for a separate ScenePresenter.
   */
  @Override
  public void inject(SceneFragment fragment) {
    injectSceneFragment(fragment);
  }

  private SceneFragment injectSceneFragment(SceneFragment instance) {
    // Object creation really happens in this get(); a null from an AppComponent method raises
    // NullPointerException at this point.
    BaseFragment_MembersInjector.injectMPresenter(instance, scenePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SceneModule sceneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module, then the AppComponent, throwing IllegalStateException with the missing
     * type's name before any construction.
     */
    public SceneComponent build() {
      if (sceneModule == null) {
        throw new IllegalStateException(SceneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSceneComponent(this);
    }

    public Builder sceneModule(SceneModule sceneModule) {
      // A null module throws NullPointerException immediately; a repeated call keeps only the last
      // module.
      this.sceneModule = Preconditions.checkNotNull(sceneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Stores just the AppComponent and defers each lookup until get().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message, since the component method is
      // not marked nullable.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
