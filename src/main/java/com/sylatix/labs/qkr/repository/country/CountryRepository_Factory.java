/*
 * Dagger factory that builds a CountryRepository from four providers: context, user repository,
 * cache and country remote client. The providers are only stored when the factory is made. Each
 * call to get asks every provider for a value, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.sylatix.labs.qkr.repository.country;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteCountry;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<QkrRemoteCountry> remoteProvider;

  public CountryRepository_Factory(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteCountry> remoteProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CountryRepository get() {
    // Argument order follows the CountryRepository constructor: context, user repository, cache,
    // remote. This differs from the menu factory, where the cache comes before the user
    // repository.
    return new CountryRepository(
        contextProvider.get(), userRepositoryProvider.get(), cacheProvider.get(), remoteProvider.get());
  }

  /**
   * Static alternative to the constructor that only wraps the four providers and resolves none of
   * them.
   */
  public static CountryRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteCountry> remoteProvider) {
    return new CountryRepository_Factory(
        contextProvider, userRepositoryProvider, cacheProvider, remoteProvider);
  }
}
