/*
 * Presenter for the school merchant screen that chooses between a welcome view, when the opened
 * merchant has no beneficiaries, and a main view that is shown with or without forms. It also
 * opens an update-required dialog built from the beneficiaries' messages. onCreate registers with
 * the event bus and reads the opened merchant, closing the screen if it is incomplete, and
 * onDestroy unregisters. The fields welcome and hadForms record what was last shown, so onResume
 * can skip some redraws. Event handlers for login dismissal, cart removal and submitted-forms
 * responses switch tabs or drop the forms part of the main view.
 */
package com.sylatix.labs.qkr.screen.merchant.school;

import com.sylatix.labs.qkr.api.data.FormSubmission;
import com.sylatix.labs.qkr.api.response.GetSubmittedFormsResponse;
import com.sylatix.labs.qkr.common.event.CartUpdatedEvent;
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent;
import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.MerchantHeaderModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.model.mapper.BeneficiaryModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.MerchantHeaderModelUIMapper;
import com.sylatix.labs.qkr.screen.merchant.marcomms.MerchantWithMarcommsPresenter;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;

import java.util.List;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.Subscribe;

public final class MerchantSchoolPresenter extends MerchantWithMarcommsPresenter implements MerchantSchoolContract.UserActionsListener {

    private final MerchantSchoolContract.View mView;
    /**
     * True while the welcome view is the one last shown, so onResume does not show it again.
     */
    private boolean welcome;
    private boolean activityPaused;
    private OpenedMerchant openedMerchant;
    /**
     * Whether the main view was last shown with forms; the submitted-forms handler only acts while
     * it is true.
     */
    private boolean hadForms;
    /**
     * Set when the login dialog is opened from the student profiles tab, so that a later
     * LoginDismissedEvent switches back to the departments tab.
     */
    private boolean studentProfilesTabSelected;

