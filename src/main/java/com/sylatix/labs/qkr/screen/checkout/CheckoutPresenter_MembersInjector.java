/*
 * Fills in a CheckoutPresenter's dependencies after the presenter is constructed. Each
 * injectMembers call takes a UserRepository from the provider and passes it to the base
 * presenter's injector.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public CheckoutPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<UserRepository> userRepoProvider) {
      return new CheckoutPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    // get() runs on every injection, so the provider's own scope decides whether presenters share
    // one repository.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
