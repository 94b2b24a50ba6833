/*
 * Registers on the event bus from onCreate until onDestroy and handles three events: the server's
 * reply to a receipts change, a finished sign-in and a dismissed sign-in. Switch changes arrive
 * through the listener methods. While onCreate sets the switches from stored values, settingUp
 * makes those methods return early. A receipts change waits in pendingAutomaticReceipts until a
 * reply or a dismissed sign-in ends it. An expired session keeps it, so it is sent again after
 * signing in, or the switch is set back if sign-in is dismissed.
 */
package com.sylatix.labs.qkr.screen.settings

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.api.response.SetAutomaticEmailReceiptsResponse
import com.sylatix.labs.qkr.base.BaseUserPresenter
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent
import com.sylatix.labs.qkr.common.event.LoginDismissedEvent
import com.sylatix.labs.qkr.service.QkRLib
import com.sylatix.labs.qkr.util.BusProvider
import org.greenrobot.eventbus.Subscribe

/**
 * Presenter of the settings screen. The switches start from the stored choices (automatic
 * receipts from the user's profile when the server sent it). Automatic e-mailed receipts are a
 * server setting: the change is kept only once the server accepted it, otherwise the switch goes
 * back. The other switches are kept on the device; fingerprint needs the password stored, which
 * the screen asks for by signing in again.
 */
class SettingsPresenter(qkrLib: QkRLib, private val mView: SettingsContract.View)
    : BaseUserPresenter(qkrLib, mView), SettingsContract.UserActionsListener {

    /** The automatic-receipts value sent and not answered yet. */
    private var pendingAutomaticReceipts: Boolean? = null
    /** True while the switches are set from the stored choices: those are no user changes. */
    private var settingUp = false

    override fun onCreate() {
        super.onCreate()
        mView.setUserActionsListener(this)
        mView.setupToolbar()
        mView.setAndroidVersion()
        BusProvider.getEventBus().register(this)

        settingUp = true
        // The profile value, when not blank, wins over the device copy. Only "true", in any case,
        // counts as on, so "yes" gives false.
        val fromProfile = userRepo.profile?.automaticEmailReceipts
        val automaticReceipts = if (fromProfile.isNullOrBlank()) mView.isAutomaticReceiptChecked(true)
                                else "true".equals(fromProfile, ignoreCase = true)
        // Rewriting the device copy keeps isAutomaticReceiptChecked(true) equal to the switch,
        // which updateAutomaticReceipts compares against.
        mView.saveAutomaticReceipts(automaticReceipts)
        mView.setAutomaticReceiptChecked(automaticReceipts)
        mView.setPromptPasswordChecked(mView.isPromptPasswordChecked(true))
        mView.setPushNotificationsChecked(mView.isPushNotificationsChecked(true))
        mView.setLocationServicesChecked(mView.isLocationServicesChecked(true))
        mView.setFingerprintChecked(mView.isFingerprintChecked(true))
        // Cleared only after the last setter, so switch reports caused by the setters above return
        // early.
        settingUp = false
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getEventBus().unregister(this)
    }

    override fun updateAutomaticReceipts() {
        if (settingUp) return
        val enabled = mView.isAutomaticReceiptChecked(false)
        // A switch set back after a refusal reports the stored value again: nothing to send.
        if (enabled == mView.isAutomaticReceiptChecked(true) && pendingAutomaticReceipts == null) return
        // A change while another is pending replaces it; the next reply is judged against this
        // newest value.
        pendingAutomaticReceipts = enabled
        mView.showProgress()
        // The answer is awaited as a SetAutomaticEmailReceiptsResponse on the event bus.
        qkrLib.setAutomaticEmailReceipts(enabled)
    }

    override fun handlePromptForPasswordUpdate(isChecked: Boolean) {
        if (settingUp) return
        mView.savePromptForPassword(isChecked)
    }

    override fun updatePushNotifications() {
        if (settingUp) return
        val enabled = mView.isPushNotificationsChecked(false)
        // Saved at once on the device, with no server round trip, unlike receipts.
        mView.savePushNotifications(enabled)
        mView.showPushNotificationsAlert(enabled)
    }

    override fun updateLocationServices() {
        if (settingUp) return
        val enabled = mView.isLocationServicesChecked(false)
        mView.saveLocationServices(enabled)
        mView.showLocationServicesAlert(enabled)
    }

    override fun setFingerPrintStateForAnalytics(isChecked: Boolean) {
        Logger.i("fingerprint sign-in " + if (isChecked) "turned on" else "turned off")
    }

    override fun updateFingerprint() {
        if (settingUp) return
        mView.saveFingerprint(mView.isFingerprintChecked(false))
    }

    override fun deleteAccountClicked() {
        mView.navigateToDeleteAccount()
    }

    @Subscribe
    fun onEvent(r: SetAutomaticEmailReceiptsResponse) {
        // A reply with nothing pending is ignored, e.g. after a refusal or a dismissed sign-in has
        // already cleared it.
        val enabled = pendingAutomaticReceipts ?: return
        mView.dismissProgress()
        val error = r.error
        if (error == null) {
            pendingAutomaticReceipts = null
            // The stored profile is what the screen starts from next time.
            userRepo.profile?.automaticEmailReceipts = enabled.toString()
            mView.saveAutomaticReceipts(enabled)
            mView.showSnackBar(R.string.scr_misc_settings_saved)
        } else if (error.isSessionExpired) {
            mView.showLoginDialog(userRepo.cachedUserName)
        } else {
            // Cleared before the switch is set back, so the change report this causes matches the
            // stored value and nothing is sent.
            pendingAutomaticReceipts = null
            mView.setAutomaticReceiptChecked(!enabled)
            mView.showErrorSnackBar(error.errorText.orEmpty())
        }
    }

    /** After signing in (e.g. to store the password for fingerprint) the switches show what is stored. */
    @Subscribe
    fun onEvent(event: LoginAfterSessionExpiredEvent) {
        // Sends again the receipts change that met the expired session; pending stays set until
        // that reply comes.
        val pending = pendingAutomaticReceipts
        if (pending != null) {
            mView.showProgress()
            qkrLib.setAutomaticEmailReceipts(pending)
        }
        // A fingerprint switch left on is saved now; the switch then shows whatever is stored.
        val fingerprintWanted = mView.isFingerprintChecked(false)
        if (fingerprintWanted) {
            mView.saveFingerprint(true)
        }
        mView.setFingerprintChecked(mView.isFingerprintChecked(true))
    }

    @Subscribe
    fun onEvent(event: LoginDismissedEvent) {
        val pending = pendingAutomaticReceipts
        // A dismissed sign-in gives up the change: pending is cleared first, then the switch goes
        // back, as on a refusal.
        if (pending != null) {
            pendingAutomaticReceipts = null
            mView.setAutomaticReceiptChecked(!pending)
        }
        // A fingerprint switch turned on without signing in returns to the stored choice.
        mView.setFingerprintChecked(mView.isFingerprintChecked(true))
    }
}