    public MerchantSchoolPresenter(QkRLib qkrLib, MerchantSchoolContract.View view) {
        super(qkrLib, view);
        this.mView = view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BusProvider.INSTANCE.getEventBus().register(this);
        mView.setUserActionsListener(this);
        openedMerchant = getQkrLib().getOpenedMerchant();
        // The header needs the merchant and the outlet's opening info, so missing either one
        // closes the screen and skips all setup.
        if(openedMerchant == null || openedMerchant.getMerchant() == null || openedMerchant.getOutletInfo() == null) {
            mView.closeScreen();
        } else {
            MerchantHeaderModel merchantHeaderModel = MerchantHeaderModelUIMapper.INSTANCE.
                    transform(openedMerchant.getMerchant(), openedMerchant.getOutletInfo().getOpeningInfo());
            if(merchantHeaderModel != null) {
                mView.setUpMerchantHeader(merchantHeaderModel);
            }
            // False keeps the initial display on its default tab.
            selectViewToShow(false);
            displayTooltip();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activityPaused = false;
        // Example: if hadForms is false and forms now exist, the main view is redrawn with forms.
        // If there are no forms, it is redrawn without them every time. If forms were shown and
        // still exist, nothing is redrawn.
        List<BeneficiaryModel> beneficiariesModel = BeneficiaryModelUIMapper.INSTANCE.transform(openedMerchant.getBeneficiaries());
        if(!beneficiariesModel.isEmpty()) {
            welcome = false;
            if(!hadForms && hasForms()) {
                hadForms = true;
                showMainView(beneficiariesModel, true);
            } else if(!hasForms()) {
                hadForms = false;
                showMainView(beneficiariesModel, false);
            }
        } else if(!welcome) {
            welcome = true;
            mView.showWelcomeView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityPaused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onStudentAddedOrDeleted(boolean updateForms) {
        if(updateForms) {
            // Carts are reloaded only when some exist, and form submissions are refreshed before
            // the view is redrawn with the profiles tab opened.
            if (getQkrLib().getAllCarts() != null && !getQkrLib().getAllCarts().isEmpty()) {
                getQkrLib().loadCarts(true);
            }
            openedMerchant.updateFormSubmissions();
        }
        selectViewToShow(true);
    }

    @Override
    public void onUpdateRequiredDialogConfirmed() {
        mView.showStudentProfilesTab();
    }

    @Override
    public void onUpdateRequiredDialogDismissed() {
        mView.closeScreen();
    }

    @Override
    public void onStudentProfilesTabSelected() {
        // The login dialog appears only when the session needs checking. The flag lets dismissing
        // that dialog move the user back to the departments tab.
        if (getQkrLib().needToCheckSession()) {
            this.studentProfilesTabSelected = true;
            mView.showLoginDialog(getUserRepo().getCachedUserName());
        }
    }

    @Override
    public void onMenuTabSelected() {
        // Re-reads the beneficiaries, so the update-required dialog can appear again each time the
        // menu tab is selected.
        checkIfUpdatedStudentsRequired(BeneficiaryModelUIMapper.INSTANCE.transform(openedMerchant.getBeneficiaries()));
    }

    private void selectViewToShow(boolean showProfilesTab) {
        List<BeneficiaryModel> beneficiariesModel = BeneficiaryModelUIMapper.INSTANCE.transform(openedMerchant.getBeneficiaries());
        if(!beneficiariesModel.isEmpty()) {
            welcome = false;
            // Unlike onResume, this recomputes hadForms every time, whatever was shown before.
            hadForms = hasForms();
            showMainView(beneficiariesModel, hadForms);
            if(showProfilesTab) {
                mView.showStudentProfilesTab();
            }
        } else {
            welcome = true;
            mView.showWelcomeView();
        }
    }

    private boolean hasForms() {
        List<FormSubmission> forms = openedMerchant.getFormSubmissions();
        return forms != null && !forms.isEmpty();
    }

    /**
     * Every main-view display also runs the update-required check.
     */
    private void showMainView(List<BeneficiaryModel> beneficiariesModel, Boolean forms) {
        mView.showMainView(forms);
        checkIfUpdatedStudentsRequired(beneficiariesModel);
    }

    @Subscribe
    public final void onEvent(LoginDismissedEvent event) {
        if(studentProfilesTabSelected) {
            studentProfilesTabSelected = false;
            mView.showDepartmentsTab();
        }
    }

    @Subscribe
    public final void onEvent(CartUpdatedEvent event) {
        // Only removals trigger a reload. The result arrives later through the
        // GetSubmittedFormsResponse handler.
        if (event.isRemoved()) {
            String merchantId = openedMerchant.getMerchant().getMerchantId();
            if (merchantId != null) {
                getQkrLib().getSubmittedForms(merchantId);
            }
        }
    }

    @Subscribe
    public final void onEvent(GetSubmittedFormsResponse r) {
        // This only ever hides forms, after a successful response that lists none while forms were
        // shown. It never switches forms back on.
        if (r.getError() == null && hadForms && (r.getFormSubmission() == null || r.getFormSubmission().isEmpty())) {
            hadForms = false;
            mView.showMainView(false);
        }
    }

    /**
     * The product message is used as a format string, with the product name as its argument.
     */
    private void displayTooltip() {
        if (!StringUtils.INSTANCE.isEmpty(mView.getProductName())) {
            mView.showTooltip(String.format(mView.getProductMessage(), mView.getProductName()));
        }
    }

    private void checkIfUpdatedStudentsRequired(List<BeneficiaryModel> beneficiariesModel) {
        String updatesRequired = null;
        // Takes the first non-empty message in list order: the inner break stops at that message,
        // and the outer break stops scanning further beneficiaries once one is found.
        for (BeneficiaryModel beneficiary : beneficiariesModel) {
            if (beneficiary.getUpdatesRequired() != null && !beneficiary.getUpdatesRequired().isEmpty()) {
                for (String msg : beneficiary.getUpdatesRequired()) {
                    if (!StringUtils.INSTANCE.isEmpty(msg)) {
                        updatesRequired = msg;
                        break;
                    }
                }
                if (!StringUtils.INSTANCE.isEmpty(updatesRequired)) {
                    break;
                }
            }
        }
        if (!StringUtils.INSTANCE.isEmpty(updatesRequired)) {
            // Format is "title|description"; a single token is used as the description
            StringTokenizer st = new StringTokenizer(updatesRequired, "|");
            // Example: "Update|Add class" gives the title "Update" and the description "Add
            // class". "Add class" alone gives a null title and that description, and so does "|Add
            // class", since the tokenizer skips empty tokens.
            String title = st.nextToken();
            String description = st.hasMoreTokens() ? st.nextToken() : null;
            if (description == null) {
                description = title;
                title = null;
            }
            mView.showUpdateRequiredDialog(title, description);
        }
    }
}
