/*
 * Wraps LiveResource so that network successes, network failures and cache hits are also passed,
 * on the main thread, to the handleServerResponse of QkrLegacy.legacy when that handler is set.
 * The anonymous ResponseHandler captures the constructor's executors and response class, and fetch
 * supplies that class from a reified type argument.
 */
package com.sylatix.labs.qkr.common.resource

import com.sylatix.labs.android.livecache.LiveResource
import com.sylatix.labs.android.livecache.api.ApiResponse
import com.sylatix.labs.android.livecache.api.ResponseHandler
import com.sylatix.labs.android.livecache.concurrent.IAppExecutors
import com.sylatix.labs.android.livecache.utils.Resource
import com.sylatix.labs.qkr.api.data.OrbiscomError
import com.sylatix.labs.qkr.api.response.OrbiscomResponse
import com.sylatix.labs.qkr.common.concurrent.AppExecutors
import com.sylatix.labs.qkr.common.legacy.QkrLegacy
import com.sylatix.labs.qkr.common.vo.ResourceOrbiscomError

class QkrLiveResource<T : OrbiscomResponse, M>(
    appExecutors: IAppExecutors = AppExecutors,
    isStorable: Boolean,
    preload: Boolean,
    remoteCall: () -> ApiResponse<T>,
    responseClass: Class<T>
) : LiveResource<T, M>(
    appExecutors,
    isStorable,
    preload,
    remoteCall,
    responseClass,
    object : ResponseHandler<T, M> {
        override fun onSuccess(response: ApiResponse<T>) {
            // Forwarding is posted to the main thread, so it runs after this callback has
            // returned.
            appExecutors.mainThread.execute {
                (response.body as? OrbiscomResponse)?.let { orbiscomResponse ->
                    QkrLegacy.legacy?.handleServerResponse(orbiscomResponse)
                }
            }
        }

        override fun onFailure(throwable: Throwable?): Resource.Error<M>? {
            val error: OrbiscomError = OrbiscomError(throwable)

            val resp = responseClass
            appExecutors.mainThread.execute {
                // Reflective construction needs responseClass to have an accessible no-argument
                // constructor; this empty response only carries the error.
                val response = resp.newInstance()
                response?.setError(error)
                QkrLegacy.legacy?.handleServerResponse(response as OrbiscomResponse, throwable)
            }
            // Returned at once, before the posted forwarding has run.
            return ResourceOrbiscomError(error)
        }

        /**
         * Cached data reaches the legacy handler only when it is itself an OrbiscomResponse.
         */
        override fun onCacheSuccess(data: M?) {
            appExecutors.mainThread.execute {
                (data as? OrbiscomResponse)?.let { orbiscomResponse ->
                    QkrLegacy.legacy?.handleServerResponse(orbiscomResponse)
                }
            }
        }
    }) {

    companion object {
        /**
         * The reified T supplies T::class.java, so callers pass only the remote call and the
         * optional flags.
         */
        inline fun <reified T : OrbiscomResponse, M> fetch(
            appExecutors: IAppExecutors = AppExecutors,
            isStorable: Boolean = false,
            preload: Boolean = false,
            noinline remoteCall: () -> ApiResponse<T>
        ): QkrLiveResource<T, M> =
            QkrLiveResource(appExecutors, isStorable, preload, remoteCall, T::class.java)
    }
}
