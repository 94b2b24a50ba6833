/*
 * Factory for QkrRemoteMenu. Each get() call takes a Context and then a QkrServer from its
 * providers and passes them to a new QkrRemoteMenu, so nothing is cached here. The static create
 * method is a shorthand for the constructor.
 */
package com.sylatix.labs.qkr.remote;

import android.content.Context;

import com.sylatix.labs.qkr.api.QkrServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QkrRemoteMenu_Factory implements Factory<QkrRemoteMenu> {
  private final Provider<Context> arg0Provider;

  private final Provider<QkrServer> arg1Provider;

  public QkrRemoteMenu_Factory(Provider<Context> arg0Provider, Provider<QkrServer> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public QkrRemoteMenu get() {
    // The argument order must match the QkrRemoteMenu constructor: Context first, then QkrServer.
    return new QkrRemoteMenu(arg0Provider.get(), arg1Provider.get());
  }

  public static QkrRemoteMenu_Factory create(Provider<Context> arg0Provider,
      Provider<QkrServer> arg1Provider) {
    return new QkrRemoteMenu_Factory(arg0Provider, arg1Provider);
  }
}
