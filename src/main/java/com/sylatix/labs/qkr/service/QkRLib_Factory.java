/*
 * Builds QkRLib instances for dependency injection by holding one provider per constructor
 * argument and asking each for a value whenever get is called. The factory is made once, through
 * create or the constructor, and stores the providers without calling them. Each get call builds a
 * new QkRLib from whatever the providers return at that moment, so whether the context, config,
 * server and repositories are shared between instances depends on how those providers are scoped.
 */
package com.sylatix.labs.qkr.service;

import android.content.Context;

import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.repository.menu.MenuRepository;
import com.sylatix.labs.qkr.repository.session.SessionRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.repository.user.inbox.InboxMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QkRLib_Factory implements Factory<QkRLib> {
  private final Provider<Context> mContextProvider;

  private final Provider<Config> modeProvider;

  private final Provider<App> appProvider;

  private final Provider<QkrServer> qkrServerProvider;

  private final Provider<UserRepository> userRepoProvider;

  private final Provider<InboxMessagesRepository> inboxRepoProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<SessionRepository> sessionRepoProvider;

  public QkRLib_Factory(
      Provider<Context> mContextProvider,
      Provider<Config> modeProvider,
      Provider<App> appProvider,
      Provider<QkrServer> qkrServerProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<InboxMessagesRepository> inboxRepoProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    this.mContextProvider = mContextProvider;
    this.modeProvider = modeProvider;
    this.appProvider = appProvider;
    this.qkrServerProvider = qkrServerProvider;
    this.userRepoProvider = userRepoProvider;
    this.inboxRepoProvider = inboxRepoProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  @Override
  public QkRLib get() {
    // The provider order must match QkRLib's constructor parameters: context, config, app, server,
    // then the user, inbox, menu and session repositories. Every get call asks all eight providers
    // again, even if an earlier call already built an instance.
    return new QkRLib(
        mContextProvider.get(),
        modeProvider.get(),
        appProvider.get(),
        qkrServerProvider.get(),
        userRepoProvider.get(),
        inboxRepoProvider.get(),
        menuRepositoryProvider.get(),
        sessionRepoProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so nothing is resolved until get runs; the
   * same provider list and order apply.
   */
  public static QkRLib_Factory create(
      Provider<Context> mContextProvider,
      Provider<Config> modeProvider,
      Provider<App> appProvider,
      Provider<QkrServer> qkrServerProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<InboxMessagesRepository> inboxRepoProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<SessionRepository> sessionRepoProvider) {
    return new QkRLib_Factory(
        mContextProvider,
        modeProvider,
        appProvider,
        qkrServerProvider,
        userRepoProvider,
        inboxRepoProvider,
        menuRepositoryProvider,
        sessionRepoProvider);
  }
}
