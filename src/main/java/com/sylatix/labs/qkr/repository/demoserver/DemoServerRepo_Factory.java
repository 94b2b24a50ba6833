/*
 * Dagger factory that builds a DemoServerRepo from providers for context, cache and the base
 * QkrRemote client. It matches the base repository's three constructor dependencies, with no user
 * repository. The static create method is an alternative to the constructor.
 */
package com.sylatix.labs.qkr.repository.demoserver;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoServerRepo_Factory implements Factory<DemoServerRepo> {
  private final Provider<Context> contextProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<QkrRemote> remoteProvider;

  public DemoServerRepo_Factory(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemote> remoteProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DemoServerRepo get() {
    // Providers are resolved only here, once per get call, and the values are passed in the order
    // context, cache, remote.
    return new DemoServerRepo(contextProvider.get(), cacheProvider.get(), remoteProvider.get());
  }

  public static DemoServerRepo_Factory create(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemote> remoteProvider) {
    return new DemoServerRepo_Factory(contextProvider, cacheProvider, remoteProvider);
  }
}
