/*
 * Builds and shows the dialogs the screens ask for, and returns without showing anything for a
 * null or finishing activity. Plain alerts go through alert or showErrorDialog on top of
 * AlertDialog.Builder. Fragment dialogs go through fragmentManagerOf and are added under fixed
 * tags, so later calls can find them again to update, reuse or dismiss them; the sign-in,
 * fingerprint and terms dialogs work this way. The progress dialog and the donation sheet are held
 * by weak references, which track one instance at a time without keeping it from being collected.
 * Every public member is JvmStatic for Java callers, and like any dialog code it runs on the main
 * thread.
 */
package com.sylatix.labs.qkr.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.annotation.StringRes
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import com.flipboard.bottomsheet.BottomSheetLayout
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.event.TimeSlotSelectedEvent
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.model.LinkModel
import com.sylatix.labs.qkr.common.model.ReceiptCancelProductsModel
import com.sylatix.labs.qkr.common.model.TimeSlotModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.dialog.CVVDialogFragment
import com.sylatix.labs.qkr.dialog.CardSelectionDialogFragment
import com.sylatix.labs.qkr.dialog.EnterAmountDialog
import com.sylatix.labs.qkr.dialog.donation.AskForDonationDialog
import com.sylatix.labs.qkr.dialog.feedback.AskForFeedbackDialog
import com.sylatix.labs.qkr.dialog.login.LoginDialogFragment
import com.sylatix.labs.qkr.dialog.terms.ConfirmTermsAndPrivacyDialogFragment
import com.sylatix.labs.qkr.dialog.terms.TermsAndConditionsDialog
import com.sylatix.labs.qkr.screen.fingerprint.FingerprintReminderDialog
import com.sylatix.labs.qkr.screen.receipt.cancelproduct.ReceiptCancelProductsDialogFragment
import com.sylatix.labs.qkr.screen.receipt.ReceiptEnterEmailDialog
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Dialogs shown from presenters and screens: the one progress dialog of the app, the sign-in
 * dialog and the error alerts.
 */
object DialogUtils {

    /**
     * Each tag is used both to add a fragment dialog and to find it again, so a tag must be unique
     * and the same in both places.
     */
    private const val LOGIN_DIALOG_TAG = "LoginDialogFragment"
    private const val FINGERPRINT_REMINDER_TAG = "FingerprintReminderDialog"
    private const val TERMS_CONFIRM_TAG = "ConfirmTermsAndPrivacyDialogFragment"
    private const val ENTER_AMOUNT_TAG = "EnterAmountDialog"
    private const val CVV_TAG = "CVVDialogFragment"
    private const val FEEDBACK_TAG = "AskForFeedbackDialog"
    private const val TERMS_TAG = "TermsAndConditionsDialog"
    private const val CARD_SELECTION_TAG = "CardSelectionDialogFragment"
    private const val ENTER_EMAIL_TAG = "ReceiptEnterEmailDialog"
    private const val CANCEL_PRODUCTS_TAG = "ReceiptCancelProductsDialogFragment"

    /**
     * The donation sheet last shown. It is added by container id rather than by tag, so this
     * reference is how cancelAskForDonationsDialog finds it.
     */
    private var donations: WeakReference<AskForDonationDialog>? = null

    // The Java dialogs keep their factories in a static field named Companion, which Kotlin reads
    // only where that field's type is expected (the nested class of the same name wins otherwise).
    private val enterAmountFactory: EnterAmountDialog.Companion get() = EnterAmountDialog.Companion
    private val feedbackFactory: AskForFeedbackDialog.Companion get() = AskForFeedbackDialog.Companion
    private val termsFactory: TermsAndConditionsDialog.Companion get() = TermsAndConditionsDialog.Companion

    /**
     * The dialog last shown by showProgress. It is null after dismissProgress, and get() returns
     * null once the dialog has been collected.
     */
    private var progress: WeakReference<ProgressDialog>? = null

