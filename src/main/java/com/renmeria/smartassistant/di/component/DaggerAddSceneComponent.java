/*
 * Builds AddScenePresenter for AddActivity and writes it into the activity's mPresenter field.
 * Builder.build() checks that AddSceneModule and AppComponent were supplied and then constructs
 * the component, whose initialize() wires providers from the leaves up. AppComponent wrappers feed
 * the model factory, the module turns that model and the view into contract types, and the
 * presenter factory combines them with four more AppComponent objects. inject() triggers the first
 * real construction, and DoubleCheck keeps one model, view and presenter per component instance.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.AddSceneModule;
import com.renmeria.smartassistant.di.module.AddSceneModule_ProvideAddSceneModelFactory;
import com.renmeria.smartassistant.di.module.AddSceneModule_ProvideAddSceneViewFactory;
import com.renmeria.smartassistant.mvp.contract.AddSceneContract;
import com.renmeria.smartassistant.mvp.model.AddSceneModel;
import com.renmeria.smartassistant.mvp.model.AddSceneModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.AddScenePresenter;
import com.renmeria.smartassistant.mvp.presenter.AddScenePresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.AddActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for AddSceneComponent: AddSceneModule and the
 * objects that AppComponent exposes build AddScenePresenter; each @ActivityScope binding is made
 * once per component instance.
 */
public final class DaggerAddSceneComponent implements AddSceneComponent {
  /**
   * Calls AppComponent.repositoryManager() on each get() without caching; only the model factory
   * uses it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized AddSceneModel, built on the first get() and returned unchanged afterwards.
   */
  private Provider<AddSceneModel> addSceneModelProvider;

  /**
   * Contract-typed model handed to the presenter; DoubleCheck limits the module's model method to
   * one call per component.
   */
  private Provider<AddSceneContract.Model> provideAddSceneModelProvider;

  /**
   * Memoized view from the module, so the module method that supplies it runs at most once per
   * component.
   */
  private Provider<AddSceneContract.View> provideAddSceneViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized presenter: repeated inject() calls on one component share a single AddScenePresenter.
   */
  private Provider<AddScenePresenter> addScenePresenterProvider;

  /**
   * Reachable only through Builder.build(), which guarantees both builder fields are non-null
   * before initialize() reads them.
   */
  private DaggerAddSceneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Storing the AppComponent reference is all these wrappers do, so AppComponent is not queried
    // during construction.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Must follow the three wrapper assignments above, since create() captures the field values as
    // they are now and would otherwise receive nulls.
    this.addSceneModelProvider =
        DoubleCheck.provider(AddSceneModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddSceneModelProvider =
        DoubleCheck.provider(
            AddSceneModule_ProvideAddSceneModelFactory.create(builder.addSceneModule, addSceneModelProvider));
    // The view factory needs only the module, so its position among these steps is free as long as
    // it precedes the presenter factory.
    this.provideAddSceneViewProvider =
        DoubleCheck.provider(AddSceneModule_ProvideAddSceneViewFactory.create(builder.addSceneModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Last step, because it captures six providers assigned above; the presenter is built on the
    // first get(), which fetches each AppComponent object at that time.
    this.addScenePresenterProvider =
        DoubleCheck.provider(
            AddScenePresenter_Factory.create(
                provideAddSceneModelProvider,
                provideAddSceneViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddActivity activity) {
    injectAddActivity(activity);
  }

  /**
   * Example: the first injectAddActivity() runs the whole chain once. A second activity injected
   * by the same component gets the identical presenter, and AppComponent is not called again.
   */
  private AddActivity injectAddActivity(AddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addScenePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddSceneModule addSceneModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * These checks catch a setter that was never called, since the setters themselves already
     * throw on null; the message names the missing class.
     */
    public AddSceneComponent build() {
      if (addSceneModule == null) {
        throw new IllegalStateException(AddSceneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddSceneComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it again overwrites the module
     * stored before.
     */
    public Builder addSceneModule(AddSceneModule addSceneModule) {
      this.addSceneModule = Preconditions.checkNotNull(addSceneModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Re-queries AppComponent on every get(); a null return becomes a NullPointerException with this
   * message instead of flowing into a factory.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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

  /**
   * Used only by the presenter factory, so it is queried once per component when the memoized
   * presenter is first created.
   */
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
