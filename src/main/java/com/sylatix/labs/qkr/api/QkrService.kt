/*
 * Declares the server's operations for Retrofit, which builds the implementation from these
 * annotations when QkrServerImpl creates the service. A method only builds a Call; nothing is sent
 * until the call is executed, and Retrofit lets a Call run once, so a retry needs a clone or a new
 * call. Paths have no leading slash, so they resolve under the base URL instead of replacing its
 * path. A RequestBody parameter bypasses the converter, so each body goes out exactly as the
 * caller built it, media type included.
 */
package com.sylatix.labs.qkr.api

import com.sylatix.labs.qkr.api.response.AddBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.AddCardResponse
import com.sylatix.labs.qkr.api.response.AddProductToMenuFavoritesResponse
import com.sylatix.labs.qkr.api.response.AddProductsToPosOrderResponse
import com.sylatix.labs.qkr.api.response.AddToCartResponse
import com.sylatix.labs.qkr.api.response.CancelOrderResponse
import com.sylatix.labs.qkr.api.response.CheckEmailResponse
import com.sylatix.labs.qkr.api.response.CloseAccountResponse
import com.sylatix.labs.qkr.api.response.CopyOrderedItemsToCartResponse
import com.sylatix.labs.qkr.api.response.DeleteCardResponse
import com.sylatix.labs.qkr.api.response.DeleteProductFromUserMenuFavoritesResponse
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse
import com.sylatix.labs.qkr.api.response.ForgotPasswordResponse
import com.sylatix.labs.qkr.api.response.GetActivityFeedResponse
import com.sylatix.labs.qkr.api.response.GetBeneficiaryCustomFieldsResponse
import com.sylatix.labs.qkr.api.response.GetCardsResponse
import com.sylatix.labs.qkr.api.response.GetCartCreditSummaryForUserResponse
import com.sylatix.labs.qkr.api.response.GetCheckInDetailsResponse
import com.sylatix.labs.qkr.api.response.GetCodeDetailsResponse
import com.sylatix.labs.qkr.api.response.GetContactUsDetailsResponse
import com.sylatix.labs.qkr.api.response.GetCouponResponse
import com.sylatix.labs.qkr.api.response.GetCouponTermsResponse
import com.sylatix.labs.qkr.api.response.GetCouponsResponse
import com.sylatix.labs.qkr.api.response.GetCreditSummaryForUserResponse
import com.sylatix.labs.qkr.api.response.GetDorvoMexInfoResponse
import com.sylatix.labs.qkr.api.response.GetFeaturedMerchantsResponse
import com.sylatix.labs.qkr.api.response.GetFullOutletInfoResponse
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse
import com.sylatix.labs.qkr.api.response.GetMenuResponse
import com.sylatix.labs.qkr.api.response.GetMerchantInfoResponse
import com.sylatix.labs.qkr.api.response.GetMerchantSettingsResponse
import com.sylatix.labs.qkr.api.response.GetNationalIdConsentInfoResponse
import com.sylatix.labs.qkr.api.response.GetNearbyMerchantsResponse
import com.sylatix.labs.qkr.api.response.GetOrderAheadTimeSlotsResponse
import com.sylatix.labs.qkr.api.response.GetOrderCalendarResponse
import com.sylatix.labs.qkr.api.response.GetOutletInfoResponse
import com.sylatix.labs.qkr.api.response.GetParticipatingLocationsForPerkResponse
import com.sylatix.labs.qkr.api.response.GetPreviousTransactionMerchantResponse
import com.sylatix.labs.qkr.api.response.GetProductResponse
import com.sylatix.labs.qkr.api.response.GetProfileResponse
import com.sylatix.labs.qkr.api.response.GetPublicKeyResponse
import com.sylatix.labs.qkr.api.response.GetRewardSchemesResponse
import com.sylatix.labs.qkr.api.response.GetSchoolInfoResponse
import com.sylatix.labs.qkr.api.response.GetSeatInfoResponse
import com.sylatix.labs.qkr.api.response.GetSessionStatusResponse
import com.sylatix.labs.qkr.api.response.GetSubmittedFormsResponse
import com.sylatix.labs.qkr.api.response.GetSubscriptionsResponse
import com.sylatix.labs.qkr.api.response.GetTableCartResponse
import com.sylatix.labs.qkr.api.response.GetTransactionDetailResponse
import com.sylatix.labs.qkr.api.response.GetTransactionsResponse
import com.sylatix.labs.qkr.api.response.GetUserCartResponse
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse
import com.sylatix.labs.qkr.api.response.GetUserCouponDetailsResponse
import com.sylatix.labs.qkr.api.response.GetUserInboxMessagesResponse
import com.sylatix.labs.qkr.api.response.GetUserMenuFavoritesResponse
import com.sylatix.labs.qkr.api.response.GetUserOutletInfoListResponse
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse
import com.sylatix.labs.qkr.api.response.InitiateCardVerificationForUserResponse
import com.sylatix.labs.qkr.api.response.LeaveTableCartResponse
import com.sylatix.labs.qkr.api.response.LoginResponse
import com.sylatix.labs.qkr.api.response.LogoutResponse
import com.sylatix.labs.qkr.api.response.MigrationResponse
import com.sylatix.labs.qkr.api.response.NationalIdConsentResponse
import com.sylatix.labs.qkr.api.response.OrbiscomResponse
import com.sylatix.labs.qkr.api.response.ReBuyTransactionResponse
import com.sylatix.labs.qkr.api.response.RegisterUserResponse
import com.sylatix.labs.qkr.api.response.RemoveBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.RemoveCartResponse
import com.sylatix.labs.qkr.api.response.RemoveCouponFromCartBundleResponse
import com.sylatix.labs.qkr.api.response.RemoveCouponResponse
import com.sylatix.labs.qkr.api.response.RemoveCreditsFromCartResponse
import com.sylatix.labs.qkr.api.response.ResendOtpResponse
import com.sylatix.labs.qkr.api.response.SaveCouponResponse
import com.sylatix.labs.qkr.api.response.SearchResponse
import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse
import com.sylatix.labs.qkr.api.response.SendReceiptEmailResponse
import com.sylatix.labs.qkr.api.response.SetAutomaticEmailReceiptsResponse
import com.sylatix.labs.qkr.api.response.SetCreditsForCartResponse
import com.sylatix.labs.qkr.api.response.SetUserOrderAheadTimeSlotForOutletResponse
import com.sylatix.labs.qkr.api.response.SetUserSeatForOutletResponse
import com.sylatix.labs.qkr.api.response.SplitCartItemResponse
import com.sylatix.labs.qkr.api.response.SplitCartResponse
import com.sylatix.labs.qkr.api.response.UpdateBeneficiaryResponse
import com.sylatix.labs.qkr.api.response.UpdateCartItemResponse
import com.sylatix.labs.qkr.api.response.UpdateCardResponse
import com.sylatix.labs.qkr.api.response.UpdateImageResponse
import com.sylatix.labs.qkr.api.response.UpdateMarcommOptionsResponse
import com.sylatix.labs.qkr.api.response.UpdatePasswordResponse
import com.sylatix.labs.qkr.api.response.UpdateProfileResponse
import com.sylatix.labs.qkr.api.response.UpdateUserInboxMessageResponse
import com.sylatix.labs.qkr.api.response.UpdateUserLoginResponse
import com.sylatix.labs.qkr.api.response.UseCouponBundleResponse
import com.sylatix.labs.qkr.api.response.ValidateMobileCodeResponse
import com.sylatix.labs.qkr.api.response.VerifyCardForUserResponse
import com.sylatix.labs.qkr.api.response.VerifyOtpResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The server's operations, one method each, as the modules call them.
 *
 * URL scheme: every operation is its own path directly under the services URL, named exactly as
 * the method here: `POST <servicesUrl>/<operation>` (e.g. `POST .../login`, `POST .../getCards`)
 * with the request's XML document as the body (`application/xml; charset=utf-8`, one root element
 * `MasterCardServicesRequest` holding the operation's element(s), see OrbiscomRequest). The one
 * exception is `checkMigration`, which has no request document: `GET <servicesUrl>/checkMigration`.
 * Answers are XML documents read with Simple XML (not strict) into the response class named by
 * the method.
 */
