/*
 * Fills the three repository fields of an existing SignUpViewModel from providers held since
 * construction. injectMembers asks each provider for one value, in the order user, country,
 * rewards, and passes each value to a static setter that writes the field directly. The static
 * setters can also be called on their own with values that are already built.
 */
package com.sylatix.labs.qkr.viewmodel.signup;

import com.sylatix.labs.qkr.repository.country.CountryRepository;
import com.sylatix.labs.qkr.repository.rewards.RewardsRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  public SignUpViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  /**
   * Static factory that returns the same injector the constructor would build, typed as the Dagger
   * interface.
   */
  public static MembersInjector<SignUpViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider) {
    return new SignUpViewModel_MembersInjector(userRepositoryProvider, countryRepositoryProvider, rewardsRepositoryProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // Each call asks the providers afresh, so whether the repositories are new or shared depends
    // on each provider.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectRewardsRepository(instance, rewardsRepositoryProvider.get());
  }

  public static void injectUserRepository(SignUpViewModel instance, UserRepository userRepository) {
    // Direct field writes compile only because the fields are visible within this package.
    instance.userRepository = userRepository;
  }

  public static void injectCountryRepository(SignUpViewModel instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectRewardsRepository(SignUpViewModel instance,
      RewardsRepository rewardsRepository) {
    instance.rewardsRepository = rewardsRepository;
  }
}
