/*
 * Builds an AddRemotePresenter and hands it to AddRemoteActivity. The Builder takes an
 * AddRemoteModule and an AppComponent. initialize then chains providers so that each is created
 * from those built before it, and inject reads the presenter provider. Providers wrapped in
 * DoubleCheck create their object on the first get() and return that same object afterwards, while
 * the AppComponent adapters ask AppComponent again on every get(). No model, view or presenter is
 * constructed until the first inject.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.AddRemoteModule;
import com.renmeria.smartassistant.di.module.AddRemoteModule_ProvideAddRemoteModelFactory;
import com.renmeria.smartassistant.di.module.AddRemoteModule_ProvideAddRemoteViewFactory;
import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteModel;
import com.renmeria.smartassistant.mvp.model.AddRemoteModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.AddRemotePresenter;
import com.renmeria.smartassistant.mvp.presenter.AddRemotePresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for AddRemoteComponent: AddRemoteModule and
 * the objects that AppComponent exposes build AddRemotePresenter; each @ActivityScope binding is
 * made once per component instance.
 */
public final class DaggerAddRemoteComponent implements AddRemoteComponent {
  /**
   * Adapters that expose AppComponent's objects as Providers so the factories can take them.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The model is held twice: once as AddRemoteModel and once as the Contract.Model the module
   * returns for it.
   */
  private Provider<AddRemoteModel> addRemoteModelProvider;

  private Provider<AddRemoteContract.Model> provideAddRemoteModelProvider;

  private Provider<AddRemoteContract.View> provideAddRemoteViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<AddRemotePresenter> addRemotePresenterProvider;

  /**
   * Only build() calls this, after checking that both inputs were set.
   */
  private DaggerAddRemoteComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Typical use: builder().addRemoteModule(m).appComponent(c).build().inject(activity).
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters. Each factory is handed providers assigned on earlier lines, so reordering
    // these lines would pass null into a factory.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck memoizes. The first get() builds the model from the repository manager, Gson and
    // Application, and later calls return the same instance.
    this.addRemoteModelProvider =
        DoubleCheck.provider(AddRemoteModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method is given the memoized model, and its result is memoized too.
    this.provideAddRemoteModelProvider =
        DoubleCheck.provider(
            AddRemoteModule_ProvideAddRemoteModelFactory.create(builder.addRemoteModule, addRemoteModelProvider));
    // The view is taken from the module alone and, once fetched, reused.
    this.provideAddRemoteViewProvider =
        DoubleCheck.provider(AddRemoteModule_ProvideAddRemoteViewFactory.create(builder.addRemoteModule));
    // These three are not memoized, so each get() calls AppComponent again.
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Memoized, so two inject calls on one component give both activities the same presenter,
    // built with the memoized model and view.
    this.addRemotePresenterProvider =
        DoubleCheck.provider(
            AddRemotePresenter_Factory.create(
                provideAddRemoteModelProvider,
                provideAddRemoteViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddRemoteActivity activity) {
    injectAddRemoteActivity(activity);
  }

  /**
   * Returns the instance so calls can chain; inject ignores it.
   */
  private AddRemoteActivity injectAddRemoteActivity(AddRemoteActivity instance) {
    // get() builds the presenter on the first injection. BaseActivity_MembersInjector then sets it
    // as the activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, addRemotePresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(); the order between them does not matter.
   */
  public static final class Builder {
    private AddRemoteModule addRemoteModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddRemoteComponent build() {
      // Missing inputs fail at build time with the class name in the message, rather than later
      // inside a factory.
      if (addRemoteModule == null) {
        throw new IllegalStateException(AddRemoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddRemoteComponent(this);
    }

    public Builder addRemoteModule(AddRemoteModule addRemoteModule) {
      // Null is refused at once with a NullPointerException.
      this.addRemoteModule = Preconditions.checkNotNull(addRemoteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson is looked up on every call, like the other adapters, but the model receives it only once
   * because the model is memoized.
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