interface QkrService {

    /**
     * Answers with the generic OrbiscomResponse, the same class sendFeedback reads, so a change to
     * that class touches both operations.
     */
    @POST("acceptTerms")
    fun acceptTerms(@Body requestBody: RequestBody): Call<OrbiscomResponse>

    @POST("addBeneficiary")
    fun addBeneficiary(@Body requestBody: RequestBody): Call<AddBeneficiaryResponse>

    @POST("addCard")
    fun addCard(@Body requestBody: RequestBody): Call<AddCardResponse>

    /**
     * Its counterpart is deleteProductFromUserMenuFavorites; the two paths are not symmetric, so
     * neither can be derived from the other.
     */
    @POST("addProductToMenuFavorites")
    fun addProductToMenuFavorites(@Body requestBody: RequestBody): Call<AddProductToMenuFavoritesResponse>

    @POST("addProductsToPosOrder")
    fun addProductsToPosOrder(@Body requestBody: RequestBody): Call<AddProductsToPosOrderResponse>

    @POST("addToCart")
    fun addToCart(@Body requestBody: RequestBody): Call<AddToCartResponse>

    @POST("cancelOrder")
    fun cancelOrder(@Body requestBody: RequestBody): Call<CancelOrderResponse>

    @POST("checkEmail")
    fun checkEmail(@Body requestBody: RequestBody): Call<CheckEmailResponse>

