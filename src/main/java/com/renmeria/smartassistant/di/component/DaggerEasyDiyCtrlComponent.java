/*
 * Wires EasyDiyCtrlActivity to its presenter through EasyDiyCtrlModule and the shared objects of
 * AppComponent. The caller sets both inputs on Builder and calls build, which validates them and
 * runs initialize. initialize links adapters over AppComponent accessors into memoized providers
 * for the model, the module's contract model and view, and the presenter. inject then pulls the
 * presenter, building the chain on its first call and reusing it on every later call through the
 * same component instance.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.EasyDiyCtrlModule;
import com.renmeria.smartassistant.di.module.EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory;
import com.renmeria.smartassistant.di.module.EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory;
import com.renmeria.smartassistant.mvp.contract.EasyDiyCtrlContract;
import com.renmeria.smartassistant.mvp.model.EasyDiyCtrlModel;
import com.renmeria.smartassistant.mvp.model.EasyDiyCtrlModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.EasyDiyCtrlPresenter;
import com.renmeria.smartassistant.mvp.presenter.EasyDiyCtrlPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.EasyDiyCtrlActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for EasyDiyCtrlComponent: EasyDiyCtrlModule
 * and the objects that AppComponent exposes build EasyDiyCtrlPresenter; each @ActivityScope
 * binding is made once per component instance.
 */
public final class DaggerEasyDiyCtrlComponent implements EasyDiyCtrlComponent {
  /**
   * Non-caching adapter for the repository manager, feeding only the model factory.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Gson adapter passed only to EasyDiyCtrlModel_Factory.
   */
  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Application adapter read by both the model factory and the presenter factory.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model, created once per component on first get() and then reused.
   */
  private Provider<EasyDiyCtrlModel> easyDiyCtrlModelProvider;

  /**
   * Contract model from EasyDiyCtrlModule, derived from the concrete model provider above; this is
   * the model the presenter receives.
   */
  private Provider<EasyDiyCtrlContract.Model> provideEasyDiyCtrlModelProvider;

  /**
   * Contract view supplied by the module alone; the activity given to inject plays no part in
   * choosing it.
   */
  private Provider<EasyDiyCtrlContract.View> provideEasyDiyCtrlViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The presenter provider, the only one inject reads.
   */
  private Provider<EasyDiyCtrlPresenter> easyDiyCtrlPresenterProvider;

  /**
   * Only Builder.build calls this, so both builder fields are non-null here.
   */
  private DaggerEasyDiyCtrlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only links providers; nothing is instantiated until a get(). Because factories keep the
   * provider references given to create, each field must be assigned before it is passed on, or
   * the factory would hold null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model factory takes repository manager, Gson and Application in that order, the same
    // three adapters assigned just above.
    this.easyDiyCtrlModelProvider =
        DoubleCheck.provider(EasyDiyCtrlModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module provider reads the memoized model provider, so the module sees the one shared
    // EasyDiyCtrlModel rather than a fresh one per call.
    this.provideEasyDiyCtrlModelProvider =
        DoubleCheck.provider(
            EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory.create(builder.easyDiyCtrlModule, easyDiyCtrlModelProvider));
    this.provideEasyDiyCtrlViewProvider =
        DoubleCheck.provider(EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory.create(builder.easyDiyCtrlModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Presenter arguments in EasyDiyCtrlPresenter_Factory.create order: model, view, error
    // handler, application, image loader, app manager. DoubleCheck keeps one presenter per
    // component, so all injected activities share it.
    this.easyDiyCtrlPresenterProvider =
        DoubleCheck.provider(
            EasyDiyCtrlPresenter_Factory.create(
                provideEasyDiyCtrlModelProvider,
                provideEasyDiyCtrlViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Delegates to the private helper, which also returns the instance; the return value is not used
   * here.
   */
  @Override
  public void inject(EasyDiyCtrlActivity activity) {
    injectEasyDiyCtrlActivity(activity);
  }

  private EasyDiyCtrlActivity injectEasyDiyCtrlActivity(EasyDiyCtrlActivity instance) {
    // Stores the presenter in the activity's mPresenter field. The first call builds the full
    // graph, and any AppComponent accessor returning null throws a NullPointerException at this
    // point.
    BaseActivity_MembersInjector.injectMPresenter(instance, easyDiyCtrlPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters are mandatory; their order does not matter, but build must follow them.
   */
  public static final class Builder {
    private EasyDiyCtrlModule easyDiyCtrlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent throws an IllegalStateException naming that class, before
     * any component is created.
     */
    public EasyDiyCtrlComponent build() {
      if (easyDiyCtrlModule == null) {
        throw new IllegalStateException(EasyDiyCtrlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEasyDiyCtrlComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so the null check in build only catches a
     * setter that was never called.
     */
    public Builder easyDiyCtrlModule(EasyDiyCtrlModule easyDiyCtrlModule) {
      this.easyDiyCtrlModule = Preconditions.checkNotNull(easyDiyCtrlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below forwards a single AppComponent accessor on every get() with no caching, and
   * checkNotNull converts a null return into a NullPointerException with the message shown.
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
