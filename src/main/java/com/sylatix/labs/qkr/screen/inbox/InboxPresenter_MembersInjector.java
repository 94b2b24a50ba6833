/*
 * Lets Dagger fill an inbox presenter's fields after the presenter is constructed. injectMembers
 * takes a user repository and an inbox repository from the two providers and assigns them, passing
 * the user one through the base presenter's injector.
 */
package com.sylatix.labs.qkr.screen.inbox;

import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.repository.user.inbox.InboxMessagesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxPresenter_MembersInjector implements MembersInjector<InboxPresenter> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<InboxMessagesRepository> inboxRepoProvider;

  public InboxPresenter_MembersInjector(Provider<UserRepository> userRepoProvider, Provider<InboxMessagesRepository> inboxRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.inboxRepoProvider = inboxRepoProvider;
  }

  /**
   * Static factory that only wraps the two providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<InboxPresenter> create(Provider<UserRepository> userRepoProvider, Provider<InboxMessagesRepository> inboxRepoProvider) {
    return new InboxPresenter_MembersInjector(userRepoProvider, inboxRepoProvider);
  }

  @Override
  public void injectMembers(InboxPresenter instance) {
    // Both providers are asked on every injectMembers call, so whether the same repository
    // instance comes back depends on how each provider is scoped.
    BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    injectInboxRepo(instance, inboxRepoProvider.get());
  }

  /**
   * Static, so code elsewhere can set the field directly without building this injector; it
   * assigns the value without a null check.
   */
  public static void injectInboxRepo(InboxPresenter instance, InboxMessagesRepository inboxRepo) {
    instance.inboxRepo = inboxRepo;
  }
}