    @GET("checkMigration")
    fun checkMigration(): Call<MigrationResponse>

    /**
     * The answer class is named after session status, not after the operation, so a search for
     * checkSession will not find it.
     */
    @POST("checkSession")
    fun checkSession(@Body requestBody: RequestBody): Call<GetSessionStatusResponse>

    /**
     * Answers with DoTermsNeedReconfirmResponse, whose name is not derived from the path either.
     */
    @POST("checkTerms")
    fun checkTerms(@Body requestBody: RequestBody): Call<DoTermsNeedReconfirmResponse>

    @POST("closeAccount")
    fun closeAccount(@Body requestBody: RequestBody): Call<CloseAccountResponse>

    @POST("copyOrderedItemsToCart")
    fun copyOrderedItemsToCart(@Body requestBody: RequestBody): Call<CopyOrderedItemsToCartResponse>

    /**
     * One of five table-cart operations, with claimCartItems, createTableCart, getTableCart and
     * joinTableCart, that all read their answer into GetTableCartResponse; a change to that
     * class's mapping affects every one of them.
     */
    @POST("createOrJoinTableCart")
    fun createOrJoinTableCart(@Body requestBody: RequestBody): Call<GetTableCartResponse>

    /**
     * Answers with the same table-cart class as its neighbours, although it sits out of
     * alphabetical order; declaration order has no effect on Retrofit.
     */
    @POST("claimCartItems")
    fun claimCartItems(@Body requestBody: RequestBody): Call<GetTableCartResponse>

    @POST("createTableCart")
    fun createTableCart(@Body requestBody: RequestBody): Call<GetTableCartResponse>

    @POST("deleteProductFromUserMenuFavorites")
    fun deleteProductFromUserMenuFavorites(@Body requestBody: RequestBody): Call<DeleteProductFromUserMenuFavoritesResponse>

    /**
     * The path is doSearch, not search, though the answer class is SearchResponse.
     */
    @POST("doSearch")
    fun doSearch(@Body requestBody: RequestBody): Call<SearchResponse>

