/*
 * Adapts AppModule.providePartnerApp to Factory<App>, exposing the partner app currently reported
 * by Partner.
 */
package com.sylatix.labs.qkr.injection.module;

import com.sylatix.labs.qkr.common.config.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePartnerAppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvidePartnerAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    // Nothing is stored here: each call reads the current partner again, and a null result raises
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.providePartnerApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidePartnerAppFactory create(AppModule module) {
    return new AppModule_ProvidePartnerAppFactory(module);
  }

  public static App proxyProvidePartnerApp(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePartnerApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
