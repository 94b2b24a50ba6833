/*
 * Supplies a MerchantLandingPresenter with its user repository. Each injectMembers call takes one
 * value from the provider and passes it, with the instance, to
 * BaseUserPresenter_MembersInjector.injectUserRepo.
 */
package com.sylatix.labs.qkr.screen.merchant.landing;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantLandingPresenter_MembersInjector
    implements MembersInjector<MerchantLandingPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public MerchantLandingPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector
   * interface.
   */
  public static MembersInjector<MerchantLandingPresenter> create(
      Provider<UserRepository> userRepoProvider) {
    return new MerchantLandingPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(MerchantLandingPresenter instance) {
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
