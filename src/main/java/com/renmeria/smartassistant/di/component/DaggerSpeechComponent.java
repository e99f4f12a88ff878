/*
 * Builds the object graph that gives a SpeechActivity its SpeechPresenter. A caller sets a
 * SpeechModule and an AppComponent on the Builder, calls build, then calls inject. The presenter
 * takes the module's model and view plus four objects read from AppComponent, and SpeechModel
 * itself needs the repository manager, Gson and Application from the same source. Six adapter
 * classes expose those AppComponent accessors as Providers without caching, while the model, view
 * and presenter providers keep their first result for the component's lifetime.
 */
package com.renmeria.smartassistant.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.SpeechModule;
import com.renmeria.smartassistant.di.module.SpeechModule_ProvideSpeechModelFactory;
import com.renmeria.smartassistant.di.module.SpeechModule_ProvideSpeechViewFactory;
import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.renmeria.smartassistant.mvp.model.SpeechModel;
import com.renmeria.smartassistant.mvp.model.SpeechModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.SpeechPresenter;
import com.renmeria.smartassistant.mvp.presenter.SpeechPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.activity.SpeechActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger 2.16 generates for SpeechComponent: SpeechModule and the
 * objects that AppComponent exposes build SpeechPresenter; each @ActivityScope binding is made
 * once per component instance.
 */
public final class DaggerSpeechComponent implements SpeechComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  /**
   * Shared by the model and the presenter; since it does not cache, each of them triggers its own
   * appComponent.application() call.
   */
  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached, so at most one SpeechModel exists per component.
   */
  private Provider<SpeechModel> speechModelProvider;

  private Provider<SpeechContract.Model> provideSpeechModelProvider;

  private Provider<SpeechContract.View> provideSpeechViewProvider;

  /**
   * This and the next two adapters feed only the presenter, and each get reaches AppComponent
   * afresh.
   */
  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached, so every inject on this component hands out the same SpeechPresenter.
   */
  private Provider<SpeechPresenter> speechPresenterProvider;

  private DaggerSpeechComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapters come first because later create calls capture the field values; a factory built
    // before its dependency field is set would hold null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model needs the repository manager, Gson and Application, all read through the adapters
    // above.
    this.speechModelProvider =
        DoubleCheck.provider(SpeechModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSpeechModelProvider =
        DoubleCheck.provider(
            SpeechModule_ProvideSpeechModelFactory.create(builder.speechModule, speechModelProvider));
    // Cached, so the module is asked for the view at most once per component.
    this.provideSpeechViewProvider =
        DoubleCheck.provider(SpeechModule_ProvideSpeechViewFactory.create(builder.speechModule));
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Only wires providers here; SpeechPresenter is built when inject first calls get.
    this.speechPresenterProvider =
        DoubleCheck.provider(
            SpeechPresenter_Factory.create(
                provideSpeechModelProvider,
                provideSpeechViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SpeechActivity activity) {
    // Delegates to the private helper, whose returned activity is ignored here.
    injectSpeechActivity(activity);
  }

  private SpeechActivity injectSpeechActivity(SpeechActivity instance) {
    // The first call creates the presenter, model and view and reads the AppComponent objects;
    // later calls only set the field with the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, speechPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SpeechModule speechModule;

    private AppComponent appComponent;

    private Builder() {}

    public SpeechComponent build() {
      // Example: builder().appComponent(app).build() without speechModule stops here with
      // IllegalStateException naming SpeechModule; null was already refused by the setter, so this
      // catches only a missing call.
      if (speechModule == null) {
        throw new IllegalStateException(SpeechModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Constructor wiring runs here; no SpeechModel or presenter exists yet.
      return new DaggerSpeechComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; calling it twice keeps the last module.
     */
    public Builder speechModule(SpeechModule speechModule) {
      this.speechModule = Preconditions.checkNotNull(speechModule);
      return this;
    }

    /**
     * Same null rule as speechModule; both setters return this so calls can be chained before
     * build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below holds the AppComponent and forwards one accessor, turning a null result
   * into NullPointerException with the given message.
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
      // Null checks run on each get, not at build, so a null from AppComponent surfaces only when
      // a dependent object is created.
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