    /**
     * The answer class SendReceiptEmailResponse names the operation the other way round; path and
     * class names are independent throughout this interface.
     */
    @POST("emailReceipt")
    fun emailReceipt(@Body requestBody: RequestBody): Call<SendReceiptEmailResponse>

    @POST("forgotPassword")
    fun forgotPassword(@Body requestBody: RequestBody): Call<ForgotPasswordResponse>

    @POST("getActivityFeed")
    fun getActivityFeed(@Body requestBody: RequestBody): Call<GetActivityFeedResponse>

    @POST("getBeneficiaryCustomFields")
    fun getBeneficiaryCustomFields(@Body requestBody: RequestBody): Call<GetBeneficiaryCustomFieldsResponse>

    @POST("getCards")
    fun getCards(@Body requestBody: RequestBody): Call<GetCardsResponse>

    @POST("getCartCreditSummaryForUser")
    fun getCartCreditSummaryForUser(@Body requestBody: RequestBody): Call<GetCartCreditSummaryForUserResponse>

    @POST("getCheckInDetails")
    fun getCheckInDetails(@Body requestBody: RequestBody): Call<GetCheckInDetailsResponse>

    @POST("getCodeDetails")
    fun getCodeDetails(@Body requestBody: RequestBody): Call<GetCodeDetailsResponse>

    @POST("getContactUsDetails")
    fun getContactUsDetails(@Body requestBody: RequestBody): Call<GetContactUsDetailsResponse>

    /**
     * Shares GetCouponResponse with getCouponForScanId, so both operations must produce documents
     * that class can read.
     */
    @POST("getCoupon")
    fun getCoupon(@Body requestBody: RequestBody): Call<GetCouponResponse>

    /**
     * Same answer class as getCoupon, reached through a different path.
     */
    @POST("getCouponForScanId")
    fun getCouponForScanId(@Body requestBody: RequestBody): Call<GetCouponResponse>

    @POST("getCouponTerms")
    fun getCouponTerms(@Body requestBody: RequestBody): Call<GetCouponTermsResponse>

    @POST("getCreditSummaryForUser")
    fun getCreditSummaryForUser(@Body requestBody: RequestBody): Call<GetCreditSummaryForUserResponse>

    @POST("getDorvoMexInfo")
    fun getDorvoMexInfo(@Body requestBody: RequestBody): Call<GetDorvoMexInfoResponse>

    @POST("getFeaturedMerchants")
    fun getFeaturedMerchants(@Body requestBody: RequestBody): Call<GetFeaturedMerchantsResponse>

    @POST("getFullOutletInfo")
    fun getFullOutletInfo(@Body requestBody: RequestBody): Call<GetFullOutletInfoResponse>

    /**
     * The path carries LoggedIn while the answer class is GetUserCountryResponse.
     */
    @POST("getLoggedInUserCountry")
    fun getLoggedInUserCountry(@Body requestBody: RequestBody): Call<GetUserCountryResponse>

    @POST("getMasterPassCountries")
    fun getMasterPassCountries(@Body requestBody: RequestBody): Call<GetMasterPassCountriesResponse>

    @POST("getMenu")
    fun getMenu(@Body requestBody: RequestBody): Call<GetMenuResponse>

    @POST("getMerchantSettings")
    fun getMerchantSettings(@Body requestBody: RequestBody): Call<GetMerchantSettingsResponse>

    @POST("getNationalIdConsentInfo")
    fun getNationalIdConsentInfo(@Body requestBody: RequestBody): Call<GetNationalIdConsentInfoResponse>

    @POST("getNearbyMerchants")
    fun getNearbyMerchants(@Body requestBody: RequestBody): Call<GetNearbyMerchantsResponse>

    @POST("getOrderAheadTimeSlots")
    fun getOrderAheadTimeSlots(@Body requestBody: RequestBody): Call<GetOrderAheadTimeSlotsResponse>

