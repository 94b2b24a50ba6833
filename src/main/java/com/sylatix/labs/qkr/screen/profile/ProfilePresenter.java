/*
 * Drives a profile screen: on create it either asks for a login or fills in the name, email,
 * photo, password row and the country-dependent opt-in and phone rows, and it keeps a recent
 * location for profile updates. User actions such as changing the photo or toggling an opt-in
 * start asynchronous QkRLib calls, and their results come back as event-bus events handled by the
 * onEvent methods. The lastOp field records the pending action, so that unrelated responses can be
 * ignored and, after a login that follows an expired session, the same action can be run again.
 * onCreate registers with the bus before any request is made, and onDestroy unregisters.
 */
package com.sylatix.labs.qkr.screen.profile;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse;
import com.sylatix.labs.qkr.api.response.UpdateImageResponse;
import com.sylatix.labs.qkr.api.response.UpdateProfileResponse;
import com.sylatix.labs.qkr.api.response.UpdateUserLoginResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent;
import com.sylatix.labs.qkr.common.event.ProfileChangedEvent;
import com.sylatix.labs.qkr.common.event.ProfilePhotoChangedEvent;
import com.sylatix.labs.qkr.common.model.CountryModel;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.common.model.RegistrationModel;
import com.sylatix.labs.qkr.common.model.UserProfileModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.LocationModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.UserProfileModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

public final class ProfilePresenter extends BaseUserPresenter implements ProfileContract.UserActionsListener {

    private final ProfileContract.View mView;

    /**
     * Last image data known to be stored; it is put back on the view when an upload fails with an
     * error other than an expired session.
     */
    private String oldImage;
    /**
     * Argument of the last updatePhoto call, kept so it can be sent again after a re-login; null
     * means the photo was deleted.
     */
    private String updatedImage;
    /**
     * Pending operation, set before each request and reset to TBD once its response is handled.
     */
    private LAST_OP lastOp;
    private UserProfileModel userProfileModel;
    /**
     * Location sent with profile updates; null when none is available or the fix is more than a
     * day old.
     */
    private LocationModel mLastLoc;

    enum LAST_OP {
        SETUP_VIEW, UPDATE_PROFILE, UPDATE_PHOTO, GET_COUNTRY, TBD, OPT_IN_QKR, OPT_IN_MP;
    }

    public ProfilePresenter(QkRLib qkrLib, ProfileContract.View mView) {
        super(qkrLib, mView);
        this.mView = mView;
        // Starting at TBD keeps lastOp non-null, which the switch in the session-expired handler
        // relies on.
        this.lastOp = LAST_OP.TBD;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes before any request below so that its response event is not missed.
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setUserActionsListener(this);
        mView.setupToolbar();
        // SETUP_VIEW makes a dismissed login close the screen and a successful login run
        // checkCountry. The location is read in both branches.
        if (getQkrLib().needToCheckSession()) {
            lastOp = LAST_OP.SETUP_VIEW;
            mView.showLoginDialog(getUserRepo().getCachedUserName());
        } else {
            checkCountry();
        }
        getLocation();
    }

    private void getLocation() {
        mLastLoc = mView.getLastLocation();
        if (mLastLoc != null) {
            // 24*60*60*1000 is 86,400,000 ms and fits in an int. A fix whose time falls before
            // this cutoff is dropped; for example, one taken 25 hours ago is discarded.
            long fromDate = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            if (mLastLoc.getTime() < fromDate) {
                mLastLoc = null;
            }
        }
    }

    @Override
    public void onOptInChanged() {
        // A null profile leads to a login request; OPT_IN_QKR makes the session-expired handler
        // call this method again afterwards.
        UserProfile profile = getUserRepo().getProfile();
        if (profile != null) {
            // Boolean.valueOf(String) is true only for "true" in any case, so a null or other
            // stored value counts as false. An update is sent only when the checkbox differs from
            // the stored value.
            boolean qkrOptIn = Boolean.valueOf(profile.getMarCommsOptIn());
            if (qkrOptIn != mView.isOfferOptInChecked()) {
                executeUpdateProfile();
            }
        }
        else {
            lastOp = LAST_OP.OPT_IN_QKR;
            mView.showLoginDialog(getUserRepo().getCachedUserName());
        }
    }

    @Override
    public void onMPOptInChanged() {
        UserProfile profile = getUserRepo().getProfile();
        if (profile != null) {
            // Same rule for the stored marketing consent and the MP checkbox.
            boolean mpOptIn = Boolean.valueOf(profile.getMarketingConsent());
            if (mpOptIn != mView.isMpOptInChecked()) {
                executeUpdateProfile();
            }
        }
        else {
            lastOp = LAST_OP.OPT_IN_MP;
            mView.showLoginDialog(getUserRepo().getCachedUserName());
        }
    }

