/*
 * Assembles AddSceneCtrlPresenter and injects it into AddSceneCtrlActivity. The Builder must
 * receive both AddSceneCtrlModule and AppComponent before build() succeeds, and the constructor
 * wires providers so that each one is assigned before anything that captures it. AppComponent
 * objects flow through six forwarding wrappers into the model factory and the presenter factory,
 * while the module supplies the contract-typed model and the view. The model, view and presenter
 * are memoized, so one component instance hands out a single presenter, created lazily on the
 * first inject().
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.AddSceneCtrlModule;
import com.renmeria.smartassistant.di.module.AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory;
import com.renmeria.smartassistant.di.module.AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory;
import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.renmeria.smartassistant.mvp.model.AddSceneCtrlModel;
import com.renmeria.smartassistant.mvp.model.AddSceneCtrlModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.AddSceneCtrlPresenter;
import com.renmeria.smartassistant.mvp.presenter.AddSceneCtrlPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.AddSceneCtrlActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for AddSceneCtrlComponent: AddSceneCtrlModule
 * and the objects that AppComponent exposes build AddSceneCtrlPresenter; each @ActivityScope
 * binding is made once per component instance.
 */
public final class DaggerAddSceneCtrlComponent implements AddSceneCtrlComponent {
  /**
   * Forwarding wrapper with no cache: every get() calls AppComponent.repositoryManager(); the
   * model factory is its only reader.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized AddSceneCtrlModel; only the first get() builds it.
   */
  private Provider<AddSceneCtrlModel> addSceneCtrlModelProvider;

  /**
   * The model seen through AddSceneCtrlContract.Model; DoubleCheck makes the module's model method
   * run at most once per component.
   */
  private Provider<AddSceneCtrlContract.Model> provideAddSceneCtrlModelProvider;

  /**
   * Memoized view, so the module's view method runs at most once per component.
   */
  private Provider<AddSceneCtrlContract.View> provideAddSceneCtrlViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One presenter per component: DoubleCheck returns the instance built on the first get() on
   * every later call.
   */
  private Provider<AddSceneCtrlPresenter> addSceneCtrlPresenterProvider;

  /**
   * Private, so construction passes through Builder.build() and its null checks.
   */
  private DaggerAddSceneCtrlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The wrappers keep only the AppComponent reference; no AppComponent method is called until a
    // dependent object is first built.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The factory captures the three wrapper fields as they stand, so they must be assigned first;
    // reordering would pass it nulls.
    this.addSceneCtrlModelProvider =
        DoubleCheck.provider(AddSceneCtrlModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Receives the memoized concrete model, so the contract-typed binding and the concrete one
    // refer to the same object.
    this.provideAddSceneCtrlModelProvider =
        DoubleCheck.provider(
            AddSceneCtrlModule_ProvideAddSceneCtrlModelFactory.create(builder.addSceneCtrlModule, addSceneCtrlModelProvider));
    this.provideAddSceneCtrlViewProvider =
        DoubleCheck.provider(AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory.create(builder.addSceneCtrlModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Model and view come in memoized, and the four AppComponent objects are read when the
    // presenter is first built; application() feeds both the model and the presenter.
    this.addSceneCtrlPresenterProvider =
        DoubleCheck.provider(
            AddSceneCtrlPresenter_Factory.create(
                provideAddSceneCtrlModelProvider,
                provideAddSceneCtrlViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddSceneCtrlActivity activity) {
    injectAddSceneCtrlActivity(activity);
  }

  /**
   * Example: inject(a) then inject(b) on one component. The first get() builds model, view and
   * presenter, and the second returns the same presenter without touching AppComponent, so a and b
   * share it.
   */
  private AddSceneCtrlActivity injectAddSceneCtrlActivity(AddSceneCtrlActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, addSceneCtrlPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddSceneCtrlModule addSceneCtrlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Because the setters refuse null, these branches fire only for a setter that was never
     * called, and they report the missing class name.
     */
    public AddSceneCtrlComponent build() {
      if (addSceneCtrlModule == null) {
        throw new IllegalStateException(AddSceneCtrlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddSceneCtrlComponent(this);
    }

    /**
     * Throws NullPointerException immediately on null; a later call replaces the earlier module.
     */
    public Builder addSceneCtrlModule(AddSceneCtrlModule addSceneCtrlModule) {
      this.addSceneCtrlModule = Preconditions.checkNotNull(addSceneCtrlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() re-asks AppComponent; a null return is turned into a NullPointerException with
   * this message before any factory sees it.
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
   * Only the presenter factory reads this, so AppComponent.appManager() is called when the
   * memoized presenter is first created.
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