    @POST("getOrderCalendar")
    fun getOrderCalendar(@Body requestBody: RequestBody): Call<GetOrderCalendarResponse>

    @POST("getOutletInfo")
    fun getOutletInfo(@Body requestBody: RequestBody): Call<GetOutletInfoResponse>

    @POST("getParticipatingLocationsForPerk")
    fun getParticipatingLocationsForPerk(@Body requestBody: RequestBody): Call<GetParticipatingLocationsForPerkResponse>

    /**
     * The answer class adds Transaction to the name: GetPreviousTransactionMerchantResponse.
     */
    @POST("getPreviousMerchant")
    fun getPreviousMerchant(@Body requestBody: RequestBody): Call<GetPreviousTransactionMerchantResponse>

    @POST("getProduct")
    fun getProduct(@Body requestBody: RequestBody): Call<GetProductResponse>

    @POST("getPublicKey")
    fun getPublicKey(@Body requestBody: RequestBody): Call<GetPublicKeyResponse>

    @POST("getRewardSchemes")
    fun getRewardSchemes(@Body requestBody: RequestBody): Call<GetRewardSchemesResponse>

    @POST("getSchoolInfo")
    fun getSchoolInfo(@Body requestBody: RequestBody): Call<GetSchoolInfoResponse>

    @POST("getSeatInfo")
    fun getSeatInfo(@Body requestBody: RequestBody): Call<GetSeatInfoResponse>

    @POST("getSubmittedForms")
    fun getSubmittedForms(@Body requestBody: RequestBody): Call<GetSubmittedFormsResponse>

    @POST("getSubscriptions")
    fun getSubscriptions(@Body requestBody: RequestBody): Call<GetSubscriptionsResponse>

    /**
     * Read into the same GetTableCartResponse as the table-cart create, join and claim operations.
     */
    @POST("getTableCart")
    fun getTableCart(@Body requestBody: RequestBody): Call<GetTableCartResponse>

    /**
     * Shares GetUserCartResponse with removeCartItem, so both answers must fit that class.
     */
    @POST("getUserCart")
    fun getUserCart(@Body requestBody: RequestBody): Call<GetUserCartResponse>

    @POST("getUserCouponDetails")
    fun getUserCouponDetails(@Body requestBody: RequestBody): Call<GetUserCouponDetailsResponse>

    @POST("getUserInboxMessages")
    fun getUserInboxMessages(@Body requestBody: RequestBody): Call<GetUserInboxMessagesResponse>

    @POST("getUserMenuFavorites")
    fun getUserMenuFavorites(@Body requestBody: RequestBody): Call<GetUserMenuFavoritesResponse>

    /**
     * Answers with a list class, GetUserOutletInfoListResponse, though the path name is singular.
     */
    @POST("getUserOutletInfo")
    fun getUserOutletInfo(@Body requestBody: RequestBody): Call<GetUserOutletInfoListResponse>

    @POST("getUserPerks")
    fun getUserPerks(@Body requestBody: RequestBody): Call<GetUserPerksResponse>

    @POST("initiateCardVerificationForUser")
    fun initiateCardVerificationForUser(@Body requestBody: RequestBody): Call<InitiateCardVerificationForUserResponse>

    /**
     * Answers with the table-cart class shared with createTableCart and getTableCart.
     */
    @POST("joinTableCart")
    fun joinTableCart(@Body requestBody: RequestBody): Call<GetTableCartResponse>

    @POST("leaveTableCart")
    fun leaveTableCart(@Body requestBody: RequestBody): Call<LeaveTableCartResponse>

    /**
     * Uses a load prefix while the answer is GetCouponsResponse, the plural of getCoupon's class.
     */
    @POST("loadCoupons")
    fun loadCoupons(@Body requestBody: RequestBody): Call<GetCouponsResponse>

