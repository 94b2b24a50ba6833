/*
 * Dagger members injector that fills the userRepo field of a BaseUserPresenter: injectMembers
 * takes one repository from the provider and writes it straight into the field, which therefore
 * has to be reachable from this class.
 */
package com.sylatix.labs.qkr.base;

import com.sylatix.labs.qkr.repository.user.UserRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets the injected user repository of a BaseUserPresenter; subclass injectors call
 * injectUserRepo for the field they inherit.
 */
public final class BaseUserPresenter_MembersInjector implements MembersInjector<BaseUserPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public BaseUserPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<BaseUserPresenter> create(Provider<UserRepository> userRepoProvider) {
    return new BaseUserPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(BaseUserPresenter instance) {
    // Asks the provider on every call, so whether presenters share one repository depends on the
    // provider's scope.
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(BaseUserPresenter instance, UserRepository userRepo) {
    instance.userRepo = userRepo;
  }
}
