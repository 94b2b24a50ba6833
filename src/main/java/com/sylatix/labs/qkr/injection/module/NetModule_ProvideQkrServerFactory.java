/*
 * Adapts NetModule.provideQkrServer to Factory<QkrServer>, obtaining the QkrApplication from a
 * provider so the server client can read its context and configuration.
 */
package com.sylatix.labs.qkr.injection.module;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.api.QkrServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideQkrServerFactory implements Factory<QkrServer> {
  private final NetModule module;

  private final Provider<QkrApplication> appProvider;

  public NetModule_ProvideQkrServerFactory(NetModule module,
      Provider<QkrApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public QkrServer get() {
    // The application is fetched on each call and passed to the module, which recomputes logging
    // and the services URL every time; a null server throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideQkrServer(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideQkrServerFactory create(NetModule module,
      Provider<QkrApplication> appProvider) {
    return new NetModule_ProvideQkrServerFactory(module, appProvider);
  }

  /**
   * Variant for code holding the application directly; same null check.
   */
  public static QkrServer proxyProvideQkrServer(NetModule instance, QkrApplication app) {
    return Preconditions.checkNotNull(instance.provideQkrServer(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
