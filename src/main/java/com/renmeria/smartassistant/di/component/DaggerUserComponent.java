/*
 * Builds the object graph that gives a UserFragment its UserPresenter through the fragment base
 * class's presenter field. A caller sets a UserModule and an AppComponent on the Builder, calls
 * build, then calls inject. UserModel is made from the repository manager, Gson and Application.
 * The presenter is made from the module's model and view plus the error handler, Application,
 * image loader and app manager. Six adapter classes read these from AppComponent on each call with
 * no cache, while model, view and presenter are cached per component.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.UserModule;
import com.renmeria.smartassistant.di.module.UserModule_ProvideUserModelFactory;
import com.renmeria.smartassistant.di.module.UserModule_ProvideUserViewFactory;
import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.renmeria.smartassistant.mvp.model.UserModel;
import com.renmeria.smartassistant.mvp.model.UserModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.UserPresenter;
import com.renmeria.smartassistant.mvp.presenter.UserPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.fragment.UserFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for UserComponent: UserModule and the objects
 * that AppComponent exposes build UserPresenter; each @ActivityScope binding is made once per
 * component instance.
 */
public final class DaggerUserComponent implements UserComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Read twice, by the model factory and by the presenter factory; with no cache each read is a
   * separate appComponent.application() call.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached, so at most one UserModel exists per component.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideUserModelProvider;

  /**
   * Cached around UserModule_ProvideUserViewFactory, whose get throws NullPointerException if the
   * module was built with a null view.
   */
  private Provider<UserContract.View> provideUserViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached, so each inject on one component passes the same UserPresenter.
   */
  private Provider<UserPresenter> userPresenterProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each create call captures the field value at that moment, so a provider must
    // be assigned before any line that passes it.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.userModelProvider =
        DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the user model factory, which asks userModelProvider on each get; the cache here keeps
    // that to one call.
    this.provideUserModelProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    // These three adapters feed only the presenter and do not cache, so each get reaches
    // AppComponent again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Only wiring; UserPresenter is created when injectUserFragment first calls get.
    this.userPresenterProvider =
        DoubleCheck.provider(
            UserPresenter_Factory.create(
                provideUserModelProvider,
                provideUserViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(UserFragment fragment) {
    // Goes through the private helper and ignores the fragment it returns.
    injectUserFragment(fragment);
  }

  private UserFragment injectUserFragment(UserFragment instance) {
    // Sets the fragment's presenter through the base-class injector; the first call creates the
    // whole chain and later calls reuse it.
    BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserComponent build() {
      // Example: a UserComponent built with only appComponent set stops here with
      // IllegalStateException naming UserModule; setters already refuse null, so only a missing
      // call lands here.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Providers are wired here, but no UserModel, view or presenter exists yet.
      return new DaggerUserComponent(this);
    }

    /**
     * Refuses null at once with NullPointerException; a second call replaces the first module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Same null rule as userModule; returning this lets both setters chain before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter class below forwards one AppComponent accessor and rejects a null result with
   * NullPointerException carrying this message.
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
      // As with the other adapters, the null check runs on each get rather than at build, so a
      // null from AppComponent appears only when something asks for it.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
