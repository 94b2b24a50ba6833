/*
 * Factory for QkrRemoteSession. Each get() call takes a Context and then a QkrServer and builds a
 * new session, so the factory itself does no caching. The static create method is a shorthand for
 * the constructor.
 */
package com.sylatix.labs.qkr.remote;

import android.content.Context;

import com.sylatix.labs.qkr.api.QkrServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QkrRemoteSession_Factory implements Factory<QkrRemoteSession> {
  private final Provider<Context> arg0Provider;

  private final Provider<QkrServer> arg1Provider;

  public QkrRemoteSession_Factory(Provider<Context> arg0Provider, Provider<QkrServer> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public QkrRemoteSession get() {
    // Context comes first and QkrServer second, matching the QkrRemoteSession constructor.
    return new QkrRemoteSession(arg0Provider.get(), arg1Provider.get());
  }

  public static QkrRemoteSession_Factory create(Provider<Context> arg0Provider,
      Provider<QkrServer> arg1Provider) {
    return new QkrRemoteSession_Factory(arg0Provider, arg1Provider);
  }
}
