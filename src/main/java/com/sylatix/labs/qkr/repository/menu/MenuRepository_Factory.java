/*
 * Dagger factory that builds a MenuRepository from providers for context, cache, user repository
 * and the menu remote client. Unlike the country and rewards factories, the cache provider comes
 * second and the user repository third, following the MenuRepository constructor call below.
 */
package com.sylatix.labs.qkr.repository.menu;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteMenu;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepository_Factory implements Factory<MenuRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QkrRemoteMenu> remoteProvider;

  public MenuRepository_Factory(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrRemoteMenu> remoteProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public MenuRepository get() {
    // Each call constructs a new MenuRepository with values taken from all four providers at that
    // moment, in the order context, cache, user repository, remote.
    return new MenuRepository(
        contextProvider.get(), cacheProvider.get(), userRepositoryProvider.get(), remoteProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static MenuRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<QkrCache> cacheProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrRemoteMenu> remoteProvider) {
    return new MenuRepository_Factory(contextProvider, cacheProvider, userRepositoryProvider, remoteProvider);
  }
}
