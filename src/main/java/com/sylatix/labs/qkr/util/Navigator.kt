/*
 * Turns navigation requests from screens into started activities. Each method builds an Intent,
 * either directly or through the target activity's getCallingIntent-style factory, and hands it to
 * the caller's startActivity or startActivityForResult. Result-returning screens are started with
 * a request code that is either a literal, a constant taken from the target activity, or one
 * supplied by the caller, and the calling screen must match that code in its own onActivityResult
 * to receive the outcome. Overloads that take an ActivityOptionsCompat pass its bundle as start
 * options, so the caller controls the transition. The object holds no state, so calls are
 * independent and may come in any order.
 */
package com.sylatix.labs.qkr.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.sylatix.labs.qkr.common.model.BeneficiaryModel
import com.sylatix.labs.qkr.common.model.CardModel
import com.sylatix.labs.qkr.common.model.CardVerificationModel
import com.sylatix.labs.qkr.common.model.CartItemModel
import com.sylatix.labs.qkr.common.model.CartUserModel
import com.sylatix.labs.qkr.common.model.CouponModel
import com.sylatix.labs.qkr.common.model.DayModel
import com.sylatix.labs.qkr.common.model.FormViewMode
import com.sylatix.labs.qkr.common.model.LocationModel
import com.sylatix.labs.qkr.common.model.MerchantMarcommsModel
import com.sylatix.labs.qkr.common.model.MyCreditOfferModel
import com.sylatix.labs.qkr.common.model.NationalIdConsentInfoModel
import com.sylatix.labs.qkr.common.model.PaymentConfirmedModel
import com.sylatix.labs.qkr.common.model.PaymentDataModel
import com.sylatix.labs.qkr.common.model.ReceiptModel
import com.sylatix.labs.qkr.common.utils.Constants
import com.sylatix.labs.qkr.screen.card.ManageCardsActivity
import com.sylatix.labs.qkr.screen.card.verification.VerifyBankStatementActivity
import com.sylatix.labs.qkr.screen.card.verification.VerifyCardActivity
import com.sylatix.labs.qkr.screen.card.web.AddOrEditCardsWebActivity
import com.sylatix.labs.qkr.screen.charity.donate.CharityActivity
import com.sylatix.labs.qkr.screen.charity.list.CharityMerchantsActivity
import com.sylatix.labs.qkr.screen.checkout.CheckoutActivity
import com.sylatix.labs.qkr.screen.checkout.paymentconfirmed.PaymentConfirmedActivity
import com.sylatix.labs.qkr.screen.checkout.paymentmethod.PaymentMethodActivity
import com.sylatix.labs.qkr.screen.contact.ContactUsActivity
import com.sylatix.labs.qkr.screen.coupon.acquire.AcquireCouponActivity
import com.sylatix.labs.qkr.screen.coupon.list.CouponListActivity
import com.sylatix.labs.qkr.screen.coupon.singleview.SingleCouponActivity
import com.sylatix.labs.qkr.screen.coupon.use.UseCouponActivity
import com.sylatix.labs.qkr.screen.coupon.use.locsel.CouponLocationSelActivity
import com.sylatix.labs.qkr.screen.coupon.use.prodsel.CouponProductSelActivity
import com.sylatix.labs.qkr.screen.credit.AvailableCreditsActivity
import com.sylatix.labs.qkr.screen.feedbackresponse.FeedbackResponseActivity
import com.sylatix.labs.qkr.screen.forgotpassword.ForgotPasswordActivity
import com.sylatix.labs.qkr.screen.home.HomeActivity
import com.sylatix.labs.qkr.screen.inbox.InboxActivity
import com.sylatix.labs.qkr.screen.legal.LegalActivity
import com.sylatix.labs.qkr.screen.map.MapActivity
import com.sylatix.labs.qkr.screen.merchant.consent.NationalIdConsentScreenActivity
import com.sylatix.labs.qkr.screen.merchant.info.MerchantInfoActivity
import com.sylatix.labs.qkr.screen.merchant.landing.MerchantLandingActivity
import com.sylatix.labs.qkr.screen.merchant.marketing.MarketingCommunicationsActivity
import com.sylatix.labs.qkr.screen.merchant.oa.menu.OAMenuActivity
import com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity
import com.sylatix.labs.qkr.screen.merchant.pat.bill.split.SplitBillActivity
import com.sylatix.labs.qkr.screen.merchant.pat.friends.PATFriendsActivity
import com.sylatix.labs.qkr.screen.merchant.pat.oat.OATMenuActivity
import com.sylatix.labs.qkr.screen.merchant.school.MerchantSchoolActivity
import com.sylatix.labs.qkr.screen.merchant.school.addprofile.SchoolAddProfileActivity
import com.sylatix.labs.qkr.screen.merchant.school.calendar.SchoolCalendarActivity
import com.sylatix.labs.qkr.screen.merchant.school.forms.detail.FormDetailsActivity
import com.sylatix.labs.qkr.screen.merchant.school.forms.detail.sign.CaptureSignatureActivity
import com.sylatix.labs.qkr.screen.merchant.school.menu.SchoolMenuActivity
import com.sylatix.labs.qkr.screen.merchant.seat.MerchantSeatActivity
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.DorvoMexMapActivity
import com.sylatix.labs.qkr.screen.merchant.seat.dorvomex.MerchantSeatDorvoMexMapActivity
import com.sylatix.labs.qkr.screen.phoneverification.SmsCodeValidationActivity
import com.sylatix.labs.qkr.screen.product.ProductActivity
import com.sylatix.labs.qkr.screen.product.imageviewer.ImageViewerActivity
import com.sylatix.labs.qkr.screen.profile.ProfileActivity
import com.sylatix.labs.qkr.screen.profile.delete.DeleteAccountActivity
import com.sylatix.labs.qkr.screen.profile.name.ChangeNameActivity
import com.sylatix.labs.qkr.screen.profile.password.ChangePasswordActivity
import com.sylatix.labs.qkr.screen.profile.phone.ChangePhoneActivity
import com.sylatix.labs.qkr.screen.profile.username.ChangeEmailActivity
import com.sylatix.labs.qkr.screen.receipt.ReceiptActivity
import com.sylatix.labs.qkr.screen.receipt.list.MyReceiptsActivity
import com.sylatix.labs.qkr.screen.scan.ScanQRCodeActivity
import com.sylatix.labs.qkr.screen.search.SearchActivity
import com.sylatix.labs.qkr.screen.settings.SettingsActivity
import com.sylatix.labs.qkr.screen.share.ShareWithFriendsActivity
import com.sylatix.labs.qkr.screen.wallet.creditdetails.CreditDetailsActivity
import com.sylatix.labs.qkr.screen.wallet.credithistory.CreditHistoryActivity
import com.sylatix.labs.qkr.screen.wallet.myoffers.MyOffersActivity
import com.sylatix.labs.qkr.screen.web.WebViewActivity
import com.sylatix.labs.qkr.screen.whatsnew.AnnounceMarketPlaceActivity
import com.sylatix.labs.qkr.screen.whatsnew.WhatsNewActivity
import com.sylatix.labs.qkr.screen.whatsnew.promotions.MerchantPromoActivity
import com.sylatix.labs.qkr.ui.registration.launch.LaunchActivity
import io.card.payment.CardIOActivity