    /**
     * Shows the progress dialog with the given text; a dialog already showing only changes text.
     */
    @JvmStatic
    fun showProgress(activity: Activity?, @StringRes strResId: Int) {
        // A finishing activity cannot host a new window, so the call is dropped.
        if (activity == null || activity.isFinishing) {
            return
        }
        val current = progress?.get()
        // The dialog is reused only when the same activity owns one that is showing. Example:
        // screen A shows "Loading", then B calls with "Saving"; A's dialog is dismissed below and
        // B gets its own.
        if (current != null && current.isShowing && current.ownerActivity === activity) {
            current.setMessage(activity.getString(strResId))
            return
        }
        // Drops any earlier dialog first, so at most one progress dialog is tracked.
        dismissProgress()
        val dialog = ProgressDialog(activity)
        dialog.setOwnerActivity(activity)
        dialog.isIndeterminate = true
        // The back key and outside taps do nothing, so only dismissProgress closes it.
        dialog.setCancelable(false)
        dialog.setMessage(activity.getString(strResId))
        dialog.show()
        // Stored only after show(), so a dialog that failed to show is never tracked.
        progress = WeakReference(dialog)
    }

    @JvmStatic
    fun dismissProgress() {
        val dialog = progress?.get()
        // The reference is cleared before dismissing, so isProgressShowing reports false at once
        // and a second call finds nothing.
        progress = null
        if (dialog != null && dialog.isShowing) {
            val owner = dialog.ownerActivity
            // When the owner is finishing, the dialog is left to close with the owner's window; a
            // dialog with no owner recorded is dismissed directly.
            if (owner == null || !owner.isFinishing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * True only while a tracked dialog still exists and is showing; a dismissed or collected one
     * gives false.
     */
    @JvmStatic
    fun isProgressShowing(): Boolean = progress?.get()?.isShowing == true

    /**
     * Asks the user to sign in again (session expired, or a guest doing a user's action); one
     * dialog at a time.
     */
    @JvmStatic
    fun showLoginDialog(activity: FragmentActivity?, username: String?, enableFingerprint: Boolean, force: Boolean) {
        if (activity == null || activity.isFinishing) {
            return
        }
        val fm = activity.supportFragmentManager
        // Stops if a sign-in dialog is already added under the tag, or if the state is saved,
        // where show() would throw IllegalStateException on commit.
        if (fm.findFragmentByTag(LOGIN_DIALOG_TAG) != null || fm.isStateSaved) {
            return
        }
        LoginDialogFragment.newInstance(username, enableFingerprint, force).show(fm, LOGIN_DIALOG_TAG)
    }

    /**
     * Null when the activity is null or no sign-in dialog is added, which turns the four helpers
     * below into no-ops.
     */
    private fun loginDialog(activity: FragmentActivity?): LoginDialogFragment? =
        activity?.supportFragmentManager?.findFragmentByTag(LOGIN_DIALOG_TAG) as? LoginDialogFragment

    @JvmStatic
    fun dismissLoginDialog(activity: FragmentActivity?) {
        // The state-loss variant also works after onSaveInstanceState, when a plain dismiss would
        // throw.
        loginDialog(activity)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun restartFingerprintAuth(activity: FragmentActivity?) {
        loginDialog(activity)?.startFingerprintAuth()
    }

    @JvmStatic
    fun showFingerprintError(activity: FragmentActivity?, type: Constants.LOGIN_INPUT_TYPE) {
        loginDialog(activity)?.showValidationError(type)
    }

    @JvmStatic
    fun fingerprintResetError(activity: FragmentActivity?, type: Constants.LOGIN_INPUT_TYPE) {
        loginDialog(activity)?.resetErrors(type)
    }

    /**
     * An error while signing in: shown in the sign-in dialog when it is open, else on the screen.
     */
    @JvmStatic
    fun showErrorSnackBar(activity: FragmentActivity?, msg: String) {
        val dialog = loginDialog(activity)
        if (dialog != null) {
            dialog.showErrorSnackBar(msg)
        } else {
            // The snackbar is anchored on the activity's content root; with a null activity
            // nothing is shown.
            activity?.findViewById<android.view.View>(android.R.id.content)?.let {
                SnackbarUtils.showErrorSnackbar(it, msg)
            }
        }
    }

    @JvmStatic
    fun showErrorDialog(context: Context?, msg: String?, listener: DialogInterface.OnClickListener?): AlertDialog? =
        showErrorDialog(context, null, msg, listener)

    @JvmStatic
    fun showErrorDialog(context: Context?, title: String?, msg: String?, listener: DialogInterface.OnClickListener?): AlertDialog? {
        // A non-Activity context is not checked for finishing, only for null.
        if (context == null || (context is Activity && context.isFinishing)) {
            return null
        }
        // A null message falls back to the generic error text, and a null listener becomes one
        // that only dismisses. The dialog is not cancelable, so it closes only through OK.
        val builder = AlertDialog.Builder(context)
            .setMessage(msg ?: context.getString(R.string.core_generic_error))
            .setCancelable(false)
            .setPositiveButton(R.string.core_ok, listener ?: DialogInterface.OnClickListener { d, _ -> d.dismiss() })
        if (title != null) {
            builder.setTitle(title)
        }
        // show() creates and displays the dialog in one step; the return value lets callers
        // dismiss it later.
        return builder.show()
    }

    @JvmStatic
    fun showGenericError(context: Context?, msg: String?): AlertDialog? = showErrorDialog(context, msg, null)

    /**
     * The merchant could not be opened; with showNoProducts because it has nothing to order.
     */
    @JvmStatic
    @JvmOverloads
    fun showOpenMerchantError(activity: Activity?, showNoProducts: Boolean = false): AlertDialog? {
        // Finishing is checked inside showErrorDialog, so only null needs a guard here.
        if (activity == null) {
            return null
        }
        return showErrorDialog(activity, activity.getString(
            if (showNoProducts) R.string.core_merchant_no_products else R.string.core_open_merchant_error), null)
    }

    /**
     * Guards the builders that skip alert and call AlertDialog.Builder directly.
     */
    private fun usable(activity: Activity?): Boolean = activity != null && !activity.isFinishing

    /**
     * Returns null when a fragment dialog cannot be committed: no activity, a finishing activity,
     * or state already saved. Callers then return without showing anything.
     */
    private fun fragmentManagerOf(activity: FragmentActivity?) =
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) null
        else activity.supportFragmentManager

    /**
     * An alert with a message, a positive button and, when given, a negative one; the listener
     * hears both buttons (which = BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    private fun alert(context: Context?, title: CharSequence?, message: CharSequence?,
                      @StringRes positive: Int, @StringRes negative: Int?,
                      listener: DialogInterface.OnClickListener?, cancelable: Boolean = true): AlertDialog? {
        if (context == null || (context is Activity && context.isFinishing)) {
            return null
        }
        // Used for whichever button has no listener of its own, so any button at least closes the
        // dialog.
        val dismiss = DialogInterface.OnClickListener { d, _ -> d.dismiss() }
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positive, listener ?: dismiss)
        // A null title leaves the alert without a title bar.
        if (title != null) {
            builder.setTitle(title)
        }
        // A null negative resource gives an alert with a single button, as the OK-only dialogs
        // below use.
        if (negative != null) {
            builder.setNegativeButton(negative, listener ?: dismiss)
        }
        // cancelable defaults to true; callers passing false make back and outside taps do
        // nothing, so the dialog closes only through a button and the listener always hears the
        // choice.
        return builder.show()
    }

    /**
     * Add card is the positive button and not now the negative; both reach the listener.
     */
    @JvmStatic
    fun showAddCardDialog(activity: Activity?, message: String, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_add_card_title), message, R.string.core_add_card, R.string.core_not_now, listener)

    /** Asks whether the user is at least the given age to buy the product. */
    @JvmStatic
    fun showAgeRestrictionDialog(activity: Activity?, age: Int, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_age_restriction_title),
            activity?.getString(R.string.core_age_restriction_message, age), R.string.core_yes, R.string.core_no, listener, false)

    /** The merchant's own age question, with the age as the title. */
    @JvmStatic
    fun showAgeRestrictionDialog(activity: Activity?, agePromptMessage: String, ageRestricted: Int,
                                 listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_age_restriction_age, ageRestricted), agePromptMessage,
            R.string.core_yes, R.string.core_no, listener, false)

