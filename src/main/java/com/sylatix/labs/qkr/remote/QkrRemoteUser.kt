/*
 * Calls the user endpoints of the Qkr server. Each method builds request info from the context and
 * from the app and mode inherited from QkrRemote. It then fills a request object, calls the
 * UserModule and wraps the raw result in a ServerResponse. The repositories call these methods
 * from the functions they give QkrLiveResource.
 */
package com.sylatix.labs.qkr.remote

import android.content.Context
import com.sylatix.labs.android.livecache.api.adapter.ServerResponse
import com.sylatix.labs.qkr.api.QkrServer
import com.sylatix.labs.qkr.api.data.InboxMessage
import com.sylatix.labs.qkr.api.data.UserProfile
import com.sylatix.labs.qkr.api.module.UserModule
import com.sylatix.labs.qkr.api.request.DoTermsNeedReconfirmRequest
import com.sylatix.labs.qkr.api.request.GetUserInboxMessagesRequest
import com.sylatix.labs.qkr.api.request.LoginRequest
import com.sylatix.labs.qkr.api.request.RegisterRequest
import com.sylatix.labs.qkr.api.request.UpdateUserInboxMessageRequest
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse
import com.sylatix.labs.qkr.api.response.GetUserInboxMessagesResponse
import com.sylatix.labs.qkr.api.response.LoginResponse
import com.sylatix.labs.qkr.api.response.RegisterUserResponse
import com.sylatix.labs.qkr.common.service.RequestInfoBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QkrRemoteUser @Inject constructor(val context: Context,
                                        private val qkrApi: QkrServer): QkrRemote<QkrServer>(qkrApi){

    /**
     * Looked up in the server's module map on every access rather than once. If no entry is
     * registered under UserModule's class, the cast of null throws.
     */
    private val userModule: UserModule
        get() = qkrApi.moduleMap[UserModule::class.java] as UserModule

    /**
     * Signs in with the session id of the authentication server; with getProfile the profile and
     * the auth tokens come back in the same response.
     */
    fun login(sid: String, getProfile: Boolean): ServerResponse<LoginResponse> {
        // Request info is rebuilt for every call, so it reflects the current context, app and
        // mode.
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        return ServerResponse(userModule.login(LoginRequest(requestInfo, sid, getProfile)))
    }

    /**
     * Signs in with e-mail and password (the password goes encrypted with the server's key); the
     * profile and the auth tokens come back in the same response.
     */
    fun login(email: String, password: String): ServerResponse<LoginResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        // Built with no session id and with the profile always requested. The credentials are set
        // on the username and password properties after construction.
        val request = LoginRequest(requestInfo, null, true)
        request.username = email
        request.password = password
        return ServerResponse(userModule.login(request))
    }

    /** Creates the account of this profile with the password (sent encrypted). */
    fun register(profile: UserProfile, password: String): ServerResponse<RegisterUserResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        // The password is handed to RegisterRequest exactly as given; nothing in this class
        // transforms it.
        return ServerResponse(userModule.register(RegisterRequest(requestInfo, profile, password)))
    }

    /** Asks whether the terms changed since the signed-in user last accepted them. */
    fun checkTerms(cartAccessToken: String): ServerResponse<DoTermsNeedReconfirmResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        return ServerResponse(userModule.checkTerms(DoTermsNeedReconfirmRequest(requestInfo, cartAccessToken)))
    }

    /**
     * Fetches the inbox. Status changes made on the device (read, deleted) go first, one request
     * per message; the last one rides in the fetch request itself.
     */
    fun getUserInboxMessages(cartAccessToken: String,
                             updatedMessages: List<InboxMessage>): ServerResponse<GetUserInboxMessagesResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        // One update request per changed message, carrying its recordId and status. All of them
        // share the same request info and token.
        val updates = updatedMessages.map {
            UpdateUserInboxMessageRequest(requestInfo, cartAccessToken, it.recordId, it.status)
        }
        // All but the last are sent one at a time before the fetch, in list order, and their
        // results are discarded. With three changed messages, two update calls go out, then a
        // fetch carrying the third. With one, only the fetch goes out. With none, the fetch
        // carries no update.
        updates.dropLast(1).forEach { userModule.updateUserInboxMessage(it) }
        val request = GetUserInboxMessagesRequest(requestInfo, cartAccessToken, updates.lastOrNull())
        return ServerResponse(userModule.getUserInboxMessages(request))
    }
}