/**
 * A Kotlin object, so there is a single instance with no fields. Screens call its methods directly
 * as Navigator.method(...) without creating or passing it around.
 */
object Navigator {

    /**
     * Builds the intent directly rather than through a factory. The start call is made through a
     * safe call on the activity.
     */
    fun navigateToLandingPage(activity: Activity?) {
        val intent = Intent(activity, LaunchActivity::class.java)
        // CLEAR_TOP removes any activities above an existing LaunchActivity in the task before it
        // is shown. NEW_TASK starts it as the root of a task when none holds it yet.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }

    /**
     * The clearTasks flag is only forwarded; HomeActivity's factory decides how it changes the
     * back stack.
     */
    fun navigateToHome(activity: Activity?, clearTasks: Boolean) {
        activity?.startActivity(HomeActivity.getCallingIntent(activity, clearTasks))
    }

    /**
     * Differs from navigateToHome only in passing the message to a separate HomeActivity factory,
     * so Home can be given text to show after a code was redeemed.
     */
    fun navigateToHomeRewards(activity: Activity?, message: String, clearTasks: Boolean) {
        activity?.startActivity(HomeActivity.getCallingIntentAfterRedeemingCode(activity, message, clearTasks))
    }

    fun goToForgotPassword(activity: Activity?) {
        activity?.startActivity(ForgotPasswordActivity.getCallingIntent(activity))
    }

    /**
     * Overload of the method above that also hands the known username to ForgotPasswordActivity's
     * factory.
     */
    fun goToForgotPassword(activity: Activity?, username: String) {
        activity?.startActivity(ForgotPasswordActivity.getCallingIntent(activity, username))
    }

    /**
     * Takes a plain Context rather than an Activity. The title may be null, while the url must be
     * present.
     */
    fun navigateToWebView(context: Context?, title: String?, url: String) {
        context?.startActivity(WebViewActivity.getCallingIntent(context, title, url))
    }

    /**
     * Opens the card.io camera scanner and waits for a result under the caller's requestCode. The
     * extras skip the confirmation screen and the card.io logo, turn off manual entry, and require
     * an expiry date but neither CVV nor postal code. Because the activity is non-null, there is
     * no safe call here.
     */
    fun navigateToScanCard(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, CardIOActivity::class.java)
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
        intent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
        intent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
        intent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)

        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Every add-card entry point in this object uses request code 3300. A result handler can
     * therefore tell an add apart from an edit (3400) by code, but not which add variant was used.
     */
    fun navigateToAddCard(activity: Activity?) {
        activity?.startActivityForResult(AddOrEditCardsWebActivity.getCallingIntent(activity), 3300)
    }

