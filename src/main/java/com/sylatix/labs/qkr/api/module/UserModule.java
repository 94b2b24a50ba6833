/*
 * Groups the account and session calls of the QkrService API behind one object: login and logout,
 * registration, passwords and one-time codes, profile, terms, mobile validation, inbox, feedback
 * and migration. Each public method wraps its request in a newly built reference object that holds
 * the service from getQkrService(), then passes both to an inherited helper. Overloads that return
 * a Retrofit Response go through execute, and void overloads that report through a Retrofit
 * Callback go through enqueue. The class keeps no fields of its own beyond what BaseModule
 * receives, so nothing in this class fixes an order for the calls.
 */
package com.sylatix.labs.qkr.api.module;

import com.sylatix.labs.qkr.api.QkrService;
import com.sylatix.labs.qkr.api.request.CheckEmailRequest;
import com.sylatix.labs.qkr.api.request.CloseAccountRequest;
import com.sylatix.labs.qkr.api.request.DoTermsNeedReconfirmRequest;
import com.sylatix.labs.qkr.api.request.ForgotPasswordRequest;
import com.sylatix.labs.qkr.api.request.GetContactUsDetailsRequest;
import com.sylatix.labs.qkr.api.request.GetProfileRequest;
import com.sylatix.labs.qkr.api.request.GetSessionStatusRequest;
import com.sylatix.labs.qkr.api.request.GetUserCountryRequest;
import com.sylatix.labs.qkr.api.request.GetUserInboxMessagesRequest;
import com.sylatix.labs.qkr.api.request.LoginRequest;
import com.sylatix.labs.qkr.api.request.LogoutRequest;
import com.sylatix.labs.qkr.api.request.RecordAppFeedbackRequest;
import com.sylatix.labs.qkr.api.request.RegisterRequest;
import com.sylatix.labs.qkr.api.request.ResendOtpRequest;
import com.sylatix.labs.qkr.api.request.SendMobileValidationCodeRequest;
import com.sylatix.labs.qkr.api.request.SetAutomaticEmailReceiptsRequest;
import com.sylatix.labs.qkr.api.request.TermsReconfirmedRequest;
import com.sylatix.labs.qkr.api.request.UpdateImageRequest;
import com.sylatix.labs.qkr.api.request.UpdatePasswordRequest;
import com.sylatix.labs.qkr.api.request.UpdateProfileRequest;
import com.sylatix.labs.qkr.api.request.UpdateUserInboxMessageRequest;
import com.sylatix.labs.qkr.api.request.UpdateUserLoginRequest;
import com.sylatix.labs.qkr.api.request.ValidateMobileCodeRequest;
import com.sylatix.labs.qkr.api.request.VerifyOtpRequest;
import com.sylatix.labs.qkr.api.response.CheckEmailResponse;
import com.sylatix.labs.qkr.api.response.CloseAccountResponse;
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse;
import com.sylatix.labs.qkr.api.response.ForgotPasswordResponse;
import com.sylatix.labs.qkr.api.response.GetContactUsDetailsResponse;
import com.sylatix.labs.qkr.api.response.GetProfileResponse;
import com.sylatix.labs.qkr.api.response.GetSessionStatusResponse;
import com.sylatix.labs.qkr.api.response.GetUserCountryResponse;
import com.sylatix.labs.qkr.api.response.GetUserInboxMessagesResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.LogoutResponse;
import com.sylatix.labs.qkr.api.response.MigrationResponse;
import com.sylatix.labs.qkr.api.response.OrbiscomResponse;
import com.sylatix.labs.qkr.api.response.RegisterUserResponse;
import com.sylatix.labs.qkr.api.response.ResendOtpResponse;
import com.sylatix.labs.qkr.api.response.SendMobileValidationCodeResponse;
import com.sylatix.labs.qkr.api.response.SetAutomaticEmailReceiptsResponse;
import com.sylatix.labs.qkr.api.response.UpdateImageResponse;
import com.sylatix.labs.qkr.api.response.UpdatePasswordResponse;
import com.sylatix.labs.qkr.api.response.UpdateProfileResponse;
import com.sylatix.labs.qkr.api.response.UpdateUserInboxMessageResponse;
import com.sylatix.labs.qkr.api.response.UpdateUserLoginResponse;
import com.sylatix.labs.qkr.api.response.ValidateMobileCodeResponse;
import com.sylatix.labs.qkr.api.response.VerifyOtpResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Final and stateless apart from BaseModule, so a method is added by pairing a request type with a
 * new reference class and choosing execute or enqueue.
 */
