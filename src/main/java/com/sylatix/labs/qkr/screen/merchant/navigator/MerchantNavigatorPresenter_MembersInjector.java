/*
 * Gives a MerchantNavigatorPresenter its user repository. The constructor or create stores a
 * provider, and each injectMembers call takes one repository from it and passes it to the base
 * presenter's injector, which sets the inherited field.
 */
package com.sylatix.labs.qkr.screen.merchant.navigator;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantNavigatorPresenter_MembersInjector implements MembersInjector<MerchantNavigatorPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public MerchantNavigatorPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MerchantNavigatorPresenter> create(
      Provider<UserRepository> userRepoProvider) {
    return new MerchantNavigatorPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(MerchantNavigatorPresenter instance) {
    // get() runs on every injection. Whether presenters share one repository therefore depends on
    // how the provider is scoped.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