    /**
     * Same web screen and the same code 3300 as navigateToAddCard, but built through the
     * registration factory.
     */
    fun navigateToAddCardFromRegistration(activity: Activity?) {
        activity
                ?.startActivityForResult(
                        AddOrEditCardsWebActivity.getCallingIntentFromRegistration(activity),
                        3300)
    }

    /**
     * The payment data model may be null. It is forwarded to the checkout variant of the add-card
     * factory, still under code 3300.
     */
    fun navigateToAddCardFromCheckout(activity: Activity?, model: PaymentDataModel?) {
        activity
                ?.startActivityForResult(
                        AddOrEditCardsWebActivity.getCallingIntentFromCheckout(activity, model), 3300)
    }

    /**
     * Editing uses request code 3400, so callers can tell an edit result apart from the 3300 add
     * results. isFromCheckout and the card being edited go to the update factory.
     */
    fun navigateToEditCard(activity: Activity?, isFromCheckout: Boolean, cardModel: CardModel) {
        activity
                ?.startActivityForResult(AddOrEditCardsWebActivity.getCallingIntentToUpdate(activity, isFromCheckout, cardModel), 3400)
    }

    /**
     * A fourth add-card variant that also reports back under 3300.
     */
    fun navigateToAddCardForVerification(activity: Activity?) {
        activity
                ?.startActivityForResult(
                        AddOrEditCardsWebActivity.getCallingIntentForVerification(activity), 3300)
    }

    /**
     * Builds a plain explicit intent with no extras.
     */
    fun navigateToManageCards(activity: Activity?) {
        val intent = Intent(activity, ManageCardsActivity::class.java)
        activity?.startActivity(intent)
    }

