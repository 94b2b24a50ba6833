/*
 * Puts a UserRepository into a FingerprintReminderDialog's userRepo field. The constructor or
 * create stores a Provider, and injectMembers takes one repository from it on each call and passes
 * it to injectUserRepo. injectUserRepo can also be called directly with a repository obtained
 * elsewhere.
 */
package com.sylatix.labs.qkr.screen.fingerprint;

import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FingerprintReminderDialog_MembersInjector implements MembersInjector<FingerprintReminderDialog> {
  private final Provider<UserRepository> userRepoProvider;

  public FingerprintReminderDialog_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<FingerprintReminderDialog> create(
      Provider<UserRepository> userRepoProvider) {
    return new FingerprintReminderDialog_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(FingerprintReminderDialog instance) {
    // get() runs on every injection, so whether two dialogs share one repository depends on the
    // Provider given.
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(FingerprintReminderDialog instance,
      UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
