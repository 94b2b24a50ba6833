/*
 * Assigns a DemoServerRepo to the repo field of a DemoServerViewModel that already exists, taking
 * a value from the provider on each injectMembers call; injectRepo does the same with a repo the
 * caller already holds.
 */
package com.sylatix.labs.qkr.viewmodel.demoserver;

import com.sylatix.labs.qkr.repository.demoserver.DemoServerRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the server repository on a DemoServerViewModel that already exists.
 */
public final class DemoServerViewModel_MembersInjector implements MembersInjector<DemoServerViewModel> {
  private final Provider<DemoServerRepo> repoProvider;

  public DemoServerViewModel_MembersInjector(Provider<DemoServerRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<DemoServerViewModel> create(Provider<DemoServerRepo> repoProvider) {
    return new DemoServerViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(DemoServerViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(DemoServerViewModel instance, DemoServerRepo repo) {
    // Writes the field directly; Kotlin exposes a lateinit property's backing field with the
    // setter's visibility.
    instance.repo = repo;
  }
}
