/*
 * Dagger factory that builds a RewardsRepository from providers for context, user repository,
 * cache and the rewards remote client. The providers are stored when the factory is made and
 * resolved afresh on each get call. The static create method is an alternative to the constructor.
 */
package com.sylatix.labs.qkr.repository.rewards;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteRewards;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsRepository_Factory implements Factory<RewardsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<QkrRemoteRewards> remoteProvider;

  public RewardsRepository_Factory(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteRewards> remoteProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public RewardsRepository get() {
    // Argument order follows the RewardsRepository constructor: context, user repository, cache,
    // remote. The remote given here becomes both the superclass remote and the rewards-typed
    // field.
    return new RewardsRepository(
        contextProvider.get(), userRepositoryProvider.get(), cacheProvider.get(), remoteProvider.get());
  }

  /**
   * Only wraps the providers; no repository is built until get is called.
   */
  public static RewardsRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteRewards> remoteProvider) {
    return new RewardsRepository_Factory(
        contextProvider, userRepositoryProvider, cacheProvider, remoteProvider);
  }
}
