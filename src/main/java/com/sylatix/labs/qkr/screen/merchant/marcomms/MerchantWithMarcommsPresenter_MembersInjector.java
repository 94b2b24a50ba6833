/*
 * Fills the user repository on a MerchantWithMarcommsPresenter through Dagger member injection.
 * The constructor or create stores a repository provider, and each injectMembers call asks that
 * provider for a repository and hands it to the base presenter's injector.
 */
package com.sylatix.labs.qkr.screen.merchant.marcomms;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantWithMarcommsPresenter_MembersInjector implements MembersInjector<MerchantWithMarcommsPresenter> {
    private final Provider<UserRepository> userRepoProvider;

    public MerchantWithMarcommsPresenter_MembersInjector(Provider<UserRepository> userRepoProvider) {
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<MerchantWithMarcommsPresenter> create(Provider<UserRepository> userRepoProvider) {
        return new MerchantWithMarcommsPresenter_MembersInjector(userRepoProvider);
    }

    public void injectMembers(MerchantWithMarcommsPresenter instance) {
        // The provider is asked again on every call, and setting the field is left to the base
        // presenter's injector.
        BaseUserPresenter_MembersInjector.injectUserRepo(instance, this.userRepoProvider.get());
    }
}
