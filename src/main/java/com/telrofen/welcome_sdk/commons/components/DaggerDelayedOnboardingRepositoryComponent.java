/*
 * Supplies the local repositories for delayed onboarding through a Dagger component built from a
 * module and a required BaseComponent. The Builder collects both, falling back to a new module
 * when none is given, and build() hands them to DelayedOnboardingRepositoryComponentImpl. The Impl
 * constructor wires its providers once: two delegating providers read the Application and
 * DelayedOnboardingDatabase from BaseComponent, and five repository providers are wrapped in
 * DoubleCheck so each repository is created on first request and reused afterwards.
 * FaceMatchModuleRepository is the exception, built fresh on every call from the BaseComponent
 * database.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDelayedOnboardingRepositoryComponent {
  private static int sequence;
  private static int nextSequence = 1;
  private DaggerDelayedOnboardingRepositoryComponent() {
  }

  /**
   * Returns a fresh Builder holding no module or component yet; each call gives an independent
   * builder.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int i = sequence + 117;
    nextSequence = i % 128;
    int i2 = i % 2;
    return builder;
  }

  /**
   * Collects the component's inputs; the module is optional, but the BaseComponent must be
   * supplied before build().
   */
  public static final class Builder {
    private static int nextSequence;
    private static int sequence = 1;
    private DelayedOnboardingRepositoryModule module;

    private BaseComponent component;


    Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so a null never
     * replaces the default; returns this so calls can be chained.
     */
    public final Builder module(DelayedOnboardingRepositoryModule module) {
      int i = sequence + 25;
      nextSequence = i % 128;
      if (i % 2 != 0) {
        this.module = Preconditions.checkNotNull(module);
        int i2 = 46 / 0;
      } else {
        this.module = Preconditions.checkNotNull(module);
      }
      return this;
    }

    /**
     * Rejects a null BaseComponent the same way; this is the only way to satisfy the requirement
     * checked in build().
     */
    public final Builder component(BaseComponent component) {
      int i = nextSequence + 93;
      sequence = i % 128;
      if (i % 2 == 0) {
        this.component = Preconditions.checkNotNull(component);
        int i2 = 88 / 0;
      } else {
        this.component = Preconditions.checkNotNull(component);
      }
      return this;
    }

    /**
     * Produces a new component per call; calling it twice on one builder yields two components
     * that share the module and BaseComponent but cache separate repository instances.
     */
    public final DelayedOnboardingRepositoryComponent build() {
      // A missing module is replaced with a default-constructed one, so callers only need to set
      // it when they want a custom module.
      if (module == null) {
        this.module = new DelayedOnboardingRepositoryModule();
        int i = sequence + 63;
        nextSequence = i % 128;
        int i2 = i % 2;
      }
      // Throws IllegalStateException naming BaseComponent when component(...) was never called,
      // since every provider depends on it.
      Preconditions.checkBuilderRequirement(component, BaseComponent.class);
      DaggerDelayedOnboardingRepositoryComponent.DelayedOnboardingRepositoryComponentImpl obj = new DaggerDelayedOnboardingRepositoryComponent.DelayedOnboardingRepositoryComponentImpl(module, component);
      int i3 = nextSequence + 109;
      sequence = i3 % 128;
      if (i3 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return obj;
    }
  }

  /**
   * Holds the wired providers; repository getters return cached instances except the face-match
   * one.
   */
  static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {
    private static int sequence = 1;
    private static int nextSequence;

    /**
     * Kept only for getFaceMatchModuleRepository, which reads the database directly instead of
     * through a provider.
     */
    private final BaseComponent baseComponent;

    private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = this;

    /**
     * These provider fields are filled only by initialize, during construction, and are not
     * reassigned later.
     */
    private Provider<ProcessIdModuleRepository> processIdModuleRepositoryProvider;

    private Provider<SelfieScanModuleRepository> selfieScanModuleRepositoryProvider;

    /**
     * Delegating, uncached provider; each get() asks BaseComponent again.
     */
    private Provider<Application> getApplicationProvider;

    private Provider<IdScanModuleRepository> idScanModuleRepositoryProvider;

    private Provider<DocumentScanModuleRepository> documentScanModuleRepositoryProvider;

    private Provider<DelayedOnboardingDatabase> getDelayedOnboardingDatabaseProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the repository and every later get()
     * returns that same object.
     */
    private Provider<DelayedOnboardingRepository> providesDelayedOnboardingRepositoryProvider;

    /**
     * The base component is stored before initialize runs, though initialize works from its
     * arguments, not from this field.
     */
    DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam, BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;

      initialize(delayedOnboardingRepositoryModuleParam, baseComponentParam);
    }

    @Override
    public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
      int i = nextSequence + 125;
      sequence = i % 128;
      if (i % 2 == 0) {
        DelayedOnboardingRepository obj = providesDelayedOnboardingRepositoryProvider.get();
        ((Object) null).hashCode();
        throw null;
      }
      DelayedOnboardingRepository obj = providesDelayedOnboardingRepositoryProvider.get();
      int i4 = sequence + 79;
      nextSequence = i4 % 128;
      if (i4 % 2 != 0) {
        int i5 = 85 / 0;
      }
      return obj;
    }

    @Override
    public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
      int i = sequence + 39;
      nextSequence = i % 128;
      int i3 = i % 2;
      // Same instance on every call for this component, created on first use from the database
      // provider.
      SelfieScanModuleRepository link = selfieScanModuleRepositoryProvider.get();
      int i4 = nextSequence + 31;
      sequence = i4 % 128;
      if (i4 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return link;
    }

    @Override
    public final IdScanModuleRepository getIdScanModuleRepository() {
      int i = sequence + 75;
      nextSequence = i % 128;
      int i2 = i % 2;
      // Cached per component, like the other DoubleCheck-backed repositories.
      IdScanModuleRepository obj = idScanModuleRepositoryProvider.get();
      int i3 = sequence + 39;
      nextSequence = i3 % 128;
      if (i3 % 2 != 0) {
        int i4 = 79 / 0;
      }
      return obj;
    }

    @Override
    public final ProcessIdModuleRepository getProcessIdModuleRepository() {
      int i = nextSequence + 91;
      sequence = i % 128;
      int i2 = i % 2;
      // Cached per component; the first call triggers one database lookup through
      // GetDelayedOnboardingDatabaseProvider.
      ProcessIdModuleRepository obj = processIdModuleRepositoryProvider.get();
      int i3 = sequence + 59;
      nextSequence = i3 % 128;
      int i4 = i3 % 2;
      return obj;
    }

    @Override
    public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
      // Not cached: each call builds a new FaceMatchModuleRepository, and
      // checkNotNullFromComponent throws NullPointerException if BaseComponent returns a null
      // database.
      FaceMatchModuleRepository facematchModuleRepository = new FaceMatchModuleRepository(Preconditions.checkNotNullFromComponent(baseComponent.getDelayedOnboardingDatabase()));
      int i3 = sequence + 67;
      nextSequence = i3 % 128;
      int i4 = i3 % 2;
      return facematchModuleRepository;
    }

    @Override
    public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
      int i = nextSequence + 99;
      sequence = i % 128;
      int i3 = i % 2;
      // Cached per component, created on first use from the database provider.
      DocumentScanModuleRepository obj = documentScanModuleRepositoryProvider.get();
      int i4 = sequence + 57;
      nextSequence = i4 % 128;
      if (i4 % 2 != 0) {
        int i5 = 44 / 0;
      }
      return obj;
    }

    // Wires the providers; arguments are {component impl, module, base component}
    public static Object initialize(Object[] objArr, int i, int i2, int i3) {
      // Expects the array laid out as index 0 the component, 1 the module, 2 the BaseComponent; a
      // different order fails the casts with ClassCastException.
      Object[] objArr2 = objArr;
      DelayedOnboardingRepositoryComponentImpl component = (DelayedOnboardingRepositoryComponentImpl) objArr2[0];
      DelayedOnboardingRepositoryModule module = (DelayedOnboardingRepositoryModule) objArr2[1];
      BaseComponent component2 = (BaseComponent) objArr2[2];
      // The database and Application providers must be assigned before the factories below,
      // because each create(...) call captures the provider reference held at that moment;
      // reordering would pass null providers into the factories.
      component.getDelayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(component2);
      component.getApplicationProvider = new GetApplicationProvider(component2);
      // Only this repository needs the Application in addition to the database; the other four
      // factories take just the database provider.
      component.providesDelayedOnboardingRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(module, component.getDelayedOnboardingDatabaseProvider, component.getApplicationProvider));
      component.selfieScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(module, component.getDelayedOnboardingDatabaseProvider));
      component.idScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(module, component.getDelayedOnboardingDatabaseProvider));
      component.processIdModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(module, component.getDelayedOnboardingDatabaseProvider));
      component.documentScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(module, component.getDelayedOnboardingDatabaseProvider));
      int i4 = sequence + 21;
      nextSequence = i4 % 128;
      int i5 = i4 % 2;
      return null;
    }

    private void initialize(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam, BaseComponent baseComponentParam) {
      // Packs this, the module and the BaseComponent in the order the static initialize unpacks
      // them.
      initialize(new Object[]{this, delayedOnboardingRepositoryModuleParam, baseComponentParam}, -820576860, 820576860, System.identityHashCode(this));
    }

    /**
     * Adapts BaseComponent.getApplication() to a Provider; because it sits behind the DoubleCheck
     * repository provider, it is normally consulted only when that repository is first built.
     */
    static final class GetApplicationProvider implements Provider<Application> {
      private static int sequence;

      private static int nextSequence = 1;
      private final BaseComponent component;

      GetApplicationProvider(BaseComponent baseComponentParam) {
        this.component = baseComponentParam;
      }

      @Override
      public final Application get() {
        int i = sequence + 37;
        nextSequence = i % 128;
        int i2 = i % 2;
        // Delegates to resolveApplication, so a null Application surfaces here as a
        // NullPointerException from checkNotNullFromComponent.
        Application link = resolveApplication();
        int i3 = sequence + 75;
        nextSequence = i3 % 128;
        if (i3 % 2 == 0) {
          int i4 = 66 / 0;
        }
        return link;
      }

      private Application resolveApplication() {
        int i = sequence + 55;
        nextSequence = i % 128;
        if (i % 2 == 0) {
          Application link = Preconditions.checkNotNullFromComponent(component.getApplication());
          throw null;
        }
        // checkNotNullFromComponent returns the value unchanged when non-null and throws
        // NullPointerException otherwise.
        return Preconditions.checkNotNullFromComponent(component.getApplication());
      }
    }

    /**
     * Adapts BaseComponent.getDelayedOnboardingDatabase() to a Provider shared by all five cached
     * repository factories; it does no caching of its own.
     */
    static final class GetDelayedOnboardingDatabaseProvider implements Provider<DelayedOnboardingDatabase> {
      private static int nextSequence = 1;

      private static int sequence;
      private final BaseComponent component;

      GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponentParam) {
        this.component = baseComponentParam;
      }

      @Override
      public final DelayedOnboardingDatabase get() {
        int i = sequence + 59;
        nextSequence = i % 128;
        int i2 = i % 2;
        // Each call goes back to BaseComponent; repeated lookups happen only when different
        // repositories are created.
        DelayedOnboardingDatabase obj = resolveDatabase();
        int i3 = nextSequence + 27;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return obj;
      }

      private DelayedOnboardingDatabase resolveDatabase() {
        int i = sequence + 103;
        nextSequence = i % 128;
        DelayedOnboardingDatabase db;
        if (i % 2 == 0) {
          db = Preconditions.checkNotNullFromComponent(component.getDelayedOnboardingDatabase());
          int i3 = 16 / 0;
        } else {
          // Null from BaseComponent is turned into a NullPointerException here rather than being
          // passed into a repository constructor.
          db = Preconditions.checkNotNullFromComponent(component.getDelayedOnboardingDatabase());
        }
        return db;
      }
    }
  }
}
