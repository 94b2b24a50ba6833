/*
 * Fetches the MasterPass country list through the CountryModule held in the injected server's
 * module map, using request info built from the context and the inherited app and mode values.
 */
package com.sylatix.labs.qkr.remote

import android.content.Context
import com.sylatix.labs.android.livecache.api.adapter.ServerResponse
import com.sylatix.labs.qkr.api.QkrServer
import com.sylatix.labs.qkr.api.module.CountryModule
import com.sylatix.labs.qkr.api.request.GetMasterPassCountriesRequest
import com.sylatix.labs.qkr.api.response.GetMasterPassCountriesResponse
import com.sylatix.labs.qkr.common.service.RequestInfoBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QkrRemoteCountry @Inject constructor(val context: Context,
                                           private val qkrApi: QkrServer): QkrRemote<QkrServer>(qkrApi){

    fun getCountryList(): ServerResponse<GetMasterPassCountriesResponse> {
        val requestInfo = RequestInfoBuilder.createFromContext(context, app, mode)
        val request = GetMasterPassCountriesRequest(requestInfo)
        // If the map has no CountryModule entry, the null lookup cannot be cast to the non-null
        // module type, so the cast throws.
        return ServerResponse((qkrApi.moduleMap[CountryModule::class.java] as CountryModule).getMasterPassCountries(request))
    }

}
