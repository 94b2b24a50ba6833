/*
 * Builds SessionRepository instances for Dagger from three providers: a context, a cache and a
 * session remote. The providers are stored when the factory is made, and each one is queried only
 * when get is called.
 */
package com.sylatix.labs.qkr.repository.session;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<QkrRemoteSession> remoteProvider;

  public SessionRepository_Factory(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteSession> remoteProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Queries every provider again and builds a new repository on every call, so this factory does
   * not reuse one instance itself.
   */
  @Override
  public SessionRepository get() {
    return new SessionRepository(contextProvider.get(), cacheProvider.get(), remoteProvider.get());
  }

  /**
   * Static shorthand for the constructor; nothing is built until get is called.
   */
  public static SessionRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteSession> remoteProvider) {
    return new SessionRepository_Factory(contextProvider, cacheProvider, remoteProvider);
  }
}