    /**
     * Its answer class, GetTransactionsResponse, follows transaction naming rather than history.
     */
    @POST("loadHistory")
    fun loadHistory(@Body requestBody: RequestBody): Call<GetTransactionsResponse>

    /**
     * Shares GetTransactionDetailResponse with payCart.
     */
    @POST("loadTransactionDetails")
    fun loadTransactionDetails(@Body requestBody: RequestBody): Call<GetTransactionDetailResponse>

    /**
     * Every operation runs on one OkHttp client, so any cookies this answer sets are kept by its
     * cookie jar and sent with later calls.
     */
    @POST("login")
    fun login(@Body requestBody: RequestBody): Call<LoginResponse>

    @POST("logout")
    fun logout(@Body requestBody: RequestBody): Call<LogoutResponse>

    /**
     * Answers with a transaction detail, the same class loadTransactionDetails reads, rather than
     * a cart class.
     */
    @POST("payCart")
    fun payCart(@Body requestBody: RequestBody): Call<GetTransactionDetailResponse>

    /**
     * The path is case-sensitive as written, with a capital B; renaming the method does not change
     * it, only editing the annotation does.
     */
    @POST("reBuy")
    fun reBuy(@Body requestBody: RequestBody): Call<ReBuyTransactionResponse>

    @POST("register")
    fun register(@Body requestBody: RequestBody): Call<RegisterUserResponse>

    @POST("removeBeneficiary")
    fun removeBeneficiary(@Body requestBody: RequestBody): Call<RemoveBeneficiaryResponse>

    /**
     * The path says remove while the answer class says delete: DeleteCardResponse.
     */
    @POST("removeCard")
    fun removeCard(@Body requestBody: RequestBody): Call<DeleteCardResponse>

    @POST("removeCart")
    fun removeCart(@Body requestBody: RequestBody): Call<RemoveCartResponse>

    /**
     * Answers in GetUserCartResponse, the class getUserCart reads, rather than in a
     * removal-specific class.
     */
    @POST("removeCartItem")
    fun removeCartItem(@Body requestBody: RequestBody): Call<GetUserCartResponse>

    @POST("removeCoupon")
    fun removeCoupon(@Body requestBody: RequestBody): Call<RemoveCouponResponse>

    /**
     * Its answer class names a bundle, matching useCoupon's UseCouponBundleResponse rather than
     * the path.
     */
    @POST("removeCouponFromCart")
    fun removeCouponFromCart(@Body requestBody: RequestBody): Call<RemoveCouponFromCartBundleResponse>

    @POST("removeCreditsFromCart")
    fun removeCreditsFromCart(@Body requestBody: RequestBody): Call<RemoveCreditsFromCartResponse>

    /**
     * Uses a request prefix; the answer is read into GetMerchantInfoResponse.
     */
    @POST("requestInfoForMerchantLocation")
    fun requestInfoForMerchantLocation(@Body requestBody: RequestBody): Call<GetMerchantInfoResponse>

    /**
     * Answers with GetProfileResponse; the profile is changed through updateProfile and
     * updateProfilePicture, each with its own answer class.
     */
    @POST("requestProfile")
    fun requestProfile(@Body requestBody: RequestBody): Call<GetProfileResponse>

    /**
     * OTP is upper case in the path, as in verifyOTP; URL paths are case-sensitive, so the
     * annotation text must keep that casing.
     */
    @POST("resendOTP")
    fun resendOTP(@Body requestBody: RequestBody): Call<ResendOtpResponse>

    @POST("saveCoupon")
    fun saveCoupon(@Body requestBody: RequestBody): Call<SaveCouponResponse>

    /**
     * Reads its answer into the generic OrbiscomResponse, like acceptTerms.
     */
    @POST("sendFeedback")
    fun sendFeedback(@Body requestBody: RequestBody): Call<OrbiscomResponse>

