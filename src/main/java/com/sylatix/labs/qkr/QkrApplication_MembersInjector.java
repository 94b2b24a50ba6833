/*
 * Dagger members injector for QkrApplication: it holds providers for the library and the user
 * repository, and injectMembers takes one value from each and writes it into the application's
 * public fields.
 */
package com.sylatix.labs.qkr;

import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.service.QkRLib;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QkrApplication_MembersInjector implements MembersInjector<QkrApplication> {
  private final Provider<QkRLib> qkrLibProvider;

  private final Provider<UserRepository> userRepoProvider;

  public QkrApplication_MembersInjector(Provider<QkRLib> qkrLibProvider, Provider<UserRepository> userRepoProvider) {
    this.qkrLibProvider = qkrLibProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<QkrApplication> create(Provider<QkRLib> qkrLibProvider, Provider<UserRepository> userRepoProvider) {
    return new QkrApplication_MembersInjector(qkrLibProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(QkrApplication instance) {
    // Provider.get() runs on each injection; whether the instance is reused depends on the
    // binding's scope.
    injectQkrLib(instance, qkrLibProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Writes the field directly, so the field must be non-private.
   */
  public static void injectQkrLib(QkrApplication instance, QkRLib qkrLib) {
    instance.qkrLib = qkrLib;
  }

  public static void injectUserRepo(QkrApplication instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
