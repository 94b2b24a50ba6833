/*
 * Factory for QkrRemoteUser. Each get() call takes a Context and then a QkrServer from its
 * providers and passes them to a new QkrRemoteUser, so nothing is cached here. The static create
 * method is a shorthand for the constructor.
 */
package com.sylatix.labs.qkr.remote;

import android.content.Context;

import com.sylatix.labs.qkr.api.QkrServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QkrRemoteUser_Factory implements Factory<QkrRemoteUser> {
  private final Provider<Context> arg0Provider;

  private final Provider<QkrServer> arg1Provider;

  public QkrRemoteUser_Factory(Provider<Context> arg0Provider, Provider<QkrServer> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public QkrRemoteUser get() {
    // The argument order must match the QkrRemoteUser constructor: Context first, then QkrServer.
    return new QkrRemoteUser(arg0Provider.get(), arg1Provider.get());
  }

  public static QkrRemoteUser_Factory create(Provider<Context> arg0Provider,
      Provider<QkrServer> arg1Provider) {
    return new QkrRemoteUser_Factory(arg0Provider, arg1Provider);
  }
}
