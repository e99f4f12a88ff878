/*
 * Supplies ConvertRoomActivity with a ConvertRoomPresenter. After Builder.build() confirms that
 * ConvertRoomModule and AppComponent were set, initialize() links the providers leaves-first. Six
 * AppComponent wrappers, the memoized concrete model, the module's contract-typed model and view,
 * and finally the memoized presenter. Construction of the model, view and presenter is deferred to
 * the first inject(), and a component instance then keeps returning the same ones.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.ConvertRoomModule;
import com.renmeria.smartassistant.di.module.ConvertRoomModule_ProvideConvertRoomModelFactory;
import com.renmeria.smartassistant.di.module.ConvertRoomModule_ProvideConvertRoomViewFactory;
import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.renmeria.smartassistant.mvp.model.ConvertRoomModel;
import com.renmeria.smartassistant.mvp.model.ConvertRoomModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.ConvertRoomPresenter;
import com.renmeria.smartassistant.mvp.presenter.ConvertRoomPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.ConvertRoomActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for ConvertRoomComponent: ConvertRoomModule
 * and the objects that AppComponent exposes build ConvertRoomPresenter; each @ActivityScope
 * binding is made once per component instance.
 */
public final class DaggerConvertRoomComponent implements ConvertRoomComponent {
  /**
   * No caching here: each get() calls AppComponent.repositoryManager(), and only the model factory
   * calls get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Memoized ConvertRoomModel, built once on the first get().
   */
  private Provider<ConvertRoomModel> convertRoomModelProvider;

  /**
   * The contract-typed model the presenter depends on; DoubleCheck means the module's model method
   * runs at most once per component.
   */
  private Provider<ConvertRoomContract.Model> provideConvertRoomModelProvider;

  /**
   * Memoized view, so the module's view method runs at most once per component.
   */
  private Provider<ConvertRoomContract.View> provideConvertRoomViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized presenter, so every inject() on this component shares one ConvertRoomPresenter.
   */
  private Provider<ConvertRoomPresenter> convertRoomPresenterProvider;

  /**
   * Only Builder.build() calls this, so initialize() can rely on both builder fields being
   * non-null.
   */
  private DaggerConvertRoomComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These wrappers just hold the AppComponent reference; AppComponent is queried only when a
    // dependent object is first built.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The three wrappers above must be assigned first, since create() captures current field
    // values and would otherwise get nulls.
    this.convertRoomModelProvider =
        DoubleCheck.provider(ConvertRoomModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the memoized concrete model, so the contract binding reuses that one model instead of
    // creating a second.
    this.provideConvertRoomModelProvider =
        DoubleCheck.provider(
            ConvertRoomModule_ProvideConvertRoomModelFactory.create(builder.convertRoomModule, convertRoomModelProvider));
    this.provideConvertRoomViewProvider =
        DoubleCheck.provider(ConvertRoomModule_ProvideConvertRoomViewFactory.create(builder.convertRoomModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Last, as it depends on six providers assigned above; the four AppComponent objects are
    // fetched when the presenter is first built.
    this.convertRoomPresenterProvider =
        DoubleCheck.provider(
            ConvertRoomPresenter_Factory.create(
                provideConvertRoomModelProvider,
                provideConvertRoomViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ConvertRoomActivity activity) {
    injectConvertRoomActivity(activity);
  }

  /**
   * Example: the first call builds the model, view and presenter and stores the presenter in
   * mPresenter. Any later call on the same component stores that same presenter again without
   * calling AppComponent.
   */
  private ConvertRoomActivity injectConvertRoomActivity(ConvertRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, convertRoomPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ConvertRoomModule convertRoomModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already throw on null, so only a setter that was never called reaches these
     * branches, which report the missing class.
     */
    public ConvertRoomComponent build() {
      if (convertRoomModule == null) {
        throw new IllegalStateException(ConvertRoomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConvertRoomComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException; calling this twice keeps the second
     * module.
     */
    public Builder convertRoomModule(ConvertRoomModule convertRoomModule) {
      this.convertRoomModule = Preconditions.checkNotNull(convertRoomModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Re-queries AppComponent on every get(), converting a null return into a NullPointerException
   * with this message so that no factory receives null.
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
   * Read only by the presenter factory, once per component, when the memoized presenter is first
   * constructed.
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
