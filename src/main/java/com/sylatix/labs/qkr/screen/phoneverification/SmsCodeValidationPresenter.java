/*
 * Runs SMS code verification for a phone number. It reads the number, country code and entered
 * code from the view and asks the library either to send a code or to check one. The answers
 * arrive as event bus events. On create it registers itself as the view's action listener. It is
 * subscribed to the bus only between onResume and onPause, so it handles responses only while
 * resumed. Each request it sends shows progress, and each response it handles dismisses it.
 */
package com.sylatix.labs.qkr.screen.phoneverification;

import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse;
import com.sylatix.labs.qkr.api.response.ValidateMobileCodeResponse;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import org.greenrobot.eventbus.Subscribe;

public final class SmsCodeValidationPresenter extends Presenter implements SmsCodeValidationContract.UserActionsListener {

    private final SmsCodeValidationContract.View mView;

    public SmsCodeValidationPresenter(QkRLib qkrLib, SmsCodeValidationContract.View view) {
        super(qkrLib, view);
        mView = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setUserActionsListener(this);

        String phoneNumber = mView.getPhoneNumber();

        // The hint is shown only when a number exists. A null or empty number leaves it unchanged.
        if (!StringUtils.INSTANCE.isEmpty(phoneNumber)) {
            mView.setPhoneNumberHint(phoneNumber);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.INSTANCE.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void validateCode() {
        String smsCode = mView.getSmsCode();

        if (!StringUtils.INSTANCE.isEmpty(smsCode)) {
            String phoneNumber = mView.getPhoneNumber();
            String phoneCountryCode = mView.getPhoneCountryCode();

            // Only a non-null number is stripped. The country code is passed as is, even when
            // null.
            if (phoneNumber != null) {
                phoneNumber = Utils.INSTANCE.stripPhoneNumber(phoneCountryCode, phoneNumber);
            }

            // If either value is null, no request is sent and the user sees no message.
            if (phoneCountryCode != null && phoneNumber != null) {
                mView.showProgress();
                getQkrLib().validateMobileCode(phoneCountryCode, phoneNumber, smsCode);
            }
        } else {
            // An empty code never reaches the library. The view shows a validation error instead.
            mView.showCodeValidationError();
        }

    }

    @Override
    public void sendCode() {
        String phoneNumber = mView.getPhoneNumber();
        String phoneCountryCode = mView.getPhoneCountryCode();

        if (phoneNumber != null) {
            phoneNumber = Utils.INSTANCE.stripPhoneNumber(phoneCountryCode, phoneNumber);
        }

        // Same guard as in validateCode. Missing parts send nothing and show nothing.
        if (phoneCountryCode != null && phoneNumber != null) {
            mView.showProgress();
            getQkrLib().sendMobileValidationCode(phoneCountryCode, phoneNumber);
        }
    }

    @Subscribe
    public final void onEvent(SendMobileValidationCodeResponse r) {
        mView.dismissProgress();

        // An error's text takes priority. The success message appears only when the response
        // carries no error.
        if (r.getError() != null) {
            mView.showError(r.getError().getErrorText());
        } else {
            mView.showCodeSentMessage();
        }
    }

    @Subscribe
    public final void onEvent(ValidateMobileCodeResponse r) {
        mView.dismissProgress();

        // On success the activity finishes with the number read from the view, not the stripped
        // form sent to the library. A null number leaves the screen open.
        if (r.getError() == null) {
            String phoneNumber = mView.getPhoneNumber();

            if (phoneNumber != null) {
                mView.finishActivityWithSuccess(phoneNumber);
            }
        } else {
            mView.showError(r.getError().getErrorText());
        }
    }
}