    /** Offers a donation in the screen's bottom sheet; one at a time. */
    @JvmStatic
    fun showAskForDonationsDialog(bottomSheetLayout: BottomSheetLayout, activity: FragmentActivity?) {
        val fm = fragmentManagerOf(activity) ?: return
        // Closes any earlier sheet first, so only one is tracked and on screen.
        cancelAskForDonationsDialog()
        val dialog = AskForDonationDialog()
        // The sheet goes into the container of the given BottomSheetLayout, found by its view id.
        dialog.show(fm, bottomSheetLayout.id)
        donations = WeakReference(dialog)
    }

    @JvmStatic
    fun cancelAskForDonationsDialog() {
        val dialog = donations?.get()
        donations = null
        // Only a sheet still added to a FragmentManager is dismissed; one already gone is simply
        // forgotten.
        if (dialog != null && dialog.isAdded) {
            dialog.dismiss()
        }
    }

    /** Lets the user pick the items of a receipt to cancel; the activity hears the choice. */
    @JvmStatic
    fun showCancelProductsDialog(activity: FragmentActivity?, model: ReceiptCancelProductsModel) {
        // Returns quietly when fragmentManagerOf gives null, so nothing is queued for later.
        val fm = fragmentManagerOf(activity) ?: return
        ReceiptCancelProductsDialogFragment.newInstance(model).show(fm, CANCEL_PRODUCTS_TAG)
    }

