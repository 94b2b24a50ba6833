/*
 * Sets out the two sides of the profile screen: View is what the presenter can ask the screen to
 * show, hide or report, and UserActionsListener is what the screen calls back on the presenter.
 * setUserActionsListener links the two. The default methods pass the view on as an Activity only
 * when the implementer is one, and pass null otherwise.
 */
package com.sylatix.labs.qkr.screen.profile;

import android.app.Activity;

import com.sylatix.labs.qkr.api.data.OrbiscomError;
import com.sylatix.labs.qkr.common.model.LocationModel;
import com.sylatix.labs.qkr.ui.utils.UiDialogUtils;
import com.sylatix.labs.qkr.util.Navigator;
import com.sylatix.labs.qkr.util.Presenter;

public interface ProfileContract {

    interface View extends Presenter.View {
        void setUserActionsListener(UserActionsListener actionsListener);

        void setupToolbar();

        void setPhoto(String thumbnail);

        void resetPhoto();

        void setName(String name);

        void setEmail(String email);

        void setPassword();

        void setPhoneNumber(String phoneNumber);

        void setOptIn(String message, Boolean value);

        void setMpOptIn(String message, Boolean value);

        /**
         * The opt-in callbacks carry no checked state, so the presenter reads the current switch
         * values through these two methods.
         */
        boolean isOfferOptInChecked();

        boolean isMpOptInChecked();

        void hideOptIn();

        void hideMpOptIn();

        void showSnackBar(int messageResId);

        void showSnackBar(String error);

        void showPhoneNumber();

        void hidePhoneNumber();

        LocationModel getLastLocation();

        void showProgress();

        default void navigateToLandingPage() {
            Navigator.INSTANCE.navigateToLandingPage(this instanceof Activity ? (Activity) this : null);
        }

        void showEmailUpdatedMessage();

        void closeScreen();

        void showErrorSnackBar(String msg);

        /** The server wants a newer app: the message says so and offers the store. */
        default void showUpgradeAppDialog(OrbiscomError error) {
            UiDialogUtils.showUpgradeMessage(this instanceof Activity ? (Activity) this : null, error);
        }

        // Default implementations delegated to Presenter.View
        final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress(view);
            }

            public static void showLoginDialog(View view, String username) {
                Presenter.View.DefaultImpls.showLoginDialog(view, username);
            }
        }
    }

    interface UserActionsListener {

        void updatePhoto(String s);

        void onOptInChanged();

        void onMPOptInChanged();
    }
}
