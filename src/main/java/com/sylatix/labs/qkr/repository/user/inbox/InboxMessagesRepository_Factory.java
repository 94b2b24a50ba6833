/*
 * Builds InboxMessagesRepository instances for Dagger. Like the session and user factories, it
 * stores providers and calls them only inside get, but it also needs a UserRepository provider
 * besides the context, cache and user remote providers.
 */
package com.sylatix.labs.qkr.repository.user.inbox;

import android.content.Context;

import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.remote.QkrRemoteUser;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxMessagesRepository_Factory
    implements Factory<InboxMessagesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QkrCache> cacheProvider;

  private final Provider<QkrRemoteUser> remoteProvider;

  public InboxMessagesRepository_Factory(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteUser> remoteProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.remoteProvider = remoteProvider;
  }

  /**
   * The arguments are passed in constructor order: context, user repository, cache, remote.
   * Whether the UserRepository passed here is shared with other consumers depends only on how its
   * provider is bound.
   */
  @Override
  public InboxMessagesRepository get() {
    return new InboxMessagesRepository(
        contextProvider.get(),
        userRepositoryProvider.get(),
        cacheProvider.get(),
        remoteProvider.get());
  }

  /**
   * Only stores the four providers; nothing is created until get.
   */
  public static InboxMessagesRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QkrCache> cacheProvider,
      Provider<QkrRemoteUser> remoteProvider) {
    return new InboxMessagesRepository_Factory(
        contextProvider, userRepositoryProvider, cacheProvider, remoteProvider);
  }
}
