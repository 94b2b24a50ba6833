/*
 * Adapts NetModule.provideQkrRemote to Factory<QkrRemote>, so the remote layer is always built on
 * top of a server obtained from the injection graph.
 */
package com.sylatix.labs.qkr.injection.module;

import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.remote.QkrRemote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideQkrRemoteFactory implements Factory<QkrRemote> {
  private final NetModule module;

  private final Provider<QkrServer> apiServerProvider;

  public NetModule_ProvideQkrRemoteFactory(NetModule module,
      Provider<QkrServer> apiServerProvider) {
    this.module = module;
    this.apiServerProvider = apiServerProvider;
  }

  @Override
  public QkrRemote get() {
    // The server is requested from apiServerProvider on every get() before the remote is made;
    // whether that server is shared depends on the provider passed in, and a null remote throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideQkrRemote(apiServerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideQkrRemoteFactory create(NetModule module,
      Provider<QkrServer> apiServerProvider) {
    return new NetModule_ProvideQkrRemoteFactory(module, apiServerProvider);
  }

  /**
   * Takes the server directly, with the same null check.
   */
  public static QkrRemote proxyProvideQkrRemote(NetModule instance, QkrServer apiServer) {
    return Preconditions.checkNotNull(instance.provideQkrRemote(apiServer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
