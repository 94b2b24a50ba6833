/*
 * Fills a HomePresenter's inherited user repository field after construction, taking a value from
 * the stored provider on each injectMembers call; create builds the same injector as the
 * constructor.
 */
package com.sylatix.labs.qkr.screen.home;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
    private final Provider<UserRepository> userRepoProvider;

    public HomePresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<HomePresenter> create(Provider<UserRepository> userRepoProvider) {
        return new HomePresenter_MembersInjector(userRepoProvider);
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // The field belongs to the base presenter, so the base injector's helper sets it.
        BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    }
}