    //use the cached country if available
    private void checkCountry() {
        // Both branches fill in the profile first, because setupCountryInfo needs
        // userProfileModel. Without a cached country the country is fetched, and the response
        // handler calls setupCountryInfo.
        if (getUserRepo().getUserCountry() != null) {
            setupProfileInfo();
            setupCountryInfo();
        }
        else {
            setupProfileInfo();
            lastOp = LAST_OP.GET_COUNTRY;
            mView.showProgress();
            getQkrLib().getLoggedInUserCountry();
        }
    }

    private void setupCountryInfo() {
        CountryModel country = getUserRepo().getUserCountry();
        // Does nothing when the country, its registration or the profile model is missing, for
        // example when no profile was cached.
        if (country != null && country.getRegistration() != null && userProfileModel != null) {
            RegistrationModel reg = country.getRegistration();
            // The opt-in text comes from the country registration; when it is null or empty, the
            // row is hidden.
            if (reg.getQkrOptIn() != null && !StringUtils.INSTANCE.isEmpty(reg.getQkrOptIn())) {
                String qkrOptIn = reg.getQkrOptIn();
                if (qkrOptIn != null) {
                    mView.setOptIn(qkrOptIn, userProfileModel.getOfferOptInChecked());
                }
            } else {
                mView.hideOptIn();
            }

            // The MP opt-in row is shown only when the country's isMasterPass flag is set and its
            // text is non-empty.
            if (country.isMasterPass() &&
                    reg.getMasterPassOptIn() != null &&
                    !StringUtils.INSTANCE.isEmpty(reg.getMasterPassOptIn())) {
                String mpOptIn = reg.getMasterPassOptIn();
                if (mpOptIn != null) {
                    mView.setMpOptIn(mpOptIn, userProfileModel.getMpOptInChecked());
                }
            } else {
                mView.hideMpOptIn();
            }

            if (country.isValidateMobileNumber() || country.isMasterPass() || userProfileModel.isMasterPassUser()) {
                mView.showPhoneNumber();
                if (userProfileModel.getPhoneNumber() != null) {
                    // For example, country code "1" and number "5550100" give "+1 5550100".
                    String phoneText = String.format("+%s %s", country.getPhoneCountryCode(), userProfileModel.getPhoneNumber());
                    mView.setPhoneNumber(phoneText);
                }
            }
        }
    }

