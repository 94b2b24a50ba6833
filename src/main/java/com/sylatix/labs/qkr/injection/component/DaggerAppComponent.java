/*
 * Builds the application's object graph. A builder takes the two configuration modules, then the
 * constructor wires one memoized provider per shared service, each chained to the providers it
 * depends on. The inject methods and the two nested component classes hand those shared instances
 * to the application, view models and presenters. No object is built until a provider's get() is
 * first called, and from then on that provider returns the same instance for as long as this
 * component lives. An instance can only be obtained through builder(), with both modules set
 * before build().
 */
package com.sylatix.labs.qkr.injection.component;

import android.app.Application;
import android.content.Context;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.QkrApplication_MembersInjector;
import com.sylatix.labs.qkr.api.QkrServer;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.base.BaseUserPresenter_MembersInjector;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.injection.module.AppModule;
import com.sylatix.labs.qkr.injection.module.AppModule_ProvideAppContextFactory;
import com.sylatix.labs.qkr.injection.module.AppModule_ProvideApplicationFactory;
import com.sylatix.labs.qkr.injection.module.AppModule_ProvideConfigurationFactory;
import com.sylatix.labs.qkr.injection.module.AppModule_ProvideDatabaseFactory;
import com.sylatix.labs.qkr.injection.module.AppModule_ProvidePartnerAppFactory;
import com.sylatix.labs.qkr.injection.module.AppModule_ProvideQkrApplicationFactory;
import com.sylatix.labs.qkr.injection.module.NetModule;
import com.sylatix.labs.qkr.injection.module.NetModule_ProvideQkrCacheFactory;
import com.sylatix.labs.qkr.injection.module.NetModule_ProvideQkrRemoteFactory;
import com.sylatix.labs.qkr.injection.module.NetModule_ProvideQkrServerFactory;
import com.sylatix.labs.qkr.remote.QkrRemote;
import com.sylatix.labs.qkr.remote.QkrRemoteCountry;
import com.sylatix.labs.qkr.remote.QkrRemoteCountry_Factory;
import com.sylatix.labs.qkr.remote.QkrRemoteMenu;
import com.sylatix.labs.qkr.remote.QkrRemoteMenu_Factory;
import com.sylatix.labs.qkr.remote.QkrRemoteRewards;
import com.sylatix.labs.qkr.remote.QkrRemoteRewards_Factory;
import com.sylatix.labs.qkr.remote.QkrRemoteSession;
import com.sylatix.labs.qkr.remote.QkrRemoteSession_Factory;
import com.sylatix.labs.qkr.remote.QkrRemoteUser;
import com.sylatix.labs.qkr.remote.QkrRemoteUser_Factory;
import com.sylatix.labs.qkr.repository.country.CountryRepository;
import com.sylatix.labs.qkr.repository.country.CountryRepository_Factory;
import com.sylatix.labs.qkr.repository.demoserver.DemoServerRepo;
import com.sylatix.labs.qkr.repository.demoserver.DemoServerRepo_Factory;
import com.sylatix.labs.qkr.repository.menu.MenuRepository;
import com.sylatix.labs.qkr.repository.menu.MenuRepository_Factory;
import com.sylatix.labs.qkr.repository.rewards.RewardsRepository;
import com.sylatix.labs.qkr.repository.rewards.RewardsRepository_Factory;
import com.sylatix.labs.qkr.repository.session.SessionRepository;
import com.sylatix.labs.qkr.repository.session.SessionRepository_Factory;
import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.repository.user.UserRepository_Factory;
import com.sylatix.labs.qkr.repository.user.inbox.InboxMessagesRepository;
import com.sylatix.labs.qkr.repository.user.inbox.InboxMessagesRepository_Factory;
import com.sylatix.labs.qkr.screen.checkout.CheckoutPresenter;
import com.sylatix.labs.qkr.screen.checkout.paymentmethod.PaymentMethodPresenter;
import com.sylatix.labs.qkr.screen.coupon.acquire.AcquireCouponPresenter;
import com.sylatix.labs.qkr.screen.coupon.list.CouponListPresenter;
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintReminderDialog;
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintReminderDialog_MembersInjector;
import com.sylatix.labs.qkr.screen.forgotpassword.secondstep.SecondForgotPasswordPresenter;
import com.sylatix.labs.qkr.screen.forgotpassword.thirdstep.ThirdForgotPasswordPresenter;
import com.sylatix.labs.qkr.screen.home.HomePresenter;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverPresenter;
import com.sylatix.labs.qkr.screen.inbox.InboxAdapter;
import com.sylatix.labs.qkr.screen.inbox.InboxPresenter;
import com.sylatix.labs.qkr.screen.inbox.InboxPresenter_MembersInjector;
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingPresenter;
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillPresenter;
import com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarPresenter;
import com.sylatix.labs.qkr.screen.merchant.school.forms.detail.FormDetailsPresenter;
import com.sylatix.labs.qkr.screen.merchant.school.menu.SchoolDepartmentPresenter;
import com.sylatix.labs.qkr.screen.product.OATProductPresenter;
import com.sylatix.labs.qkr.screen.search.SearchPresenter;
import com.sylatix.labs.qkr.screen.settings.SettingsPresenter;
import com.sylatix.labs.qkr.screen.share.ShareWithFriendsPresenter;
import com.sylatix.labs.qkr.screen.wallet.credithistory.CreditHistoryPresenter;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.service.QkRLib_Factory;
import com.sylatix.labs.qkr.viewmodel.demoserver.DemoServerViewModel;
import com.sylatix.labs.qkr.viewmodel.demoserver.DemoServerViewModel_MembersInjector;
import com.sylatix.labs.qkr.viewmodel.injection.component.ViewModelComponent;
import com.sylatix.labs.qkr.viewmodel.registration.common.RegistrationViewModel;
import com.sylatix.labs.qkr.viewmodel.registration.common.RegistrationViewModel_MembersInjector;
import com.sylatix.labs.qkr.viewmodel.registration.launch.LaunchViewModel;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel;
import com.sylatix.labs.qkr.viewmodel.signup.SignUpViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds every provider as a field so that the inner component classes and the inject methods can
 * all reach the same memoized instances; each field is written once, in initialize, and only read
 * afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideAppContextProvider;

  private Provider<Config> provideConfigurationProvider;

  private Provider<App> providePartnerAppProvider;

  private Provider<QkrApplication> provideQkrApplicationProvider;

  /**
   * Server client shared by the user, menu, session, country and rewards remotes, by QkRLib, and
   * by the QkrRemote provider, so all of them talk through one instance.
   */
  private Provider<QkrServer> provideQkrServerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<QkrDatabase> provideDatabaseProvider;

  private Provider<QkrCache> provideQkrCacheProvider;

  private Provider<QkrRemoteUser> qkrRemoteUserProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  private Provider<QkrRemoteMenu> qkrRemoteMenuProvider;

  private Provider<MenuRepository> menuRepositoryProvider;

  private Provider<QkrRemoteSession> qkrRemoteSessionProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * QkRLib is produced by its factory from eight dependencies; it is never member-injected here,
   * which is why inject(QkRLib) has an empty body.
   */
  private Provider<QkRLib> qkRLibProvider;

  /**
   * Declared before provideQkrRemoteProvider but assigned after it, because the demo server
   * repository's factory needs that provider to already exist.
   */
  private Provider<DemoServerRepo> demoServerRepoProvider;

  private Provider<QkrRemote> provideQkrRemoteProvider;

  private Provider<QkrRemoteCountry> qkrRemoteCountryProvider;

  private Provider<CountryRepository> countryRepositoryProvider;

  private Provider<QkrRemoteRewards> qkrRemoteRewardsProvider;

  private Provider<RewardsRepository> rewardsRepositoryProvider;

  /**
   * Private so that only Builder.build can construct the component, after it has checked that both
   * modules are present.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a hard rule: each factory captures the provider references it is given at
   * create time, so a provider must be assigned before it is passed on. Passing a field that is
   * still null would store null and fail on the first get(). For example, provideQkrServerProvider
   * is set before any remote client factory receives it. No service objects are created here; only
   * provider chains are built.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider wraps the module factory so that the first get() calls it and caches
    // the result, and every later get() from any thread returns that same object.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));
    this.provideConfigurationProvider =
        DoubleCheck.provider(AppModule_ProvideConfigurationFactory.create(builder.appModule));
    this.providePartnerAppProvider =
        DoubleCheck.provider(AppModule_ProvidePartnerAppFactory.create(builder.appModule));
    this.provideQkrApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideQkrApplicationFactory.create(builder.appModule));
    // The server depends only on the QkrApplication provider, so it must come after that provider
    // and before every remote client that uses it.
    this.provideQkrServerProvider =
        DoubleCheck.provider(NetModule_ProvideQkrServerFactory.create(builder.netModule, provideQkrApplicationProvider));
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // The database uses the Application provider assigned just above, not the QkrApplication
    // provider.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDatabaseFactory.create(builder.appModule, provideApplicationProvider));
    // The cache combines the QkrApplication and database providers, and it is the single cache
    // instance handed to every repository below.
    this.provideQkrCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideQkrCacheFactory.create(
                builder.netModule, provideQkrApplicationProvider, provideDatabaseProvider));
    // All five remote client providers follow the same pattern: the application context plus the
    // shared server.
    this.qkrRemoteUserProvider =
        DoubleCheck.provider(QkrRemoteUser_Factory.create(provideAppContextProvider, provideQkrServerProvider));
    // The user repository is the hub of the graph: inbox, menu, country and rewards repositories,
    // QkRLib, the application and most presenters all receive this one instance.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                provideAppContextProvider, provideQkrCacheProvider, qkrRemoteUserProvider));
    // The inbox repository receives both the user repository and the raw user remote, so both must
    // already be assigned at this point.
    this.inboxMessagesRepositoryProvider =
        DoubleCheck.provider(
            InboxMessagesRepository_Factory.create(
                provideAppContextProvider,
                userRepositoryProvider,
                provideQkrCacheProvider,
                qkrRemoteUserProvider));
    this.qkrRemoteMenuProvider =
        DoubleCheck.provider(QkrRemoteMenu_Factory.create(provideAppContextProvider, provideQkrServerProvider));
    this.menuRepositoryProvider =
        DoubleCheck.provider(
            MenuRepository_Factory.create(
                provideAppContextProvider,
                provideQkrCacheProvider,
                userRepositoryProvider,
                qkrRemoteMenuProvider));
    this.qkrRemoteSessionProvider =
        DoubleCheck.provider(QkrRemoteSession_Factory.create(provideAppContextProvider, provideQkrServerProvider));
    this.sessionRepositoryProvider =
        DoubleCheck.provider(
            SessionRepository_Factory.create(
                provideAppContextProvider,
                provideQkrCacheProvider,
                qkrRemoteSessionProvider));
    // Needs eight providers, so it is placed after the session repository, the last of them to be
    // assigned. Its first get() creates any of those dependencies that do not exist yet, in one
    // chain.
    this.qkRLibProvider =
        DoubleCheck.provider(
            QkRLib_Factory.create(
                provideAppContextProvider,
                provideConfigurationProvider,
                providePartnerAppProvider,
                provideQkrServerProvider,
                userRepositoryProvider,
                inboxMessagesRepositoryProvider,
                menuRepositoryProvider,
                sessionRepositoryProvider));
    // The QkrRemote provider is built from the shared server through NetModule; in this component
    // its only consumer is the demo server repository.
    this.provideQkrRemoteProvider =
        DoubleCheck.provider(NetModule_ProvideQkrRemoteFactory.create(builder.netModule, provideQkrServerProvider));
    // The demo server repository uses the general QkrRemote instead of a dedicated remote client
    // like the other repositories.
    this.demoServerRepoProvider =
        DoubleCheck.provider(
            DemoServerRepo_Factory.create(
                provideAppContextProvider, provideQkrCacheProvider, provideQkrRemoteProvider));
    this.qkrRemoteCountryProvider =
        DoubleCheck.provider(
            QkrRemoteCountry_Factory.create(provideAppContextProvider, provideQkrServerProvider));
    // Country and rewards repositories use the same four-part dependency shape: context, user
    // repository, cache, and their own remote client.
    this.countryRepositoryProvider =
        DoubleCheck.provider(
            CountryRepository_Factory.create(
                provideAppContextProvider,
                userRepositoryProvider,
                provideQkrCacheProvider,
                qkrRemoteCountryProvider));
    this.qkrRemoteRewardsProvider =
        DoubleCheck.provider(
            QkrRemoteRewards_Factory.create(provideAppContextProvider, provideQkrServerProvider));
    this.rewardsRepositoryProvider =
        DoubleCheck.provider(
            RewardsRepository_Factory.create(
                provideAppContextProvider,
                userRepositoryProvider,
                provideQkrCacheProvider,
                qkrRemoteRewardsProvider));
  }

  /**
   * Delegates to injectQkrApplication, which sets the application's two injected members from the
   * shared providers.
   */
  @Override
  public void inject(QkrApplication app) {
    injectQkrApplication(app);
  }

  /**
   * A call is accepted but changes nothing, since QkRLib gets everything it needs through its
   * constructor factory.
   */
  @Override
  public void inject(QkRLib qkrLib) {
    // No members to inject.
  }

  /**
   * Each call returns a new, stateless inner object; because it is an inner class, it reads this
   * component's providers, so every view model component hands out the same repository instances.
   */
  @Override
  public ViewModelComponent newViewModelComponent() {
    return new ViewModelComponentImpl();
  }

  /**
   * Like newViewModelComponent, every call creates a fresh inner object that shares this
   * component's singletons rather than owning any of its own.
   */
  @Override
  public AppPresenterComponent newAppPresenterComponent() {
    return new AppPresenterComponentImpl();
  }

  /**
   * Returns the same instance it was given.
   */
  private QkrApplication injectQkrApplication(QkrApplication instance) {
    // Calling get() here can build the whole QkRLib chain (server, cache, database and user,
    // inbox, menu and session repositories) on first use, so the first injection is the most
    // costly call.
    QkrApplication_MembersInjector.injectQkrLib(instance, qkRLibProvider.get());
    // Yields the same user repository object that QkRLib received a line earlier, because the
    // provider is memoized.
    QkrApplication_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects the two modules; each setter can be called any number of times, and the last non-null
   * value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing module; appModule is checked first, so if
     * both are missing, only its name is reported.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a module can never be cleared once it
     * has been set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }

  /**
   * Each inject method forwards to a private helper that sets repository members from the outer
   * component's memoized providers.
   */
  private final class ViewModelComponentImpl implements ViewModelComponent {

    private ViewModelComponentImpl() {}

    @Override
    public void inject(RegistrationViewModel registrationViewmodel) {
      injectRegistrationViewModel(registrationViewmodel);
    }

    @Override
    public void inject(LaunchViewModel launchViewModel) {
      injectLaunchViewModel(launchViewModel);
    }

    @Override
    public void inject(DemoServerViewModel demoServerViewModel) {
      injectDemoServerViewModel(demoServerViewModel);
    }

    @Override
    public void inject(SignUpViewModel signUpViewModel) {
      injectSignUpViewModel(signUpViewModel);
    }

    /**
     * The helper returns its argument unchanged after setting the repository.
     */
    private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel instance) {
      RegistrationViewModel_MembersInjector.injectRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Reuses the registration view model's member injector, so a launch view model gets the same
     * shared UserRepository through the same member.
     */
    private LaunchViewModel injectLaunchViewModel(LaunchViewModel instance) {
      RegistrationViewModel_MembersInjector.injectRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * The first injection here triggers creation of the QkrRemote and demo server repository
     * singletons.
     */
    private DemoServerViewModel injectDemoServerViewModel(DemoServerViewModel instance) {
      DemoServerViewModel_MembersInjector.injectRepo(instance, demoServerRepoProvider.get());
      return instance;
    }

    /**
     * Sets three repositories in turn. Country and rewards both depend on the user repository, so
     * the first get() of either reuses the instance set on the line above.
     */
    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      SignUpViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      SignUpViewModel_MembersInjector.injectCountryRepository(
          instance, countryRepositoryProvider.get());
      SignUpViewModel_MembersInjector.injectRewardsRepository(
          instance, rewardsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Presenters fall into two groups: some methods leave their argument untouched, and the rest set
   * the shared user repository through the base presenter injector.
   */
  private final class AppPresenterComponentImpl implements AppPresenterComponent {

    private AppPresenterComponentImpl() {}

    /**
     * The five empty presenter methods and the adapter method exist so callers can call inject on
     * those types without effect.
     */
    @Override
    public void inject(AcquireCouponPresenter acquireCouponPresenter) {
      // No members to inject.
    }

    /**
     * This is the helper pattern reused for all the screen presenters below, each of which is
     * treated as a BaseUserPresenter.
     */
    @Override
    public void inject(BaseUserPresenter baseUserPresenter) {
      injectBaseUserPresenter(baseUserPresenter);
    }

    @Override
    public void inject(InboxPresenter inboxPresenter) {
      injectInboxPresenter(inboxPresenter);
    }

    @Override
    public void inject(CouponListPresenter couponListPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
      injectSettingsPresenter(settingsPresenter);
    }

    @Override
    public void inject(CreditHistoryPresenter creditHistoryPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(HomeDiscoverPresenter homeDiscoverPresenter) {
      injectHomeDiscoverPresenter(homeDiscoverPresenter);
    }

    @Override
    public void inject(ShareWithFriendsPresenter shareWithFriendsPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(SearchPresenter searchPresenter) {
      injectSearchPresenter(searchPresenter);
    }

    @Override
    public void inject(CheckoutPresenter checkoutPresenter) {
      injectCheckoutPresenter(checkoutPresenter);
    }

    @Override
    public void inject(PaymentMethodPresenter paymentMethodPresenter) {
      injectPaymentMethodPresenter(paymentMethodPresenter);
    }

    @Override
    public void inject(SchoolCalendarPresenter schoolCalendarPresenter) {
      injectSchoolCalendarPresenter(schoolCalendarPresenter);
    }

    @Override
    public void inject(SchoolDepartmentPresenter schoolDepartmentPresenter) {
      injectSchoolDepartmentPresenter(schoolDepartmentPresenter);
    }

    @Override
    public void inject(FormDetailsPresenter formDetailsPresenter) {
      injectFormDetailsPresenter(formDetailsPresenter);
    }

    @Override
    public void inject(MerchantLandingPresenter merchantLandingPresenter) {
      injectMerchantLandingPresenter(merchantLandingPresenter);
    }

    @Override
    public void inject(BillPresenter billPresenter) {
      injectBillPresenter(billPresenter);
    }

    @Override
    public void inject(OATProductPresenter oatProductPresenter) {
      injectOATProductPresenter(oatProductPresenter);
    }

    @Override
    public void inject(HomePresenter homePresenter) {
      injectHomePresenter(homePresenter);
    }

    @Override
    public void inject(SecondForgotPasswordPresenter secondForgotPasswordPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(ThirdForgotPasswordPresenter thirdForgotPasswordPresenter) {
      // No members to inject.
    }

    @Override
    public void inject(FingerprintReminderDialog fingerprintReminderDialog) {
      injectFingerprintReminderDialog(fingerprintReminderDialog);
    }

    @Override
    public void inject(InboxAdapter inboxAdapter) {
      // No members to inject.
    }

    /**
     * Every helper in this class returns the instance it was given.
     */
    private BaseUserPresenter injectBaseUserPresenter(BaseUserPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * The inbox presenter is the only presenter here that receives two members.
     */
    private InboxPresenter injectInboxPresenter(InboxPresenter instance) {
      // Base presenter members are set before the inbox-specific ones; both values come from
      // memoized providers, so the order does not change which objects are used.
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      // The inbox repository itself holds the same user repository set on the line above, since
      // both come from one provider.
      InboxPresenter_MembersInjector.injectInboxRepo(instance, inboxMessagesRepositoryProvider.get());
      return instance;
    }

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private HomeDiscoverPresenter injectHomeDiscoverPresenter(HomeDiscoverPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private CheckoutPresenter injectCheckoutPresenter(CheckoutPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private PaymentMethodPresenter injectPaymentMethodPresenter(PaymentMethodPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private SchoolCalendarPresenter injectSchoolCalendarPresenter(SchoolCalendarPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private SchoolDepartmentPresenter injectSchoolDepartmentPresenter(SchoolDepartmentPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private FormDetailsPresenter injectFormDetailsPresenter(FormDetailsPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private MerchantLandingPresenter injectMerchantLandingPresenter(MerchantLandingPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private BillPresenter injectBillPresenter(BillPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private OATProductPresenter injectOATProductPresenter(OATProductPresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    private HomePresenter injectHomePresenter(HomePresenter instance) {
      BaseUserPresenter_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * The dialog has its own member injector, yet it receives the same UserRepository singleton as
     * the presenters.
     */
    private FingerprintReminderDialog injectFingerprintReminderDialog(FingerprintReminderDialog instance) {
      FingerprintReminderDialog_MembersInjector.injectUserRepo(instance, userRepositoryProvider.get());
      return instance;
    }
  }
}
