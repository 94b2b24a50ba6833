/*
 * Assigns a UserRepository to the repo field of an existing RegistrationViewModel; since
 * LaunchViewModel and LogInViewModel extend that class, it fills them too. injectMembers takes a
 * value from the provider on each call.
 */
package com.sylatix.labs.qkr.viewmodel.registration.common;

import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the user repository on a RegistrationViewModel (or a subclass) that already exists.
 */
public final class RegistrationViewModel_MembersInjector implements MembersInjector<RegistrationViewModel> {
  private final Provider<UserRepository> repoProvider;

  public RegistrationViewModel_MembersInjector(Provider<UserRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<RegistrationViewModel> create(Provider<UserRepository> repoProvider) {
    return new RegistrationViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(RegistrationViewModel instance, UserRepository repo) {
    // Direct write through the public backing field of the lateinit property.
    instance.repo = repo;
  }
}
