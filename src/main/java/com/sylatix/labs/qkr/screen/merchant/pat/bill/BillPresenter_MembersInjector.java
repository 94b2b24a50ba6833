/*
 * Supplies a BillPresenter with its user repository by handing the provider's current value to the
 * base presenter injector. The provider is stored at construction and queried again on each
 * injectMembers call, so what the presenter receives depends on that provider's scoping.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPresenter_MembersInjector implements MembersInjector<BillPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public BillPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<BillPresenter> create(Provider<UserRepository> userRepoProvider) {
    return new BillPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(BillPresenter instance) {
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