public final class UserModule
  extends BaseModule
{
  /**
   * Both collaborators go straight to BaseModule, which supplies getQkrService() and the execute
   * and enqueue helpers used by every method below.
   */
  public UserModule(QkrService qkrService, ICallExecutor callExecutor)
  {
    super(qkrService, callExecutor);
  }
  
  /**
   * Only a synchronous form exists here, so callers receive the Response object directly instead
   * of through a callback.
   */
  public final Response<CheckEmailResponse> checkEmail(CheckEmailRequest request)
  {
    return execute(request, new CheckEmailReference(getQkrService()));
  }
  
  /**
   * Login has two overloads built on separate reference classes, LoginEnqueueReference and
   * LoginExecuteReference, so a change to one path does not carry over to the other.
   */
  public final void login(LoginRequest request, Callback<LoginResponse> callback)
  {
    enqueue(request, callback, new LoginEnqueueReference(getQkrService()));
  }
  
  /**
   * Returns the Response to the caller from the same request type that the callback overload
   * takes.
   */
  public final Response<LoginResponse> login(LoginRequest request)
  {
    return execute(request, new LoginExecuteReference(getQkrService()));
  }
  
  public final void logout(LogoutRequest request, Callback<LogoutResponse> callback)
  {
    enqueue(request, callback, new LogoutReference(getQkrService()));
  }
  
  /**
   * Registration follows the same paired pattern as login, and both forms resolve to
   * RegisterUserResponse.
   */
  public final void register(RegisterRequest request, Callback<RegisterUserResponse> callback)
  {
    enqueue(request, callback, new RegisterEnqueueReference(getQkrService()));
  }
  
  public final Response<RegisterUserResponse> register(RegisterRequest request)
  {
    return execute(request, new RegisterExecuteReference(getQkrService()));
  }
  
  /**
   * The password-reset and one-time-code methods below are callback-only, so each result reaches
   * the caller only through its Callback.
   */
  public final void forgotPassword(ForgotPasswordRequest request, Callback<ForgotPasswordResponse> callback)
  {
    enqueue(request, callback, new ForgotPasswordReference(getQkrService()));
  }
  
  public final void verifyOTP(VerifyOtpRequest request, Callback<VerifyOtpResponse> callback)
  {
    enqueue(request, callback, new VerifyOTPReference(getQkrService()));
  }
  
  public final void resendOTP(ResendOtpRequest request, Callback<ResendOtpResponse> callback)
  {
    enqueue(request, callback, new ResendOTPReference(getQkrService()));
  }
  
  public final void updatePassword(UpdatePasswordRequest request, Callback<UpdatePasswordResponse> callback)
  {
    enqueue(request, callback, new UpdatePasswordReference(getQkrService()));
  }
  
  /**
   * The method name says username, but the request and response types are the user-login pair, and
   * UpdateUsernameReference links them.
   */
  public final void updateUsername(UpdateUserLoginRequest request, Callback<UpdateUserLoginResponse> callback)
  {
    enqueue(request, callback, new UpdateUsernameReference(getQkrService()));
  }
  
  public final void getLoggedInUserCountry(GetUserCountryRequest request, Callback<GetUserCountryResponse> callback)
  {
    enqueue(request, callback, new GetLoggedInUserCountryReference(getQkrService()));
  }
  
  public final void updateSettingAutomaticReceipts(SetAutomaticEmailReceiptsRequest request, Callback<SetAutomaticEmailReceiptsResponse> callback)
  {
    enqueue(request, callback, new UpdateSettingAutomaticReceiptsReference(getQkrService()));
  }
  
  /**
   * The terms check has both a callback form and a direct form, each with its own reference class.
   */
  public final void checkTerms(DoTermsNeedReconfirmRequest request, Callback<DoTermsNeedReconfirmResponse> callback)
  {
    enqueue(request, callback, new CheckTermsEnqueueReference(getQkrService()));
  }
  
  public final Response<DoTermsNeedReconfirmResponse> checkTerms(DoTermsNeedReconfirmRequest request)
  {
    return execute(request, new CheckTermsExecuteReference(getQkrService()));
  }
  
  /**
   * Accepting terms yields the shared OrbiscomResponse type, not a terms-specific response, in
   * both overloads.
   */
  public final void acceptTerms(TermsReconfirmedRequest request, Callback<OrbiscomResponse> callback)
  {
    enqueue(request, callback, new AcceptTermsEnqueueReference(getQkrService()));
  }
  
  public final Response<OrbiscomResponse> acceptTerms(TermsReconfirmedRequest request)
  {
    return execute(request, new AcceptTermsExecuteReference(getQkrService()));
  }
  
  /**
   * Session status is only available through a callback.
   */
  public final void checkSession(GetSessionStatusRequest request, Callback<GetSessionStatusResponse> callback)
  {
    enqueue(request, callback, new CheckSessionReference(getQkrService()));
  }
  
  public final void updateProfile(UpdateProfileRequest request, Callback<UpdateProfileResponse> callback)
  {
    enqueue(request, callback, new UpdateProfileReference(getQkrService()));
  }
  
  public final void updateProfilePicture(UpdateImageRequest request, Callback<UpdateImageResponse> callback)
  {
    enqueue(request, callback, new UpdateProfilePictureReference(getQkrService()));
  }
  
  public final void requestProfile(GetProfileRequest request, Callback<GetProfileResponse> callback)
  {
    enqueue(request, callback, new RequestProfileReference(getQkrService()));
  }
  
  /**
   * Closing the account uses the same enqueue path as every other callback method, so this class
   * adds no extra step before the request is sent.
   */
  public final void closeAccount(CloseAccountRequest request, Callback<CloseAccountResponse> callback)
  {
    enqueue(request, callback, new CloseAccountReference(getQkrService()));
  }
  
  public final void sendMobileValidationCode(SendMobileValidationCodeRequest request, Callback<SendMobileValidationCodeResponse> callback)
  {
    enqueue(request, callback, new SendMobileValidationCodeEnqueueReference(getQkrService()));
  }
  
  /**
   * This is the direct counterpart of the callback overload above, using
   * SendMobileValidationCodeExecuteReference instead of the enqueue reference.
   */
  public final Response<SendMobileValidationCodeResponse> sendMobileValidationCode(SendMobileValidationCodeRequest request)
  {
    return execute(request, new SendMobileValidationCodeExecuteReference(getQkrService()));
  }
  
  public final void validateMobileCode(ValidateMobileCodeRequest request, Callback<ValidateMobileCodeResponse> callback)
  {
    enqueue(request, callback, new ValidateMobileCodeReference(getQkrService()));
  }
  
  public final void getContactUsDetails(GetContactUsDetailsRequest request, Callback<GetContactUsDetailsResponse> callback)
  {
    enqueue(request, callback, new GetContactUsDetailsReference(getQkrService()));
  }
  
  /**
   * Inbox reads and updates below have no callback form, unlike most other operations in this
   * class.
   */
  public final Response<GetUserInboxMessagesResponse> getUserInboxMessages(GetUserInboxMessagesRequest request)
  {
    return execute(request, new GetUserInboxMessagesReference(getQkrService()));
  }
  
  /**
   * The update takes a single-message request type, UpdateUserInboxMessageRequest, while the read
   * above uses the plural inbox request.
   */
  public final Response<UpdateUserInboxMessageResponse> updateUserInboxMessage(UpdateUserInboxMessageRequest request)
  {
    return execute(request, new UpdateUserInboxMessageReference(getQkrService()));
  }
  
  /**
   * Feedback shares OrbiscomResponse with acceptTerms, so a callback written for one of them has
   * the same type signature as one for the other.
   */
  public final void sendFeedback(RecordAppFeedbackRequest request, Callback<OrbiscomResponse> callback)
  {
    enqueue(request, callback, new SendFeedbackReference(getQkrService()));
  }
  
  /**
   * There is no request object here, so the enqueue overload that takes only the callback and the
   * reference is used.
   */
  public final void checkMigration(Callback<MigrationResponse> callback)
  {
    enqueue(callback, new CheckMigrationEnqueueReference(getQkrService()));
  }
  
  /**
   * This direct variant likewise calls the single-argument execute, with
   * CheckMigrationExecuteReference in place of the enqueue reference.
   */
  public final Response<MigrationResponse> checkMigration()
  {
    return execute(new CheckMigrationExecuteReference(getQkrService()));
  }
}