    fun navigateToMyOffers(activity: Activity?) {
        val intent = Intent(activity, MyOffersActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * forceRefresh is only passed through to InboxActivity's factory.
     */
    fun navigateToInbox(activity: Activity?, forceRefresh: Boolean) {
        activity?.startActivity(InboxActivity.getCallingIntent(activity, forceRefresh))
    }

    /**
     * Opens the system location settings screen through an implicit action, not a screen of this
     * app.
     */
    fun goToLocationSettings(context: Context?) {
        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // The resolveActivity check skips the launch when no installed app handles the action,
        // because startActivity would otherwise throw ActivityNotFoundException. A null context
        // also leads to nothing being started.
        if (context != null && locationIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(locationIntent)
        }
    }

    fun navigateToProfile(activity: Activity?) {
        val intent = Intent(activity, ProfileActivity::class.java)
        activity?.startActivity(intent)
    }

    fun navigateToChangePassword(activity: Activity?) {
        val intent = Intent(activity, ChangePasswordActivity::class.java)
        activity?.startActivity(intent)
    }

    fun navigateToChangeEmail(activity: Activity?) {
        val intent = Intent(activity, ChangeEmailActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * The intent is built before the safe call, and enableFingerprint is only forwarded to
     * SettingsActivity's factory.
     */
    fun navigateToSettings(activity: Activity?, enableFingerprint: Boolean) {
        val callingIntent = SettingsActivity.getCallingIntent(activity, enableFingerprint)
        activity?.startActivity(callingIntent)
    }

    fun navigateToSearch(activity: Activity?) {
        activity?.startActivity(SearchActivity.getCallingIntent(activity))
    }

    /**
     * featureToShow may be null. It is forwarded to MerchantLandingActivity so that screen can
     * pick what to display.
     */
    fun navigateToMerchantLanding(activity: Activity?, featureToShow: String?) {
        activity?.startActivity(MerchantLandingActivity.getCallingIntent(activity, featureToShow))
    }

    /**
     * Same intent as the overload above, but options.toBundle() is passed as the start options so
     * the transition comes from the caller.
     */
    fun navigateToMerchantLanding(activity: Activity?, featureToShow: String?, options: ActivityOptionsCompat) {
        activity?.startActivity(MerchantLandingActivity.getCallingIntent(activity, featureToShow), options.toBundle())
    }

    fun navigateToOAMenu(activity: Activity?) {
        activity?.startActivity(OAMenuActivity.getCallingIntent(activity))
    }

    /**
     * Passes a product name to the OAMenuActivity factory in addition to the activity.
     */
    fun navigateToOAMenuWithProduct(activity: Activity?, productName: String) {
        activity?.startActivity(OAMenuActivity.getCallingIntent(activity, productName))
    }

    /**
     * Transition-options overload of navigateToOAMenu, without a product name.
     */
    fun navigateToOAMenu(activity: Activity?, options: ActivityOptionsCompat) {
        activity?.startActivity(OAMenuActivity.getCallingIntent(activity), options.toBundle())
    }

    /**
     * Both the beneficiary and the day may be null and are forwarded unchanged.
     */
    fun navigateToSchoolMenu(activity: Activity?, beneficiary: BeneficiaryModel?, date: DayModel?) {
        activity?.startActivity(SchoolMenuActivity.getCallingIntent(activity, beneficiary, date))
    }

    fun navigateToSchoolCalendar(activity: Activity?) {
        activity?.startActivity(SchoolCalendarActivity.getCallingIntent(activity))
    }

    /**
     * Opens ProductActivity under request code 101, so the caller receives its result under that
     * code.
     */
    fun navigateToOAProduct(activity: Activity?, merchantId: String, merchantName: String, productGroupId: String,
                            locatedScanId: String) {
        activity?.startActivityForResult(ProductActivity.getCallingIntent(activity, merchantId, merchantName,
                productGroupId, locatedScanId), 101)
    }

    /**
     * Same as the overload above, including code 101, plus transition options.
     */
    fun navigateToOAProduct(activity: Activity?, options: ActivityOptionsCompat, merchantId: String,
                            merchantName: String, productGroupId: String, locatedScanId: String) {
        activity?.startActivityForResult(ProductActivity.getCallingIntent(activity, merchantId, merchantName,
                productGroupId, locatedScanId), 101, options.toBundle())
    }

    /**
     * Update mode for an existing cart item, using code 6666. navigateToUpdateSchoolProductPage
     * reuses 6666, so a handler sees both update flows under one code.
     */
    fun navigateToUpdateProductPage(activity: Activity?, cartItemId: String, merchantName: String,
                                    totalTaxAmountProvided: Boolean) {
        activity?.startActivityForResult(ProductActivity.getCallingIntentForUpdate(activity, cartItemId, merchantName,
                totalTaxAmountProvided), 6666)
    }

    /**
     * The school product flow uses 6667. The selected beneficiary id and date are nullable strings
     * forwarded to the factory.
     */
    fun navigateToSchoolProductPage(activity: Activity?, merchantId: String, merchantName: String,
                                    productGroupId: String, locatedScanId: String, selectedBeneficiaryId: String?, selectedDate: String?) {
        activity?.startActivityForResult(ProductActivity.getCallingIntentWithBeneficiary(activity, merchantId,
                merchantName, productGroupId, locatedScanId, selectedBeneficiaryId, selectedDate),
                6667)
    }

    /**
     * Transition-options overload of the school product page, still under 6667.
     */
    fun navigateToSchoolProductPage(activity: Activity?, options: ActivityOptionsCompat, merchantId: String, merchantName: String,
                                    productGroupId: String, locatedScanId: String, selectedBeneficiaryId: String?, selectedDate: String?) {
        activity?.startActivityForResult(ProductActivity.getCallingIntentWithBeneficiary(activity, merchantId,
                merchantName, productGroupId, locatedScanId, selectedBeneficiaryId, selectedDate),
                6667, options.toBundle())
    }

    /**
     * Shares request code 6666 with navigateToUpdateProductPage, but uses the beneficiary-aware
     * update factory.
     */
    fun navigateToUpdateSchoolProductPage(activity: Activity?, cartItemId: String, merchantName: String) {
        activity?.startActivityForResult(ProductActivity.getCallingIntentWithBeneficiaryForUpdate(activity,
                cartItemId, merchantName), 6666)
    }

    /**
     * OAT product flow under code 7778, the same code navigateToOATMenu uses.
     */
    fun navigateToOATProduct(activity: Activity?, merchantName: String, merchantLocId: String) {
        activity?.startActivityForResult(ProductActivity.getCallingIntentForOAT(activity, merchantName, merchantLocId),
                7778)
    }

    /**
     * Transition-options overload of navigateToOATProduct, also under 7778.
     */
    fun navigateToOATProduct(activity: Activity?, options: ActivityOptionsCompat, merchantName: String,
                             merchantLocId: String) {
        activity?.startActivityForResult(ProductActivity.getCallingIntentForOAT(activity, merchantName,
                merchantLocId), 7778, options.toBundle())
    }

    /**
     * Coupon product variant of ProductActivity, with request code 1001.
     */
    fun navigateToCouponProduct(activity: Activity?, merchantName: String) {
        activity?.startActivityForResult(
                ProductActivity.getCallingIntentForCouponProduct(activity, merchantName), 1001)
    }

    /**
     * Uses 7778 like navigateToOATProduct, so results from OATMenuActivity and the OAT product
     * page arrive under the same code.
     */
    fun navigateToOATMenu(activity: Activity?, cartId: String, featureType: String?) {
        activity?.startActivityForResult(OATMenuActivity.getCallingIntent(activity, cartId, featureType), 7778)
    }

    fun navigateToMerchantSeat(activity: Activity?) {
        activity?.startActivity(MerchantSeatActivity.getCallingIntent(activity))
    }

    /**
     * Same as the overload above, with transition options.
     */
    fun navigateToMerchantSeat(activity: Activity?, options: ActivityOptionsCompat) {
        activity?.startActivity(MerchantSeatActivity.getCallingIntent(activity), options.toBundle())
    }

    /**
     * Starts the seat map screen without waiting for a result.
     */
    fun navigateToMerchantSeatMap(activity: Activity?) {
        activity?.startActivity(MerchantSeatDorvoMexMapActivity.getCallingIntent(activity))
    }

    /**
     * Transition-options overload of navigateToMerchantSeatMap.
     */
    fun navigateToMerchantSeatMap(activity: Activity?, options: ActivityOptionsCompat) {
        activity?.startActivity(MerchantSeatDorvoMexMapActivity.getCallingIntent(activity), options.toBundle())
    }

    /**
     * Every location argument is nullable, and the coordinates are boxed Double values, so the map
     * factory can tell a missing start point from a real coordinate. The request code comes from
     * the caller.
     */
    fun navigateToDorvoMexMapActivity(activity: Activity?,
                                       venueId: String?,
                                       buildingId: String?,
                                       floorId: String?,
                                       startMapLat: Double?,
                                       startMapLng: Double?,
                                       searchFilter: String?,
                                       requestCode: Int) {
        // Started for a result on the activity, so the outcome goes to that activity's
        // onActivityResult.
        activity?.startActivityForResult(DorvoMexMapActivity.getCallingIntent(activity,
                venueId,
                buildingId,
                floorId,
                startMapLat,
                startMapLng,
                searchFilter), requestCode)
    }

    /**
     * Fragment overload of the map launcher. Nothing happens if the fragment is null.
     */
    fun navigateToDorvoMexMapActivity(fragment: Fragment?,
                                       venueId: String?,
                                       buildingId: String?,
                                       floorId: String?,
                                       startMapLat: Double?,
                                       startMapLng: Double?,
                                       searchFilter: String?,
                                       requestCode: Int) {
        fragment?.apply {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this must be called while the fragment is attached.
            val activity = requireActivity()
            // Inside apply this resolves to the fragment's own startActivityForResult, so the
            // result is sent to the fragment's onActivityResult. The support library only accepts
            // request codes that fit in the lower 16 bits on this path.
            startActivityForResult(DorvoMexMapActivity.getCallingIntent(activity,
                    venueId,
                    buildingId,
                    floorId,
                    startMapLat,
                    startMapLng,
                    searchFilter), requestCode)
        }
    }

    /**
     * The bill screen uses literal code 7777, next to 7778 for the OAT screens. Table number and
     * feature type are required strings here.
     */
    fun navigateToMerchantPATBill(activity: Activity?, tableNumber: String, featureType: String) {
        activity?.startActivityForResult(BillActivity.getCallingIntent(activity, tableNumber, featureType), 7777)
    }

    /**
     * The request code is a constant owned by PATFriendsActivity, so the caller and the target
     * share one definition.
     */
    fun navigateToMerchantPATBillFriends(activity: Activity?, featureType: String) {
        activity?.startActivityForResult(PATFriendsActivity.getCallingIntent(activity, featureType),
                PATFriendsActivity.PAT_BILL_FRIENDS_REQUEST_CODE)
    }

    /**
     * Splitting a whole bill and splitting one item both use code 8877, so a handler sees them
     * under one code. The amount is passed as a string of minor units, for example "1250" for
     * 12.50 in a two-decimal currency.
     */
    fun navigateToSplitBill(activity: Activity?, tableNumber: String?, featureType: String?, splitBill: Boolean,
                            cartId: String, currency: String?, amountMinorUnits: String?, splitBillFriends: List<CartUserModel>) {
        activity?.startActivityForResult(SplitBillActivity.getCallingIntentForSplitBill(activity, tableNumber,
                featureType, splitBill, cartId, currency, amountMinorUnits, splitBillFriends), 8877)
    }

    /**
     * The item variant of the split screen: it passes the single cart item and the list of friends
     * instead of a cart id and amount, still under 8877.
     */
    fun navigateToSplitCostOfItem(activity: Activity?, tableNumber: String?, featureType: String?,
                                  cartItemModel: CartItemModel, splitBillFriends: List<CartUserModel>) {
        activity?.startActivityForResult(SplitBillActivity.getCallingIntentForSplitItem(activity, tableNumber,
                featureType, cartItemModel, splitBillFriends), 8877)
    }

    fun navigateToMerchantSchool(activity: Activity?) {
        activity?.startActivity(MerchantSchoolActivity.getCallingIntent(activity))
    }

    /**
     * Forwards a product name to the same MerchantSchoolActivity factory family.
     */
    fun navigateToMerchantSchoolWithProduct(activity: Activity?, productName: String) {
        activity?.startActivity(MerchantSchoolActivity.getCallingIntent(activity, productName))
    }

    /**
     * Transition-options overload of navigateToMerchantSchool.
     */
    fun navigateToMerchantSchool(activity: Activity?, options: ActivityOptionsCompat) {
        activity?.startActivity(MerchantSchoolActivity.getCallingIntent(activity), options.toBundle())
    }

    fun navigateToMerchantInfo(activity: Activity?) {
        activity?.startActivity(MerchantInfoActivity.getCallingIntent(activity))
    }

    /**
     * Builds the map intent directly, putting three extras under keys from Constants. Null title,
     * marker title or location are stored as null extras, so MapActivity must accept missing
     * values.
     */
    fun navigateToMapPage(activity: Activity?, title: String?, locationModel: LocationModel?, markerTitle: String?) {
        val intent = Intent(activity, MapActivity::class.java)
        intent.putExtra(Constants.INTENT_EXTRA_TITLE, title)
        intent.putExtra(Constants.INTENT_EXTRA_MARKER_TITLE, markerTitle)
        // This putExtra overload needs LocationModel to be Parcelable or Serializable, because
        // Intent extras only carry such objects.
        intent.putExtra(Constants.INTENT_EXTRA_LOCATION, locationModel)
        activity?.startActivity(intent)
    }

    /**
     * ACTION_DIAL opens a dialer with the number filled in and leaves placing the call to the
     * user.
     */
    fun handlePhoneIntent(activity: Activity?, phoneNumber: String) {
        activity?.apply {
            val intent = Intent(Intent.ACTION_DIAL)
            // The number is put after "tel:" without any encoding; for example "12345" becomes the
            // URI tel:12345.
            intent.data = Uri.parse("tel:$phoneNumber")

            // Same guard as in goToLocationSettings: when no app can dial, the request is silently
            // dropped instead of throwing.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Loads a receipt by transaction id. The two booleans are forwarded to control the
     * post-payment button and whether the task is cleared.
     */
    fun navigateToReceipt(activity: Activity?, transactionId: String, isNotShowingButtonAfterPay: Boolean, clearTask: Boolean) {
        activity?.startActivity(ReceiptActivity.getCallingIntent(activity, transactionId, isNotShowingButtonAfterPay, clearTask))
    }

    /**
     * Overload that hands a full ReceiptModel instead of an id.
     */
    fun navigateToReceipt(activity: Activity?, receiptModel: ReceiptModel) {
        activity?.startActivity(ReceiptActivity.getCallingIntent(activity, receiptModel))
    }

    fun navigateToMyReceipts(activity: Activity?) {
        activity?.startActivity(MyReceiptsActivity.getCallingIntent(activity))
    }

    /**
     * Adding a profile uses code 5500, and updating through the same activity uses 5600. The
     * caller tells the two outcomes apart only by code.
     */
    fun navigateToSchoolAddProfile(activity: Activity?) {
        activity?.startActivityForResult(SchoolAddProfileActivity.getCallingIntent(activity),
                5500)
    }

    /**
     * Passing the student to update selects the edit path of SchoolAddProfileActivity's factory.
     */
    fun navigateToSchoolUpdateProfile(activity: Activity?, studentToUpdate: BeneficiaryModel) {
        activity?.startActivityForResult(SchoolAddProfileActivity.getCallingIntent(activity, studentToUpdate),
                5600)
    }

    fun navigateToCheckout(activity: Activity?, cartId: String) {
        activity?.startActivity(CheckoutActivity.getCallingIntent(activity, cartId))
    }

    /**
     * Typed for FragmentActivity rather than Activity, matching what PaymentMethodActivity's
     * factory accepts.
     */
    fun navigateToPaymentMethodSelection(activity: FragmentActivity?, paymentDataModel: PaymentDataModel) {
        activity?.startActivity(PaymentMethodActivity.getCallingIntent(activity, paymentDataModel))
    }

    fun navigateToPaymentConfirmed(activity: Activity?, paymentConfirmedModel: PaymentConfirmedModel) {
        activity?.startActivity(PaymentConfirmedActivity.getCallingIntent(activity, paymentConfirmedModel))
    }

    fun navigateToLegalPage(activity: Activity?) {
        val intent = Intent(activity, LegalActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * All three coupon-acquisition launchers take the request code from the caller. This one ties
     * the screen to a cart.
     */
    fun navigateToAcquireOfferPageFromCheckout(activity: Activity?, cartId: String, requestCode: Int) {
        activity?.startActivityForResult(
                AcquireCouponActivity.getCallingIntentForCheckout(activity, cartId), requestCode)
    }

    /**
     * Promo-code entry with no code supplied yet.
     */
    fun navigateToAcquireOfferPage(activity: Activity?, requestCode: Int) {
        activity?.startActivityForResult(
                AcquireCouponActivity.getCallingIntentForPromoCode(activity), requestCode)
    }

    /**
     * Same promo-code factory overload, but with a code filled in ahead of time.
     */
    fun navigateToAcquireOfferPageWithCode(activity: Activity?, code: String, requestCode: Int) {
        activity?.startActivityForResult(
                AcquireCouponActivity.getCallingIntentForPromoCode(activity, code), requestCode)
    }

    /**
     * No startActivity appears here: the object returned by ScanQRCodeActivity's factory starts
     * the scan itself through initiateScan(). The activity is non-null.
     */
    fun navigateToScanQRCodePage(activity: Activity) {
        ScanQRCodeActivity.getCallingIntent(activity).initiateScan()
    }

    /**
     * Takes a FragmentActivity, like navigateToPaymentMethodSelection.
     */
    fun navigateToContactUsPage(activity: FragmentActivity?) {
        activity?.startActivity(ContactUsActivity.getCallingIntent(activity))
    }

    fun navigateToCreditDetails(activity: Activity?, model: MyCreditOfferModel) {
        activity?.startActivity(CreditDetailsActivity.getCallingIntent(activity, model))
    }

    /**
     * The three single-coupon launchers differ only in the factory used: from offers, from
     * checkout (which adds a cart id) and from the thank-you screen.
     */
    fun navigateToSingleCouponFromOffers(activity: Activity?, couponModel: CouponModel, scanned: Boolean) {
        activity?.startActivity(SingleCouponActivity.getCallingIntentForOffers(activity, couponModel, scanned))
    }

    fun navigateToSingleCouponFromCheckout(activity: Activity?, couponModel: CouponModel, scanned: Boolean, cartId: String) {
        activity?.startActivity(SingleCouponActivity.getCallingIntentForCheckout(activity, couponModel, scanned, cartId))
    }

    fun navigateToSingleCouponFromThankYou(activity: Activity?, couponModel: CouponModel) {
        activity?.startActivity(SingleCouponActivity.getCallingIntentForThankYou(activity, couponModel))
    }

    /**
     * The coupon list for a cart reports back under the caller's request code.
     */
    fun navigateToCouponList(activity: Activity?, cartId: String, requestCode: Int) {
        activity?.startActivityForResult(CouponListActivity.getCallingIntent(activity, cartId), requestCode)
    }

    /**
     * The two use-coupon launchers start the screen without a result, through a checkout factory
     * and an offers factory.
     */
    fun navigateToUseCouponFromCheckout(activity: Activity?) {
        activity?.startActivity(UseCouponActivity.getCallingIntentForCheckout(activity))
    }

    fun navigateToUseCouponFromOffers(activity: Activity?) {
        activity?.startActivity(UseCouponActivity.getCallingIntentForOffers(activity))
    }

    fun navigateToCouponLocationSel(activity: Activity?) {
        activity?.startActivity(CouponLocationSelActivity.getCallingIntent(activity))
    }

    fun navigateToCouponProductSel(activity: Activity?) {
        activity?.startActivity(CouponProductSelActivity.getCallingIntent(activity))
    }

    /**
     * The request code is a constant on MarketingCommunicationsActivity. The overload below uses
     * the same code but passes no model.
     */
    fun showMarketingCommunications(activity: Activity?, merchantMarcommsModel: MerchantMarcommsModel) {
        activity?.startActivityForResult(MarketingCommunicationsActivity.getCallingIntent(activity,
                merchantMarcommsModel), MarketingCommunicationsActivity.MARCOMM_REQUEST_CODE)
    }

    fun showMarketingCommunications(activity: Activity?) {
        activity?.startActivityForResult(MarketingCommunicationsActivity.getCallingIntent(activity),
                MarketingCommunicationsActivity.MARCOMM_REQUEST_CODE)
    }

    /**
     * Consent results come back under NATID_REQUEST_CODE, which is defined on the consent
     * activity.
     */
    fun showNationalIdConsentScreen(activity: Activity?, nationalIdConsentInfoModel: NationalIdConsentInfoModel) {
        activity?.startActivityForResult(NationalIdConsentScreenActivity.getCallingIntent(activity,
                nationalIdConsentInfoModel), NationalIdConsentScreenActivity.NATID_REQUEST_CODE)
    }

    /**
     * The signature capture screen reports back under code 1010.
     */
    fun navigateToSignForm(activity: Activity?, merchantName: String, formName: String) {
        activity?.startActivityForResult(CaptureSignatureActivity.getCallingIntent(activity, merchantName,
                formName), 1010)
    }

    /**
     * Form details use code 10888. Every literal request code in this object is below 65536, which
     * matters when the caller is a support FragmentActivity, because it rejects codes outside the
     * lower 16 bits.
     */
    fun navigateToFormDetails(activity: Activity?, merchantName: String, formName: String, beneficiaryId: String,
                              url: String, mode: FormViewMode, signatureRequired: Boolean, consentRequired: Boolean) {
        activity?.startActivityForResult(FormDetailsActivity.getCallingIntent(activity, merchantName, formName,
                beneficiaryId, url, mode, signatureRequired, consentRequired), 10888)
    }

    /**
     * The share screen is told whether it was reached during registration, and the caller picks
     * the request code.
     */
    fun navigateToShareCodePage(activity: Activity?, isFromRegistration: Boolean, requestCode: Int) {
        activity?.startActivityForResult(ShareWithFriendsActivity.getCallingIntent(activity, isFromRegistration),
                requestCode)
    }

    fun navigateToCreditHistory(activity: Activity?) {
        activity?.startActivity(CreditHistoryActivity.getCallingIntent(activity))
    }

    fun navigateToDeleteAccount(activity: Activity?) {
        activity?.startActivity(DeleteAccountActivity.getCallingIntent(activity))
    }

    /**
     * isFromSignUp defaults to false, so callers outside the sign-up flow can leave it out. The
     * request code comes from the caller.
     */
    fun navigateToSmsCodeValidation(activity: Activity?, phoneCountryCode: String,
                                    phoneNumber: String, requestCode: Int, isFromSignUp: Boolean = false) {
        activity?.startActivityForResult(SmsCodeValidationActivity.getCallingIntent(activity, phoneCountryCode,
                phoneNumber, isFromSignUp), requestCode)
    }

    /**
     * The two profile-edit launchers build plain explicit intents with no extras.
     */
    fun navigateToChangeName(activity: Activity?) {
        val intent = Intent(activity, ChangeNameActivity::class.java)
        activity?.startActivity(intent)
    }

    fun navigateToChangePhoneNumber(activity: Activity?) {
        val intent = Intent(activity, ChangePhoneActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * Available credits for a cart report back under literal code 4532.
     */
    fun navigateToAvailableCredits(activity: Activity?, cartId: String) {
        activity?.startActivityForResult(AvailableCreditsActivity.getCallingIntent(activity, cartId),
                4532)
    }

    /**
     * The selected card id may be null. The result code is owned by VerifyCardActivity.
     */
    fun navigateToVerifyCard(activity: Activity?, selectedCardId: String?) {
        activity?.startActivityForResult(VerifyCardActivity.getCallingIntent(activity, selectedCardId),
                VerifyCardActivity.VC_REQUEST_CODE)
    }

    /**
     * Bank-statement verification carries the verification model and reports under
     * VerifyBankStatementActivity's own code.
     */
    fun navigateToVerifyBankStatement(activity: Activity?, cardVerificationModel: CardVerificationModel) {
        activity?.startActivityForResult(VerifyBankStatementActivity.getCallingIntent(activity, cardVerificationModel),
                VerifyBankStatementActivity.VBS_REQUEST_CODE)
    }

    /**
     * Opens the charity merchant list, while navigateToCharityPage below opens the donate screen.
     * Neither waits for a result.
     */
    fun navigateToDonationsPage(activity: Activity?) {
        activity?.startActivity(CharityMerchantsActivity.getCallingIntent(activity))
    }

    fun navigateToCharityPage(activity: Activity?) {
        activity?.startActivity(CharityActivity.getCallingIntent(activity))
    }

    fun navigateToWhatsNewPage(activity: Activity?) {
        activity?.startActivity(WhatsNewActivity.getCallingIntent(activity))
    }

    fun navigateToFeedbackResponsePage(activity: Activity?) {
        // The factory is reached through a companion or nested object named Factory on
        // FeedbackResponseActivity rather than directly on the class.
        activity?.startActivity(FeedbackResponseActivity.Factory.getCallingIntent(activity))
    }

    fun navigateToAnnounceMarketPlacePage(activity: Activity?) {
        activity?.startActivity(AnnounceMarketPlaceActivity.getCallingIntent(activity))
    }

    fun navigateToProductsGallery(activity: Activity?) {
        // Spelling out Companion reaches the same companion factory that a plain
        // ImageViewerActivity.getCallingIntent call would.
        activity?.startActivity(ImageViewerActivity.Companion.getCallingIntent(activity))
    }

    /**
     * The promo screen reports back under PROMO_SCREEN_REQUEST_CODE, a constant defined on
     * MerchantPromoActivity.
     */
    fun navigateToMerchantPromoScreen(activity: Activity?, merchantName: String, merchantId: String) {
        activity?.startActivityForResult(MerchantPromoActivity.getCallingIntent(activity, merchantName, merchantId),
                MerchantPromoActivity.PROMO_SCREEN_REQUEST_CODE)
    }
}
