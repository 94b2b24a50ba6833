/*
 * Adapts AppModule.provideQkrApplication to Factory<QkrApplication>, handing out the exact
 * instance the module was constructed with.
 */
package com.sylatix.labs.qkr.injection.module;

import com.sylatix.labs.qkr.QkrApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideQkrApplicationFactory implements Factory<QkrApplication> {
  private final AppModule module;

  public AppModule_ProvideQkrApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public QkrApplication get() {
    // Every call returns the module's stored application; if the module was built with null, this
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideQkrApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideQkrApplicationFactory create(AppModule module) {
    return new AppModule_ProvideQkrApplicationFactory(module);
  }

  /**
   * Static form of get() for code holding the module directly.
   */
  public static QkrApplication proxyProvideQkrApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideQkrApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
