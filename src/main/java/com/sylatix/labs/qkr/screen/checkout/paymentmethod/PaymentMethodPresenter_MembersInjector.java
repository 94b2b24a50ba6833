/*
 * Fills a PaymentMethodPresenter's injected members by taking a UserRepository from the provider
 * and handing it to the base user presenter's injector; create() is a static factory for the same
 * thing.
 */
package com.sylatix.labs.qkr.screen.checkout.paymentmethod;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodPresenter_MembersInjector implements MembersInjector<PaymentMethodPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public PaymentMethodPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<PaymentMethodPresenter> create(
      Provider<UserRepository> userRepoProvider) {
    return new PaymentMethodPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(PaymentMethodPresenter instance) {
    // get() runs on every injection, so whether presenters share one repository depends on the
    // provider's scope.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
