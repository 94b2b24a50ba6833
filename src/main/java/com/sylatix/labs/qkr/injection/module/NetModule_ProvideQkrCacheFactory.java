/*
 * Adapts NetModule.provideQkrCache to Factory<QkrCache>, drawing the application and the database
 * from their own providers so the cache is assembled only after both dependencies resolve.
 */
package com.sylatix.labs.qkr.injection.module;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideQkrCacheFactory implements Factory<QkrCache> {
  private final NetModule module;

  private final Provider<QkrApplication> appProvider;

  private final Provider<QkrDatabase> dbProvider;

  public NetModule_ProvideQkrCacheFactory(NetModule module, Provider<QkrApplication> appProvider,
      Provider<QkrDatabase> dbProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public QkrCache get() {
    // Both providers are resolved on each call, application first and then database, before the
    // module runs; an exception from either stops construction, and a null cache throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideQkrCache(appProvider.get(), dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideQkrCacheFactory create(NetModule module,
      Provider<QkrApplication> appProvider, Provider<QkrDatabase> dbProvider) {
    return new NetModule_ProvideQkrCacheFactory(module, appProvider, dbProvider);
  }

  /**
   * For callers that already hold the application and database; it skips the providers but applies
   * the same null check.
   */
  public static QkrCache proxyProvideQkrCache(NetModule instance, QkrApplication app,
      QkrDatabase db) {
    return Preconditions.checkNotNull(instance.provideQkrCache(app, db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