    private void setupProfileInfo() {
        // Without a cached profile nothing is updated, not even the password row, and
        // userProfileModel keeps its previous value.
        if (getUserRepo().getProfile() == null) {
            return;
        }
        userProfileModel = UserProfileModelUIMapper.INSTANCE.transform(getUserRepo().getProfile());
        if (userProfileModel != null) {
            if (!StringUtils.INSTANCE.isEmpty(userProfileModel.getImageData())) {
                oldImage = userProfileModel.getImageData();
                String imageData = userProfileModel.getImageData();
                if (imageData != null) {
                    mView.setPhoto(imageData);
                }
            }
            // Missing parts become empty strings, but the separating space always remains, so a
            // first name of "Jo" alone gives "Jo ".
            String name = String.format("%s %s", (StringUtils.INSTANCE.isEmpty(userProfileModel.getFirstName()) ? "" : userProfileModel.getFirstName()), (StringUtils.INSTANCE.isEmpty(userProfileModel.getLastName()) ? "" : userProfileModel.getLastName()));
            mView.setName(name);
            String email = userProfileModel.getEmail();
            if (email != null) {
                mView.setEmail(email);
            }
        }
        mView.setPassword();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void updatePhoto(String s) {
        lastOp = LAST_OP.UPDATE_PHOTO;
        // Kept so the call can be replayed; null selects the delete call.
        updatedImage = s;
        mView.showProgress();
        if (s != null) {
            getQkrLib().updateProfilePhoto(s);
        } else {
            getQkrLib().deleteProfilePhoto();
        }
    }

    private void executeUpdateProfile() {
        lastOp = LAST_OP.UPDATE_PROFILE;
        // Writes both checkbox states into the cached profile as "true" or "false" and sends that
        // profile. A NullPointerException is thrown if the repository has no profile at any of the
        // three reads.
        UserProfile userProfile = getUserRepo().getProfile();
        if (userProfile == null) {
            throw new NullPointerException();
        }
        userProfile.setMarCommsOptIn(String.valueOf(mView.isOfferOptInChecked()));
        UserProfile userProfile2 = getUserRepo().getProfile();
        if (userProfile2 == null) {
            throw new NullPointerException();
        }
        userProfile2.setMarketingConsent(String.valueOf(mView.isMpOptInChecked()));
        mView.showProgress();
        QkRLib qkrLib = getQkrLib();
        UserProfile userProfile3 = getUserRepo().getProfile();
        if (userProfile3 == null) {
            throw new NullPointerException();
        }
        // The location is converted back to the API form, or null is sent when there is no recent
        // fix.
        qkrLib.updateProfile(userProfile3, mLastLoc != null ? LocationModelUIMapper.INSTANCE.reverseTransform(mLastLoc) : null);
    }

    @Subscribe
    public final void onEvent(UpdateImageResponse response) {
        mView.dismissProgress();
        if (response.getError() != null) {
            mView.resetPhoto();
            if (response.getError().isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
                return;
            }
            mView.showErrorSnackBar(response.getError().getErrorText());

            if(!StringUtils.INSTANCE.isEmpty(oldImage)) {
                mView.setPhoto(oldImage);
            }
        } else {
            // A returned profile with image data is treated as a completed upload; any other
            // success is treated as a deletion.
            if (response.getUserProfile() != null && response.getUserProfile().getImageData() != null) {
                BusProvider.INSTANCE.getEventBus().post(new ProfilePhotoChangedEvent());
                oldImage = response.getUserProfile().getImageData();
                UserProfile userProfile = response.getUserProfile();
                if (userProfile != null) {
                    String imageData = userProfile.getImageData();
                    if (imageData != null) {
                        mView.setPhoto(imageData);
                        mView.showSnackBar(R.string.photo_updated);
                    }
                }
                // The early return skips the deletion handling below.
                lastOp = LAST_OP.TBD;
                return;
            }
            BusProvider.INSTANCE.getEventBus().post(new ProfilePhotoChangedEvent());
            mView.resetPhoto();
            mView.showSnackBar(R.string.photo_deleted);
        }
        lastOp = LAST_OP.TBD;
    }

    @Subscribe
    public final void onEvent(GetUserCountryResponse r) {
        // Ignores country responses this presenter did not request. On an expired session lastOp
        // stays GET_COUNTRY, which the replay switch has no case for; other errors besides an
        // upgrade request only dismiss the progress.
        if (!Intrinsics.areEqual(lastOp, LAST_OP.GET_COUNTRY)) {
            return;
        }
        mView.dismissProgress();
        if (r.getError() == null) {
            setupCountryInfo();
        } else {
            if (r.getError().isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
                return;
            }
            if (r.getError().isUpgradeRequired()) {
                mView.showUpgradeAppDialog(r.getError());
            }
        }
        lastOp = LAST_OP.TBD;
    }

    @Subscribe
    public final void onEvent(UpdateProfileResponse response) {
        // On an expired session lastOp stays UPDATE_PROFILE, so executeUpdateProfile runs again
        // after the login.
        if (!Intrinsics.areEqual(lastOp, LAST_OP.UPDATE_PROFILE)) {
            return;
        }
        mView.dismissProgress();
        if (response.getError() != null) {
            if (response.getError().isSessionExpired()) {
                mView.showLoginDialog(getUserRepo().getCachedUserName());
                return;
            }
            mView.showErrorSnackBar(response.getError().getErrorText());
        } else {
            mView.showSnackBar(R.string.profile_update_success);
        }
        lastOp = LAST_OP.TBD;
    }

    @Subscribe
    public final void onEvent(LoginDismissedEvent event) {
        // The screen closes only when the login was needed to open it; any other pending operation
        // is dropped.
        if (Intrinsics.areEqual(lastOp, LAST_OP.SETUP_VIEW)) {
            mView.closeScreen();
        }
        lastOp = LAST_OP.TBD;
    }

    @Subscribe
    public final void onEvent(LoginAfterSessionExpiredEvent event) {
        if (event != null) {
            // Re-runs the pending action; TBD and GET_COUNTRY match no case. lastOp is not reset
            // here, since each replayed method sets or keeps it itself.
            switch (lastOp) {
                case UPDATE_PROFILE:
                    executeUpdateProfile();
                    break;
                case UPDATE_PHOTO:
                    updatePhoto(updatedImage);
                    break;
                case SETUP_VIEW:
                    checkCountry();
                    break;
                case OPT_IN_MP:
                    onMPOptInChanged();
                    break;
                case OPT_IN_QKR:
                    onOptInChanged();
                    break;
            }
        }
    }

    @Subscribe
    public final void onEvent(UpdateUserLoginResponse response) {
        // Does not check lastOp; a successful response with a non-empty external user id is shown
        // as the new email.
        if (response.getError() == null) {
            if (!StringUtils.INSTANCE.isEmpty(response.getExtUserId())) {
                String extUserId = response.getExtUserId();
                if (extUserId == null) {
                    throw new NullPointerException();
                }
                mView.setEmail(extUserId);
                mView.showEmailUpdatedMessage();
            }
        }
    }

    @Subscribe
    public final void onEvent(ProfileChangedEvent event) {
        // Rebuilds the view from the cached profile and country without any network call.
        setupProfileInfo();
        setupCountryInfo();
        mView.showSnackBar(R.string.profile_update_success);
    }
}
