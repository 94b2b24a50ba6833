/*
 * Factory for QkrRemoteRewards. Each get() call takes a Context and then a QkrServer from its
 * providers and passes them to a new QkrRemoteRewards, so nothing is cached here. The static
 * create method is a shorthand for the constructor.
 */
package com.sylatix.labs.qkr.remote;

import android.content.Context;

import com.sylatix.labs.qkr.api.QkrServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QkrRemoteRewards_Factory implements Factory<QkrRemoteRewards> {
  private final Provider<Context> arg0Provider;

  private final Provider<QkrServer> arg1Provider;

  public QkrRemoteRewards_Factory(Provider<Context> arg0Provider, Provider<QkrServer> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public QkrRemoteRewards get() {
    // The argument order must match the QkrRemoteRewards constructor: Context first, then
    // QkrServer.
    return new QkrRemoteRewards(arg0Provider.get(), arg1Provider.get());
  }

  public static QkrRemoteRewards_Factory create(Provider<Context> arg0Provider,
      Provider<QkrServer> arg1Provider) {
    return new QkrRemoteRewards_Factory(arg0Provider, arg1Provider);
  }
}
