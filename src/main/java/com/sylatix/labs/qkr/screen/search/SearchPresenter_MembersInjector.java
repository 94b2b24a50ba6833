/*
 * Supplies a SearchPresenter's user repository after construction. Each injectMembers call asks
 * the provider for a UserRepository and hands it to the base presenter injector, so the presenter
 * gets whatever instance the provider returns at that moment.
 */
package com.sylatix.labs.qkr.screen.search;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public SearchPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<UserRepository> userRepoProvider) {
    return new SearchPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
