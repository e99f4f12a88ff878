/*
 * Builds a HomePresenter from a HomeModule and an AppComponent and injects it into either of two
 * fragment types, HomeFragment and HomeFragmentNew. Builder must receive both inputs before
 * build() succeeds. initialize then connects provider objects without building any of them. A
 * fragment's inject call pulls the presenter, which requires the module's model and view and four
 * objects that the nested adapters fetch from AppComponent.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.HomeModule;
import com.renmeria.smartassistant.di.module.HomeModule_ProvideHomeModelFactory;
import com.renmeria.smartassistant.di.module.HomeModule_ProvideHomeViewFactory;
import com.renmeria.smartassistant.mvp.contract.HomeContract;
import com.renmeria.smartassistant.mvp.model.HomeModel;
import com.renmeria.smartassistant.mvp.model.HomeModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.HomePresenter;
import com.renmeria.smartassistant.mvp.presenter.HomePresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.fragment.HomeFragment;
import com.renmeria.smartassistant.mvp.ui.fragment.HomeFragmentNew;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for HomeComponent: HomeModule and the objects
 * that AppComponent exposes build HomePresenter; each @ActivityScope binding is made once per
 * component instance.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Each AppComponent adapter holds only the component reference and asks it again on every get();
   * it adds no caching.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * The presenter reads the model through this contract-typed provider; the module's provide
   * method is fed the stored HomeModel from homeModelProvider.
   */
  private Provider<HomeContract.Model> provideHomeModelProvider;

  /**
   * The view needs nothing but the HomeModule object given to Builder.
   */
  private Provider<HomeContract.View> provideHomeViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Both fragment injectors read this one DoubleCheck provider, so a HomeFragment and a
   * HomeFragmentNew injected by the same component share a single presenter.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider must be assigned before any line that passes it to a create call, because the
   * field's value is copied at that moment. If homeModelProvider were assigned after
   * provideHomeModelProvider, the module factory would hold null and fail on the first model
   * request.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the factory's get() run once per component; later requests return the
    // stored HomeModel without touching the repository manager, Gson or application again.
    this.homeModelProvider =
        DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    // These three adapters feed only the presenter factory, so they can be created this late but
    // must stay above its assignment.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                provideHomeModelProvider,
                provideHomeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Calling inject twice, for two fragments, hands both the identical presenter already stored in
   * homePresenterProvider.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * The first injection on a fresh component is where HomeModel, the view and HomePresenter are
   * actually created; later injections only read the stored presenter.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeFragmentNew fragment) {
    injectHomeFragmentNew(fragment);
  }

  /**
   * Same presenter source as injectHomeFragment; the two fragment types differ only in which
   * inject overload the caller uses.
   */
  private HomeFragmentNew injectHomeFragmentNew(HomeFragmentNew instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * HomeModule is checked first, so with neither field set the exception reads
     * "com.renmeria.smartassistant.di.module.HomeModule must be set". Each successful build()
     * returns an independent component with its own stored objects.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * A null argument throws NullPointerException here instead of surfacing later as a missing
     * module; a repeated call replaces the earlier module.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() forwards to AppComponent.repositoryManager() and turns a null result into a
   * NullPointerException with the message below, instead of passing null on to HomeModel_Factory.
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

  /**
   * Gson reaches only HomeModel_Factory; the presenter never receives it directly.
   */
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

  /**
   * This one adapter is handed to both the model factory and the presenter factory.
   */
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
   * Last of the presenter's AppComponent inputs, passed as its sixth factory argument.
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
