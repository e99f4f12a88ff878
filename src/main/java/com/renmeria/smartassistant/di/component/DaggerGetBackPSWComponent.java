/*
 * Supplies a presenter to six activity types: EditUserActivity, GetBackPWTwoActivity,
 * A1SelectActivity, ConnectA1_1_DeviceActivity, ConnectTipsActivity and FeedBackActivity. Builder
 * requires a GetBackPSWModule and an AppComponent, and build rejects a missing one. initialize
 * links adapters over AppComponent accessors into memoized providers for the model, the module's
 * contract model and view, and the presenter. Every inject overload sets the activity's mPresenter
 * from that one presenter provider. All activities injected through the same component instance
 * therefore share one presenter, and with it one model and one module-supplied view.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.di.module.GetBackPSWModule_ProvideGetBackPSWModelFactory;
import com.renmeria.smartassistant.di.module.GetBackPSWModule_ProvideGetBackPSWViewFactory;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.model.GetBackPSWModel;
import com.renmeria.smartassistant.mvp.model.GetBackPSWModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.EditUserActivity;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWTwoActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.A1SelectActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ConnectTipsActivity;
import com.renmeria.smartassistant.mvp.ui.activity.webview.FeedBackActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for GetBackPSWComponent: GetBackPSWModule and
 * the objects that AppComponent exposes build GetBackPSWPresenter; each @ActivityScope binding is
 * made once per component instance.
 */
public final class DaggerGetBackPSWComponent implements GetBackPSWComponent {
  /**
   * Repository manager adapter; it calls AppComponent on every get() and is used only by the model
   * factory.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Application adapter used by both the model factory and the presenter factory.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete GetBackPSWModel, built on the first get() from repository manager, Gson and
   * Application, then reused for the life of this component.
   */
  private Provider<GetBackPSWModel> getBackPSWModelProvider;

  /**
   * The presenter's model as typed by GetBackPSWContract, produced by GetBackPSWModule from the
   * shared concrete model.
   */
  private Provider<GetBackPSWContract.Model> provideGetBackPSWModelProvider;

  /**
   * The view comes only from GetBackPSWModule; whichever of the six activity types is injected,
   * the presenter holds the view the module supplies, not the activity passed to inject.
   */
  private Provider<GetBackPSWContract.View> provideGetBackPSWViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Single presenter provider behind all six inject overloads.
   */
  private Provider<GetBackPSWPresenter> getBackPSWPresenterProvider;

  /**
   * Private; Builder.build is the only entry point and has checked both inputs.
   */
  private DaggerGetBackPSWComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates providers only, in dependency order. Each factory captures the provider references
   * passed to create, so a provider used before its assignment would be captured as null and fail
   * on first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck caches the first result, so this component builds at most one GetBackPSWModel,
    // created on first request.
    this.getBackPSWModelProvider =
        DoubleCheck.provider(GetBackPSWModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Built from the module and the memoized model provider, so the module always receives the
    // same model instance.
    this.provideGetBackPSWModelProvider =
        DoubleCheck.provider(
            GetBackPSWModule_ProvideGetBackPSWModelFactory.create(builder.getBackPSWModule, getBackPSWModelProvider));
    this.provideGetBackPSWViewProvider =
        DoubleCheck.provider(GetBackPSWModule_ProvideGetBackPSWViewFactory.create(builder.getBackPSWModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Argument order must match GetBackPSWPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager. Memoization makes one presenter serve all six
    // activity types.
    this.getBackPSWPresenterProvider =
        DoubleCheck.provider(
            GetBackPSWPresenter_Factory.create(
                provideGetBackPSWModelProvider,
                provideGetBackPSWViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Each overload below only routes its activity type to a matching helper; all helpers set the
   * field from the same provider.
   */
  @Override
  public void inject(EditUserActivity activity) {
    injectEditUserActivity(activity);
  }

  @Override
  public void inject(GetBackPWTwoActivity activity) {
    injectGetBackPWTwoActivity(activity);
  }

  /**
   * Injecting an A1SelectActivity after, say, an EditUserActivity on the same component gives both
   * the same presenter object, not a new one.
   */
  @Override
  public void inject(A1SelectActivity activity) {
    injectA1SelectActivity(activity);
  }

  @Override
  public void inject(ConnectA1_1_DeviceActivity activity) {
    injectConnectA1_1_DeviceActivity(activity);
  }

  @Override
  public void inject(ConnectTipsActivity activity) {
    injectConnectTipsActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  /**
   * The first helper called on a component builds the model, module model, view and presenter;
   * later helpers get the cached presenter. A null from an AppComponent accessor is thrown on that
   * first call.
   */
  private EditUserActivity injectEditUserActivity(EditUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBackPSWPresenterProvider.get());
    return instance;
  }

  private GetBackPWTwoActivity injectGetBackPWTwoActivity(GetBackPWTwoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBackPSWPresenterProvider.get());
    return instance;
  }

  private A1SelectActivity injectA1SelectActivity(A1SelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBackPSWPresenterProvider.get());
    return instance;
  }

  private ConnectA1_1_DeviceActivity injectConnectA1_1_DeviceActivity(ConnectA1_1_DeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBackPSWPresenterProvider.get());
    return instance;
  }

  private ConnectTipsActivity injectConnectTipsActivity(ConnectTipsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBackPSWPresenterProvider.get());
    return instance;
  }

  /**
   * Same assignment as the other helpers; the returned instance is the argument itself and the
   * caller ignores it.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBackPSWPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters are required in any order, followed by build.
   */
  public static final class Builder {
    private GetBackPSWModule getBackPSWModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming GetBackPSWModule or AppComponent, whichever is
     * missing first, and creates nothing in that case.
     */
    public GetBackPSWComponent build() {
      if (getBackPSWModule == null) {
        throw new IllegalStateException(GetBackPSWModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetBackPSWComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here; calling the setter again replaces the
     * stored module.
     */
    public Builder getBackPSWModule(GetBackPSWModule getBackPSWModule) {
      this.getBackPSWModule = Preconditions.checkNotNull(getBackPSWModule);
      return this;
    }

    /**
     * Same null rejection for AppComponent; the stored reference is shared by all six adapters.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below keeps the AppComponent and forwards one accessor per get(), with no
   * caching; checkNotNull turns a null return into a NullPointerException carrying the shown
   * message.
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
   * Gson adapter, read only by the model factory.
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

  /**
   * Error handler adapter, passed straight to the presenter factory; the presenter is memoized, so
   * this is normally read once per component.
   */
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
