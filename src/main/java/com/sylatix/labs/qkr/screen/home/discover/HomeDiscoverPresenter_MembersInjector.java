/*
 * Supplies a HomeDiscoverPresenter's user repository after construction. create wraps a provider.
 * Each injectMembers call asks that provider for a UserRepository and passes it to the
 * base-presenter injector, so this class sets no field directly.
 */
package com.sylatix.labs.qkr.screen.home.discover;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDiscoverPresenter_MembersInjector implements MembersInjector<HomeDiscoverPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public HomeDiscoverPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<HomeDiscoverPresenter> create(Provider<UserRepository> userRepoProvider) {
    return new HomeDiscoverPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(HomeDiscoverPresenter instance) {
    // get() runs on every injection, so the provider's scoping decides whether presenters share
    // one repository.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
