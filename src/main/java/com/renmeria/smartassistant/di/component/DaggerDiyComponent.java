/*
 * Wires DiyActivity to its presenter. Builder collects a DiyModule and an AppComponent, build
 * checks that both are present, and initialize then links a chain of providers. Adapters pull the
 * repository manager, Gson, Application, error handler, app manager and image loader from
 * AppComponent. Those feed memoized providers for the concrete model, for the contract model and
 * view taken from the module, and finally for the presenter. No object is built until inject asks
 * the presenter provider for a value; from then on this component instance returns that same
 * presenter, model and view.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.DiyModule;
import com.renmeria.smartassistant.di.module.DiyModule_ProvideDiyModelFactory;
import com.renmeria.smartassistant.di.module.DiyModule_ProvideDiyViewFactory;
import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.renmeria.smartassistant.mvp.model.DiyModel;
import com.renmeria.smartassistant.mvp.model.DiyModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.DiyPresenter;
import com.renmeria.smartassistant.mvp.presenter.DiyPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.DiyActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for DiyComponent: DiyModule and the objects
 * that AppComponent exposes build DiyPresenter; each @ActivityScope binding is made once per
 * component instance.
 */
public final class DaggerDiyComponent implements DiyComponent {
  /**
   * Forwards to AppComponent.repositoryManager() on every get() without caching, and only the
   * DiyModel factory reads it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Application adapter with two consumers: the DiyModel factory and the DiyPresenter factory.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized provider for the concrete DiyModel; its first get() builds the model from the three
   * adapters above, and later calls return that object.
   */
  private Provider<DiyModel> diyModelProvider;

  /**
   * The contract-typed model the presenter receives comes from DiyModule with the concrete
   * DiyModel as its input, so the module decides what the presenter sees as its model.
   */
  private Provider<DiyContract.Model> provideDiyModelProvider;

  /**
   * The contract view comes from DiyModule alone, not from the activity passed to inject, so the
   * presenter gets whatever view the module supplies.
   */
  private Provider<DiyContract.View> provideDiyViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Top of the graph and the only provider read outside initialize.
   */
  private Provider<DiyPresenter> diyPresenterProvider;

  /**
   * Private, so instances come only through Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerDiyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links providers without creating any object. Each factory captures the provider references it
   * is given, so every provider must be assigned before the line that passes it on; otherwise the
   * factory would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get() create the value and every later get() on this component
    // return it, locking around the first creation so concurrent callers still share one instance.
    this.diyModelProvider =
        DoubleCheck.provider(DiyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideDiyModelProvider =
        DoubleCheck.provider(
            DiyModule_ProvideDiyModelFactory.create(builder.diyModule, diyModelProvider));
    this.provideDiyViewProvider =
        DoubleCheck.provider(DiyModule_ProvideDiyViewFactory.create(builder.diyModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    // Arguments must match DiyPresenter_Factory.create's parameter order: model, view, error
    // handler, app manager, image loader, application. The other components in this package pass
    // application before image loader and app manager, so code copied between them must be
    // reordered.
    this.diyPresenterProvider =
        DoubleCheck.provider(
            DiyPresenter_Factory.create(
                provideDiyModelProvider,
                provideDiyViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                imageLoaderProvider,
                applicationProvider));
  }

  /**
   * Calling inject more than once on one component gives every activity the same presenter,
   * because the presenter provider is memoized.
   */
  @Override
  public void inject(DiyActivity activity) {
    injectDiyActivity(activity);
  }

  private DiyActivity injectDiyActivity(DiyActivity instance) {
    // The first call here constructs the whole chain, so a null returned by any AppComponent
    // accessor surfaces here as a NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, diyPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters are required and may be called in any order; build must come last.
   */
  public static final class Builder {
    private DiyModule diyModule;

    private AppComponent appComponent;

    private Builder() {}

    public DiyComponent build() {
      // A missing DiyModule stops build with an IllegalStateException naming the module's
      // canonical class name, before any provider exists.
      if (diyModule == null) {
        throw new IllegalStateException(DiyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiyComponent(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException, so build's checks catch
     * only a setter that was never called; a second call replaces the earlier module.
     */
    public Builder diyModule(DiyModule diyModule) {
      this.diyModule = Preconditions.checkNotNull(diyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below keeps the AppComponent and forwards one accessor per get().
   * Preconditions.checkNotNull turns a null return into a NullPointerException carrying the
   * message shown.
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
}
