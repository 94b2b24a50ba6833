/*
 * Builds UserRepository instances for Dagger from a context provider, a cache provider and a user
 * remote provider. It holds the providers and calls each one only inside get.
 */
package com.sylatix.labs.qkr.repository.user;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<QkrRemoteUser> remoteProvider;

  public UserRepository_Factory(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteUser> remoteProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * Each call queries all three providers again and returns a new UserRepository, so any reuse of
   * one instance has to come from outside this class.
   */
  @Override
  public UserRepository get() {
    return new UserRepository(contextProvider.get(), cacheProvider.get(), remoteProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called here.
   */
  public static UserRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteUser> remoteProvider) {
    return new UserRepository_Factory(contextProvider, cacheProvider, remoteProvider);
  }
}
