/*
 * Builds the object graph that gives a SecurityFragment its SecurityPresenter. A caller sets a
 * SecurityModule and an AppComponent on the Builder, calls build, then calls inject. The
 * constructor only wires providers. The presenter, its model and its view are first created when
 * inject asks for the presenter, and cached providers keep one of each per component. The model
 * reaches the repository manager through an adapter that asks AppComponent again on every call.
 */
package com.renmeria.smartassistant.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.renmeria.smartassistant.di.module.SecurityModule;
import com.renmeria.smartassistant.di.module.SecurityModule_ProvideSecurityModelFactory;
import com.renmeria.smartassistant.di.module.SecurityModule_ProvideSecurityViewFactory;
import com.renmeria.smartassistant.mvp.contract.SecurityContract;
import com.renmeria.smartassistant.mvp.model.SecurityModel;
import com.renmeria.smartassistant.mvp.model.SecurityModel_Factory;
import com.renmeria.smartassistant.mvp.presenter.SecurityPresenter;
import com.renmeria.smartassistant.mvp.presenter.SecurityPresenter_Factory;
import com.renmeria.smartassistant.mvp.ui.fragment.SecurityFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the shape Dagger 2.16 generates for SecurityComponent: SecurityModule and the
 * objects that AppComponent exposes build SecurityPresenter; each @ActivityScope binding is made
 * once per component instance.
 */
public final class DaggerSecurityComponent implements SecurityComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Not cached itself, but only provideSecurityModelProvider reads it and that one caches, so one
   * SecurityModel is built per component.
   */
  private Provider<SecurityModel> securityModelProvider;

  private Provider<SecurityContract.Model> provideSecurityModelProvider;

  private Provider<SecurityContract.View> provideSecurityViewProvider;

  private Provider<SecurityPresenter> securityPresenterProvider;

  private DaggerSecurityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Fields are set in dependency order because each create call captures the field's current
    // value; a line moved above the one it reads would hand its factory null.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.securityModelProvider =
        SecurityModel_Factory.create(repositoryManagerProvider);
    this.provideSecurityModelProvider =
        DoubleCheck.provider(
            SecurityModule_ProvideSecurityModelFactory.create(builder.securityModule, securityModelProvider));
    this.provideSecurityViewProvider =
        DoubleCheck.provider(SecurityModule_ProvideSecurityViewFactory.create(builder.securityModule));
    this.securityPresenterProvider =
        DoubleCheck.provider(
            SecurityPresenter_Factory.create(
                provideSecurityModelProvider,
                provideSecurityViewProvider));
  }

  @Override
  public void inject(SecurityFragment fragment) {
    injectSecurityFragment(fragment);
  }

  private SecurityFragment injectSecurityFragment(SecurityFragment instance) {
    // The first call builds the presenter and everything under it; later calls, even for another
    // fragment, reuse that same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, securityPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecurityModule securityModule;

    private AppComponent appComponent;

    private Builder() {}

    public SecurityComponent build() {
      // Example: builder().appComponent(app).build() stops here with IllegalStateException naming
      // SecurityModule; the setters already reject null, so this catches only a setter never
      // called.
      if (securityModule == null) {
        throw new IllegalStateException(SecurityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSecurityComponent(this);
    }

    public Builder securityModule(SecurityModule securityModule) {
      this.securityModule = Preconditions.checkNotNull(securityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns the AppComponent accessor into a Provider so the model factory can read it lazily.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager becomes a NullPointerException with this message instead of
      // reaching SecurityModel.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
