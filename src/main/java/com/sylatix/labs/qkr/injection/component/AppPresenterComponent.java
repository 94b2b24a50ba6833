/*
 * Lists the types whose injected members the presenter sub-component can fill. A caller takes the
 * component from AppPresenterInjector and passes itself to the inject overload for its type. Java
 * picks that overload from the argument's compile-time type, so a new presenter needs its own
 * overload here. Objects bound in AppPresenterScope are shared by everything injected through the
 * one registered component.
 */
package com.sylatix.labs.qkr.injection.component;

import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.injection.scope.AppPresenterScope;
import com.sylatix.labs.qkr.screen.checkout.CheckoutPresenter;
import com.sylatix.labs.qkr.screen.checkout.paymentmethod.PaymentMethodPresenter;
import com.sylatix.labs.qkr.screen.coupon.acquire.AcquireCouponPresenter;
import com.sylatix.labs.qkr.screen.coupon.list.CouponListPresenter;
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintReminderDialog;
import com.sylatix.labs.qkr.screen.forgotpassword.secondstep.SecondForgotPasswordPresenter;
import com.sylatix.labs.qkr.screen.forgotpassword.thirdstep.ThirdForgotPasswordPresenter;
import com.sylatix.labs.qkr.screen.home.HomePresenter;
import com.sylatix.labs.qkr.screen.home.discover.HomeDiscoverPresenter;
import com.sylatix.labs.qkr.screen.inbox.InboxAdapter;
import com.sylatix.labs.qkr.screen.inbox.InboxPresenter;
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

/**
 * Sub-component that fills the injected fields of presenters (and the few views) that ask
 * AppPresenterInjector for it.
 */
@AppPresenterScope
public interface AppPresenterComponent {
    void inject(AcquireCouponPresenter acquireCouponPresenter);

    /**
     * Fills only the members declared in BaseUserPresenter and its supertypes. A subclass that
     * reaches this overload, because it has none of its own, keeps its own injected fields empty.
     */
    void inject(BaseUserPresenter baseUserPresenter);

    void inject(InboxPresenter inboxPresenter);

    void inject(CouponListPresenter couponListPresenter);

    void inject(SettingsPresenter settingsPresenter);

    void inject(CreditHistoryPresenter creditHistoryPresenter);

    void inject(HomeDiscoverPresenter homeDiscoverPresenter);

    void inject(ShareWithFriendsPresenter shareWithFriendsPresenter);

    void inject(SearchPresenter searchPresenter);

    void inject(CheckoutPresenter checkoutPresenter);

    void inject(PaymentMethodPresenter paymentMethodPresenter);

    void inject(SchoolCalendarPresenter schoolCalendarPresenter);

    void inject(SchoolDepartmentPresenter schoolDepartmentPresenter);

    void inject(FormDetailsPresenter formDetailsPresenter);

    void inject(MerchantLandingPresenter merchantLandingPresenter);

    void inject(BillPresenter billPresenter);

    void inject(OATProductPresenter oatProductPresenter);

    void inject(HomePresenter homePresenter);

    void inject(SecondForgotPasswordPresenter secondForgotPasswordPresenter);

    void inject(ThirdForgotPasswordPresenter thirdForgotPasswordPresenter);

    /**
     * A dialog, not a presenter, injected through the same component, so it gets the same
     * AppPresenterScope objects as the presenters.
     */
    void inject(FingerprintReminderDialog fingerprintReminderDialog);

    /**
     * An adapter, likewise filled in place once it already exists.
     */
    void inject(InboxAdapter inboxAdapter);
}
