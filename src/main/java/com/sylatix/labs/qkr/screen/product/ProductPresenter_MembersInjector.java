/*
 * Gives a ProductPresenter its user repository after construction. The constructor or create
 * stores a Provider, and each injectMembers call takes a value from it and hands it to the base
 * presenter's injector.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductPresenter_MembersInjector
    implements MembersInjector<ProductPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public ProductPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<ProductPresenter> create(
      Provider<UserRepository> userRepoProvider) {
    return new ProductPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    // get is called on every injection, not once in the constructor, so each presenter gets the
    // provider's current value.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
