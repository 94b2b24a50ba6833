/*
 * Loads the menu for one product group at one outlet. Request info built from the context and the
 * inherited app and mode values is combined with the cart access token and both ids into a
 * GetMenuRequest.
 */
package com.sylatix.labs.qkr.remote

import android.content.Context
import com.sylatix.labs.android.livecache.api.adapter.ServerResponse
import com.sylatix.labs.qkr.api.QkrServer
import com.sylatix.labs.qkr.api.module.MenuModule
import com.sylatix.labs.qkr.api.request.GetMenuRequest
import com.sylatix.labs.qkr.api.response.GetMenuResponse
import com.sylatix.labs.qkr.common.service.RequestInfoBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QkrRemoteMenu @Inject constructor(val context: Context,
                                        private val qkrApi: QkrServer): QkrRemote<QkrServer>(qkrApi){

    fun getMenu(cartAccessToken: String,
                prodGroupId: String,
                outletId: String): ServerResponse<GetMenuResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        val request = GetMenuRequest(requestInfo, cartAccessToken, prodGroupId, outletId)
        // The module call's result is wrapped directly in a ServerResponse. If the map has no
        // MenuModule entry, the cast throws.
        return ServerResponse((qkrApi.moduleMap[MenuModule::class.java] as MenuModule).getMenu(request))
    }


}
