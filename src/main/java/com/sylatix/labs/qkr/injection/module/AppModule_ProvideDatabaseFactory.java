/*
 * Adapts AppModule.provideDatabase to Factory<QkrDatabase>. The Application it needs comes from a
 * second provider, so the database is built only after that dependency resolves.
 */
package com.sylatix.labs.qkr.injection.module;

import android.app.Application;

import com.sylatix.labs.qkr.cache.db.QkrDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<QkrDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public QkrDatabase get() {
    // The Application is fetched from appProvider on every call before the module builds the
    // database; a null database throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDatabase(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideDatabaseFactory(module, appProvider);
  }

  /**
   * Direct entry point for callers that already hold an Application; it skips the provider but
   * keeps the same null check.
   */
  public static QkrDatabase proxyProvideDatabase(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
