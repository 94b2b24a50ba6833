/*
 * Adapts AppModule.provideConfiguration to Factory<Config>, so dependents receive whatever
 * configuration QkrConfiguration reports as current.
 */
package com.sylatix.labs.qkr.injection.module;

import com.sylatix.labs.qkr.common.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConfigurationFactory implements Factory<Config> {
  private final AppModule module;

  public AppModule_ProvideConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    // Each get() asks the module again, so a later change to the current configuration shows up on
    // the next call; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideConfigurationFactory create(AppModule module) {
    return new AppModule_ProvideConfigurationFactory(module);
  }

  public static Config proxyProvideConfiguration(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