    @POST("sendMobileValidationCode")
    fun sendMobileValidationCode(@Body requestBody: RequestBody): Call<SendMobileValidationCodeResponse>

    @POST("setCreditsForCart")
    fun setCreditsForCart(@Body requestBody: RequestBody): Call<SetCreditsForCartResponse>

    @POST("setUserOrderAheadTimeSlotForOutlet")
    fun setUserOrderAheadTimeSlotForOutlet(@Body requestBody: RequestBody): Call<SetUserOrderAheadTimeSlotForOutletResponse>

    @POST("setUserSeatForOutlet")
    fun setUserSeatForOutlet(@Body requestBody: RequestBody): Call<SetUserSeatForOutletResponse>

    @POST("splitCart")
    fun splitCart(@Body requestBody: RequestBody): Call<SplitCartResponse>

    @POST("splitCartItem")
    fun splitCartItem(@Body requestBody: RequestBody): Call<SplitCartItemResponse>

    @POST("updateBeneficiary")
    fun updateBeneficiary(@Body requestBody: RequestBody): Call<UpdateBeneficiaryResponse>

    @POST("updateCard")
    fun updateCard(@Body requestBody: RequestBody): Call<UpdateCardResponse>

    /**
     * Answers with UpdateCartItemResponse, unlike removeCartItem, which reads the user cart class.
     */
    @POST("updateCartItem")
    fun updateCartItem(@Body requestBody: RequestBody): Call<UpdateCartItemResponse>

    @POST("updateMarcommOptions")
    fun updateMarcommOptions(@Body requestBody: RequestBody): Call<UpdateMarcommOptionsResponse>

    /**
     * Answers with NationalIdConsentResponse, while getNationalIdConsentInfo reads its own info
     * class.
     */
    @POST("updateNationalIdConsent")
    fun updateNationalIdConsent(@Body requestBody: RequestBody): Call<NationalIdConsentResponse>

    @POST("updatePassword")
    fun updatePassword(@Body requestBody: RequestBody): Call<UpdatePasswordResponse>

    @POST("updateProfile")
    fun updateProfile(@Body requestBody: RequestBody): Call<UpdateProfileResponse>

    /**
     * Takes a RequestBody like every other POST; its media type is whatever the caller set when
     * building it.
     */
    @POST("updateProfilePicture")
    fun updateProfilePicture(@Body requestBody: RequestBody): Call<UpdateImageResponse>

    /**
     * The answer class, SetAutomaticEmailReceiptsResponse, names the operation differently from
     * the path.
     */
    @POST("updateSettingAutomaticReceipts")
    fun updateSettingAutomaticReceipts(@Body requestBody: RequestBody): Call<SetAutomaticEmailReceiptsResponse>

    @POST("updateUserInboxMessage")
    fun updateUserInboxMessage(@Body requestBody: RequestBody): Call<UpdateUserInboxMessageResponse>

    /**
     * Answers in UpdateUserLoginResponse; the class speaks of login where the path speaks of
     * username.
     */
    @POST("updateUsername")
    fun updateUsername(@Body requestBody: RequestBody): Call<UpdateUserLoginResponse>

    /**
     * Answers with a bundle class, UseCouponBundleResponse, paired in naming with
     * removeCouponFromCart's answer.
     */
    @POST("useCoupon")
    fun useCoupon(@Body requestBody: RequestBody): Call<UseCouponBundleResponse>

    @POST("validateMobileCode")
    fun validateMobileCode(@Body requestBody: RequestBody): Call<ValidateMobileCodeResponse>

    @POST("verifyCardForUser")
    fun verifyCardForUser(@Body requestBody: RequestBody): Call<VerifyCardForUserResponse>

    /**
     * Same upper-case OTP as resendOTP; the method name mirrors the path here, but only the
     * annotation decides it.
     */
    @POST("verifyOTP")
    fun verifyOTP(@Body requestBody: RequestBody): Call<VerifyOtpResponse>
}
