/*
 * Supplies a SchoolDepartmentPresenter with its user repository. The injector holds a provider,
 * and each injectMembers call fetches a repository from it and passes that to the shared
 * base-presenter setter.
 */
package com.sylatix.labs.qkr.screen.merchant.school.menu;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolDepartmentPresenter_MembersInjector implements MembersInjector<SchoolDepartmentPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  public SchoolDepartmentPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SchoolDepartmentPresenter> create(Provider<UserRepository> userRepoProvider) {
    return new SchoolDepartmentPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(SchoolDepartmentPresenter instance) {
    // The provider is asked again at every injection, so each presenter gets whatever the provider
    // returns at that moment.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
  }
}
