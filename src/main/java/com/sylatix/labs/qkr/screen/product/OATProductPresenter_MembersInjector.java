/*
 * Gives an OATProductPresenter its user repository after it has been built. The constructor or
 * create stores a Provider, and each injectMembers call takes a value from it and passes it to the
 * base presenter's injector.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OATProductPresenter_MembersInjector
    implements MembersInjector<OATProductPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public OATProductPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<OATProductPresenter> create(
      Provider<UserRepository> userRepoProvider) {
    return new OATProductPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(OATProductPresenter instance) {
    // Provider.get runs on every call, so each instance receives whatever the provider returns at
    // that moment.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
