/*
 * Wires DiyCtrlActivity to its presenter. Builder takes a DiyCtrlModule and an AppComponent and
 * refuses to build without either. initialize turns them into a provider chain: six AppComponent
 * adapters, a memoized DiyCtrlModel, the contract model and view produced by the module, and a
 * memoized DiyCtrlPresenter built from all of these. Objects are created lazily on the first
 * inject, and every later inject on the same component instance reuses them.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.DiyCtrlModule;
import com.renmeria.smartassistant.di.module.DiyCtrlModule_ProvideDiyCtrlModelFactory;
import com.renmeria.smartassistant.di.module.DiyCtrlModule_ProvideDiyCtrlViewFactory;
import com.renmeria.smartassistant.mvp.contract.DiyCtrlContract;
import com.renmeria.smartassistant.mvp.model.DiyCtrlModel;
import com.renmeria.smartassistant.mvp.model.DiyCtrlModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.DiyCtrlPresenter;
import com.renmeria.smartassistant.mvp.presenter.DiyCtrlPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.DiyCtrlActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for DiyCtrlComponent: DiyCtrlModule and the
 * objects that AppComponent exposes build DiyCtrlPresenter; each @ActivityScope binding is made
 * once per component instance.
 */
public final class DaggerDiyCtrlComponent implements DiyCtrlComponent {
  /**
   * Reads AppComponent.repositoryManager() afresh on each get(); only DiyCtrlModel_Factory uses
   * it.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Used twice: by the model factory and as a direct presenter argument.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Holds the concrete model once built; the module provider below reads this provider rather than
   * building a model of its own.
   */
  private Provider<DiyCtrlModel> diyCtrlModelProvider;

  /**
   * Model as typed by DiyCtrlContract, produced by DiyCtrlModule from the concrete model, so
   * replacing the module changes what the presenter talks to.
   */
  private Provider<DiyCtrlContract.Model> provideDiyCtrlModelProvider;

  /**
   * Depends only on the module, so the view the presenter gets is fixed when the module is built,
   * not taken from the activity being injected.
   */
  private Provider<DiyCtrlContract.View> provideDiyCtrlViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * Image loader and app manager adapters are declared in the reverse of DiyComponent's order,
   * matching the argument order the presenter factory expects here.
   */
  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<DiyCtrlPresenter> diyCtrlPresenterProvider;

  /**
   * Reached only from Builder.build, after both inputs are checked.
   */
  private DaggerDiyCtrlComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependency order: adapters first, then the model, the module-backed
   * model and view, and last the presenter, because each factory stores the provider references it
   * is handed and a later-assigned field would reach it as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Wrapping in DoubleCheck means one DiyCtrlModel per component, created on the first get() and
    // shared by every later one.
    this.diyCtrlModelProvider =
        DoubleCheck.provider(DiyCtrlModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideDiyCtrlModelProvider =
        DoubleCheck.provider(
            DiyCtrlModule_ProvideDiyCtrlModelFactory.create(builder.diyCtrlModule, diyCtrlModelProvider));
    this.provideDiyCtrlViewProvider =
        DoubleCheck.provider(DiyCtrlModule_ProvideDiyCtrlViewFactory.create(builder.diyCtrlModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments must follow DiyCtrlPresenter_Factory.create's parameters: model, view, error
    // handler, application, image loader, app manager. Swapping two providers of different types
    // would not compile, but the order is not the same as in DiyComponent.
    this.diyCtrlPresenterProvider =
        DoubleCheck.provider(
            DiyCtrlPresenter_Factory.create(
                provideDiyCtrlModelProvider,
                provideDiyCtrlViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Injecting several activities through one component hands them all the same presenter object.
   */
  @Override
  public void inject(DiyCtrlActivity activity) {
    injectDiyCtrlActivity(activity);
  }

  private DiyCtrlActivity injectDiyCtrlActivity(DiyCtrlActivity instance) {
    // Sets the activity's mPresenter field; the first such call builds the presenter and
    // everything under it, and a null from an AppComponent accessor throws here.
    BaseActivity_MembersInjector.injectMPresenter(instance, diyCtrlPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DiyCtrlModule diyCtrlModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both fields must be set first, or an IllegalStateException names the missing class.
     */
    public DiyCtrlComponent build() {
      if (diyCtrlModule == null) {
        throw new IllegalStateException(DiyCtrlModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiyCtrlComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so build sees null only when this
     * setter was skipped.
     */
    public Builder diyCtrlModule(DiyCtrlModule diyCtrlModule) {
      this.diyCtrlModule = Preconditions.checkNotNull(diyCtrlModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The adapters below each wrap a single AppComponent accessor; none caches its result, and each
   * turns a null return into a NullPointerException with the shown message.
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