    /**
     * A single OK button. Back also closes the dialog, and then the listener is not called.
     */
    @JvmStatic
    fun showCannotRebuyDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_cannot_rebuy), R.string.core_ok, null, listener)

    /** The user's cards in a bottom sheet (the screen's R.id.bottomsheet), the selected one ticked. */
    @JvmStatic
    fun showCardSelectionDialog(activity: FragmentActivity?, @StringRes titleRes: Int, cards: List<CardModel>,
                                masterPassUser: Boolean, selectedCardId: String?) {
        val fm = fragmentManagerOf(activity) ?: return
        val sheet = CardSelectionDialogFragment.newInstance(cards, masterPassUser, selectedCardId)
        // The title is written into the arguments bundle that newInstance created, and is skipped
        // if there is none. activity!! holds because fragmentManagerOf returned non-null only for
        // a non-null activity.
        sheet.arguments?.putString("title", activity!!.getString(titleRes))
        sheet.show(fm, R.id.bottomsheet)
    }

    /**
     * Not cancelable, so the listener always hears OK.
     */
    @JvmStatic
    fun showCardVerificationSuccessDialog(activity: Activity?, msg: String, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_card_verified_title), msg, R.string.core_ok, null, listener, false)

    /** The chosen collection time has passed: pick another (positive) or cancel. */
    @JvmStatic
    fun showCollectionTimeExpiredDialog(activity: Activity?, errorText: String?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, errorText ?: activity?.getString(R.string.core_collection_time_expired),
            R.string.core_update_collection_time, R.string.core_cancel, listener, false)

    /**
     * Both buttons go to the same listener, which tells them apart by which. Back can close the
     * dialog without calling the listener.
     */
    @JvmStatic
    fun showConfirmCancelDialog(activity: Activity?, title: String, content: String, cancelBtnTitle: String,
                                confirmButtonTitle: String, onClickListener: DialogInterface.OnClickListener): AlertDialog? {
        if (!usable(activity)) {
            return null
        }
        // The !! holds because usable has just ruled out null.
        return AlertDialog.Builder(activity!!)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(confirmButtonTitle, onClickListener)
            .setNegativeButton(cancelBtnTitle, onClickListener)
            .show()
    }

    /**
     * Confirm is the positive button and cancel the negative; both reach the listener.
     */
    @JvmStatic
    fun showConfirmSeatMapDialog(activity: Activity?, msg: String, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_confirm_seat_title), msg, R.string.core_confirm, R.string.core_cancel, listener)

    @JvmStatic
    fun showCouponClaimedDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_coupon_claimed), R.string.core_ok, null, listener, false)

    /**
     * A null minimum total is formatted as empty text rather than "null".
     */
    @JvmStatic
    fun showCouponMinCartTotalDialog(activity: Activity?, minCartTotal: String?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_coupon_min_cart_total, minCartTotal ?: ""),
            R.string.core_ok, null, listener, false)

    /** Credits can't pay with this card: go on without them (positive) or change the card (negative). */
    @JvmStatic
    fun showCreditRestrictedDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_credit_restricted), R.string.core_continue,
            R.string.core_change_card, listener, false)

    /** Asks for the security code of the selected card; the activity hears the code. */
    @JvmStatic
    fun showCvvDialog(activity: FragmentActivity?) {
        val fm = fragmentManagerOf(activity) ?: return
        // Only one CVV dialog at a time; a call while one is added does nothing.
        if (fm.findFragmentByTag(CVV_TAG) == null) {
            CVVDialogFragment.newInstance().show(fm, CVV_TAG)
        }
    }

    /**
     * Delete is the positive button and cancel the negative, and the dialog can be cancelled.
     */
    @JvmStatic
    fun showDeleteCardDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_delete_card_title), activity?.getString(R.string.core_delete_card_message),
            R.string.core_delete, R.string.core_cancel, listener)

    /** Asks where to e-mail the receipt, filled in with the user's address. */
    @JvmStatic
    fun showEnterEmailDialog(activity: FragmentActivity?, defaultEmail: String?) {
        val fm = fragmentManagerOf(activity) ?: return
        // Each call adds a dialog under the same tag.
        ReceiptEnterEmailDialog.newInstance(defaultEmail).show(fm, ENTER_EMAIL_TAG)
    }

    /** A date picker starting at this month, for a card's expiry (month and year are read). */
    @JvmStatic
    fun showExpiryDatePickerDialog(context: Context?, listener: DatePickerDialog.OnDateSetListener): DatePickerDialog? {
        if (context == null || (context is Activity && context.isFinishing)) {
            return null
        }
        val now = Calendar.getInstance()
        // Opens on day 1 of the current year and month; Calendar.MONTH is zero-based, which is
        // what DatePickerDialog expects.
        val dialog = DatePickerDialog(context, listener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1)
        // Dates before the present are disabled, so a past expiry cannot be picked. The minimum
        // sits one second before the moment read above, so the present itself stays within range.
        dialog.datePicker.minDate = now.timeInMillis - 1000
        dialog.show()
        return dialog
    }

    @JvmStatic
    fun showFeedbackDialog(activity: FragmentActivity?) {
        val fm = fragmentManagerOf(activity) ?: return
        // Only one feedback dialog at a time; a call while one is added does nothing.
        if (fm.findFragmentByTag(FEEDBACK_TAG) == null) {
            feedbackFactory.newInstance().show(fm, FEEDBACK_TAG)
        }
    }

    @JvmStatic
    fun showFingerprintReminderDialog(activity: FragmentActivity?) {
        val fm = fragmentManagerOf(activity) ?: return
        // Only one reminder at a time; a call while one is added does nothing.
        if (fm.findFragmentByTag(FINGERPRINT_REMINDER_TAG) == null) {
            FingerprintReminderDialog.newInstance().show(fm, FINGERPRINT_REMINDER_TAG)
        }
    }

    /**
     * Changes the open reminder's loading state, and does nothing when no reminder is added under
     * its tag.
     */
    @JvmStatic
    fun setFingerprintReminderLoadingDialog(activity: FragmentActivity?, isLoading: Boolean) {
        (activity?.supportFragmentManager?.findFragmentByTag(FINGERPRINT_REMINDER_TAG) as? FingerprintReminderDialog)
            ?.setLoading(isLoading)
    }

    /**
     * A null title gives an alert with no title bar, and a null text gives one with no message.
     */
    @JvmStatic
    fun showInvalidBeneficiaryAlert(activity: Activity?, title: String?, text: String?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, title, text, R.string.core_ok, null, listener)

    /** Some items of the order can't be bought again: go on to checkout with the rest, or stay. */
    @JvmStatic
    fun showItemsUnavailableDialog(activity: Activity?, products: String, listener: DialogInterface.OnClickListener): AlertDialog? {
        if (!usable(activity)) {
            return null
        }
        // Only continue reaches the listener; cancel just dismisses. products is formatted into
        // the message text.
        return AlertDialog.Builder(activity!!)
            .setTitle(R.string.core_items_unavailable_title)
            .setMessage(activity.getString(R.string.core_items_unavailable, products))
            .setPositiveButton(R.string.core_continue, listener)
            .setNegativeButton(R.string.core_cancel) { d, _ -> d.dismiss() }
            .show()
    }

    /**
     * The terms or the privacy policy changed: the user accepts them again before going on. The
     * second header/footer/links, when given, are shown after the first are accepted.
     */
    @JvmStatic
    @JvmOverloads
    fun showNewTermsAndPrivacyConfirmDialog(activity: FragmentActivity?, header: String?, footer: String?, links: List<LinkModel>?,
                                            gotoHome: Boolean, afterSessionExpired: Boolean, sendSessionEvent: Boolean,
                                            header1: String? = null, footer1: String? = null, links1: List<LinkModel>? = null) {
        // Any terms dialog already open is dismissed first, so the new text replaces it rather
        // than stacking a second one.
        val fm = fragmentManagerOf(activity) ?: return
        (fm.findFragmentByTag(TERMS_CONFIRM_TAG) as? ConfirmTermsAndPrivacyDialogFragment)?.dismissAllowingStateLoss()
        // For Java, JvmOverloads adds an overload without the second header, footer and links,
        // passing null for them.
        ConfirmTermsAndPrivacyDialogFragment.newInstance(header, footer, links, gotoHome, afterSessionExpired,
            sendSessionEvent, header1, footer1, links1).show(fm, TERMS_CONFIRM_TAG)
    }

    /**
     * Changes the open terms dialog's loading state, and does nothing when none is added.
     */
    @JvmStatic
    fun showNewTermsAndPrivacyConfirmDialogLoading(activity: FragmentActivity?, loading: Boolean) {
        (activity?.supportFragmentManager?.findFragmentByTag(TERMS_CONFIRM_TAG) as? ConfirmTermsAndPrivacyDialogFragment)
            ?.setLoading(loading)
    }

    /**
     * Allows state loss, so it also closes the dialog after the activity has saved its state.
     */
    @JvmStatic
    fun dismissLoadingTCDialog(activity: FragmentActivity?) {
        (activity?.supportFragmentManager?.findFragmentByTag(TERMS_CONFIRM_TAG) as? ConfirmTermsAndPrivacyDialogFragment)
            ?.dismissAllowingStateLoss()
    }

    /** Asks for the amount of an option priced by the user, filled in with the last one. */
    @JvmStatic
    fun showOAEnterAmountDialog(activity: FragmentActivity?, optionSetId: String, optionSetOptId: String, currency: String, amount: String?) {
        val fm = fragmentManagerOf(activity) ?: return
        // Each call adds a dialog under the same tag, prefilled with the given amount.
        enterAmountFactory.newInstance(optionSetId, optionSetOptId, currency, amount).show(fm, ENTER_AMOUNT_TAG)
    }

    /** The same with a hint instead of a previous amount (a donation). */
    @JvmStatic
    fun showOAEnterAmountDialog(activity: FragmentActivity?, optionSetId: String, optionSetOptId: String, currency: String, @StringRes hint: Int) {
        val fm = fragmentManagerOf(activity) ?: return
        // The hint resource is passed in place of a previous amount.
        enterAmountFactory.newInstance(optionSetId, optionSetOptId, currency, hint).show(fm, ENTER_AMOUNT_TAG)
    }

    /**
     * With a null activity the message is null, and showErrorDialog returns null before using it.
     */
    @JvmStatic
    fun showOpenCartError(activity: Activity?): AlertDialog? =
        showErrorDialog(activity, activity?.getString(R.string.core_open_cart_error), null)

    @JvmStatic
    fun showOpenMenuError(activity: Activity?): AlertDialog? =
        showErrorDialog(activity, activity?.getString(R.string.core_open_menu_error), null)

    /**
     * A null merchant name is formatted as empty text; this is a single OK dialog.
     */
    @JvmStatic
    fun showOptOutMerchantMarcommsDialog(activity: Activity?, merchantName: String?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_opt_out_marcomms, merchantName ?: ""), R.string.core_ok, null, listener)

    /** Opting out of sharing the national id: confirm (positive) or keep sharing. */
    @JvmStatic
    fun showOptOutNationalIdDialog(activity: Activity?, nationalIdLabel: String?, merchantName: String?,
                                   listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_opt_out_national_id, nationalIdLabel ?: "", merchantName ?: ""),
            R.string.core_opt_out, R.string.core_cancel, listener, false)

    /** The order went to the kitchen: order more (positive) or go back to the table (negative). */
    @JvmStatic
    fun showOrderPlacedDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_order_placed_title), activity?.getString(R.string.core_order_placed),
            R.string.core_order_more, R.string.core_done, listener, false)

    /** Notifications are switched in the system settings: tells the user and offers to open them. */
    @JvmStatic
    fun showPushNotificationsDialog(activity: Activity?, enabled: Boolean): AlertDialog? =
        settingsAlert(activity, if (enabled) R.string.core_push_notifications_on else R.string.core_push_notifications_off)

    @JvmStatic
    fun showUseMyLocationDialog(activity: Activity?, enabled: Boolean): AlertDialog? =
        settingsAlert(activity, if (enabled) R.string.core_location_on else R.string.core_location_off)

    /**
     * Both settings dialogs share this: open settings or cancel, with a fixed listener in place of
     * one supplied by the caller.
     */
    private fun settingsAlert(activity: Activity?, @StringRes message: Int): AlertDialog? =
        alert(activity, null, activity?.getString(message), R.string.core_open_settings, R.string.core_cancel,
            DialogInterface.OnClickListener { d, which ->
                d.dismiss()
                // Only the positive button opens settings, and only if the activity is still
                // usable when the user taps.
                if (which == DialogInterface.BUTTON_POSITIVE && usable(activity)) {
                    // Opens this app's own details page in the system settings, named by a package
                    // URI built from the app's package name.
                    activity!!.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)))
                }
            })

    @JvmStatic
    fun showTermsAndConditionsDialog(activity: FragmentActivity?, termsURL: String) {
        val fm = fragmentManagerOf(activity) ?: return
        // Only one terms dialog at a time; a call while one is added does nothing.
        if (fm.findFragmentByTag(TERMS_TAG) == null) {
            termsFactory.newInstance(termsURL).show(fm, TERMS_TAG)
        }
    }

    /**
     * The collection times to choose from; the one picked goes out on the event bus as a
     * TimeSlotSelectedEvent. A title that is no string resource gives the default title.
     */
    @JvmStatic
    fun showTimeSlotSelectionDialog(activity: Activity?, titleRes: Int, timeSlots: List<TimeSlotModel>): AlertDialog? {
        if (!usable(activity)) {
            return null
        }
        // getResourceTypeName throws NotFoundException for an id that is not a resource, such as
        // 0, and that case counts as not a string.
        val isString = try {
            activity!!.resources.getResourceTypeName(titleRes) == "string"
        } catch (e: android.content.res.Resources.NotFoundException) {
            false
        }
        // Example: passing 0 or a layout id gives the default collection-time title.
        val title = activity!!.getString(if (isString) titleRes else R.string.core_select_collection_time)
        // Each row is "Today" or "Tomorrow" from the slot's isToday flag, then " - " and its
        // display name; a null name leaves just the prefix.
        val names = timeSlots.map { "${activity.getString(if (it.isToday) R.string.today else R.string.tomorrow)} - ${it.displayName ?: ""}" }
            .toTypedArray<CharSequence>()
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(names) { d, which ->
                d.dismiss()
                // which is the index of the tapped row, and it matches timeSlots because names was
                // mapped in the same order.
                BusProvider.getEventBus().post(TimeSlotSelectedEvent(timeSlots[which]))
            }
            .setNegativeButton(R.string.core_cancel) { d, _ -> d.dismiss() }
            .show()
    }

    /**
     * A null message falls back to the generic error text in showErrorDialog.
     */
    @JvmStatic
    fun showUseCouponErrorDialog(activity: Activity?, errorMessage: String?): AlertDialog? =
        showErrorDialog(activity, errorMessage, null)

    /** The phone number must be checked: send a code by SMS (positive) or not now. */
    @JvmStatic
    fun showValidateMobileNumberDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_validate_mobile_title), activity?.getString(R.string.core_validate_mobile),
            R.string.core_send_code, R.string.core_not_now, listener)

    /** This payment needs a verified card: verify it (positive) or choose another (negative). */
    @JvmStatic
    fun showVerifiedCardRequiredDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_verified_card_required), R.string.core_verify_card,
            R.string.core_change_card, listener, false)

    /** The product comes with a form: view it now (positive) or not. */
    @JvmStatic
    fun showViewFormDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, null, activity?.getString(R.string.core_view_form), R.string.core_view, R.string.core_not_now, listener, false)

    /** Paid: see the receipt (positive) or not. */
    @JvmStatic
    fun showViewReceiptDialog(activity: Activity?, listener: DialogInterface.OnClickListener): AlertDialog? =
        alert(activity, activity?.getString(R.string.core_payment_done_title), activity?.getString(R.string.core_view_receipt),
            R.string.core_view_receipt_button, R.string.core_not_now, listener, false)
}
