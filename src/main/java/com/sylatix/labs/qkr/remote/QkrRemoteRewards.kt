/*
 * Retrieves the user's perks for a cart. Request info from the context and the inherited app and
 * mode values is combined with the cart access token into a GetUserPerksRequest.
 */
package com.sylatix.labs.qkr.remote

import android.content.Context
import com.sylatix.labs.android.livecache.api.adapter.ServerResponse
import com.sylatix.labs.qkr.api.QkrServer
import com.sylatix.labs.qkr.api.module.CouponModule
import com.sylatix.labs.qkr.api.request.GetUserPerksRequest
import com.sylatix.labs.qkr.api.response.GetUserPerksResponse
import com.sylatix.labs.qkr.common.service.RequestInfoBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QkrRemoteRewards @Inject constructor(val context: Context,
                                           private val qkrApi: QkrServer): QkrRemote<QkrServer>(qkrApi){

    fun getUserPerks(cartAccessToken: String): ServerResponse<GetUserPerksResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        val request = GetUserPerksRequest(requestInfo, cartAccessToken)
        // The request is sent through the CouponModule registered in the server's module map, and
        // the result is wrapped in a ServerResponse.
        return ServerResponse((qkrApi.moduleMap[CouponModule::class.java] as CouponModule).getUserPerks(request))
    }

}
