/*
 * Runs the server calls handed to execute and enqueue on a one-thread executor, so they run one at
 * a time in the order they were submitted. Before a task that carries an OrbiscomRequest runs, the
 * worker fetches the server's public key if none is cached. Each request body is built as XML that
 * includes the current key. execute blocks the caller on the task's future, while enqueue passes
 * the built Retrofit call to its own asynchronous enqueue and returns. A key-expired error in a
 * response leads to a fresh key and a resend, and a session-expired error raises
 * ServerEvent.SessionExpired.
 */
package com.sylatix.labs.qkr.api.call

import com.ech0s7r.android.log.Logger
import com.sylatix.labs.qkr.api.QkrServer
import com.sylatix.labs.qkr.api.module.ICallExecutor
import com.sylatix.labs.qkr.api.module.ServerModule
import com.sylatix.labs.qkr.api.request.GetPublicKeyRequest
import com.sylatix.labs.qkr.api.request.GetSessionStatusRequest
import com.sylatix.labs.qkr.api.request.OrbiscomRequest
import com.sylatix.labs.qkr.api.response.GetPublicKeyResponse
import com.sylatix.labs.qkr.api.response.OrbiscomResponse
import com.sylatix.labs.qkr.api.utils.OkHttpUtils
import com.sylatix.labs.qkr.api.utils.XmlSerializerUtils
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RunnableFuture
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.CallableReference

class CallExecutor(private val server: QkrServer) : ICallExecutor {
    /**
     * Invoked on whichever thread handles the response: the worker for synchronous calls, or
     * Retrofit's callback thread for enqueued ones.
     */
    private var eventCallback: ((ServerEvent) -> Unit)? = null
    override fun getEventCallback() = eventCallback
    override fun setEventCallback(eventCallback: ((ServerEvent) -> Unit)?) { this.eventCallback = eventCallback }

    /**
     * Read and written from the worker thread and from Retrofit callbacks, so an AtomicReference
     * keeps the cached key visible to both. A null value means "fetch before the next keyed
     * request".
     */
    private val publicKey by lazy { AtomicReference<String?>(null) }
    private val callDispatcher = CallDispatcher()

    /**
     * Blocks until the worker has run this task and all earlier ones. Future.get wraps any
     * exception from the task in an ExecutionException.
     */
    override fun <ResponseType> execute(request: OrbiscomRequest, call: (RequestBody) -> Call<ResponseType>): Response<ResponseType> =
        callDispatcher.submit(CallRequest(request, call)).get()

    override fun <ResponseType> execute(call: () -> Call<ResponseType>): Response<ResponseType> =
        callDispatcher.submit(CallRequest(call)).get()

    /**
     * Returns at once. The response or failure reaches callback later, and the future's value is
     * discarded.
     */
    override fun <ResponseType> enqueue(request: OrbiscomRequest, callback: Callback<ResponseType>, call: (RequestBody) -> Call<ResponseType>) {
        callDispatcher.submit(CallRequest(request, call, callback))
    }

    override fun <ResponseType> enqueue(callback: Callback<ResponseType>, call: () -> Call<ResponseType>) {
        callDispatcher.submit(CallRequest(call, callback))
    }

    /**
     * Called from the single worker thread, so it runs the key request directly with executeImpl.
     * Submitting it to callDispatcher and waiting would block the only thread that could run it.
     * Failures are only logged, which leaves the cached key unchanged.
     */
    private fun fetchPublicKey(request: CallRequest<*>) {
        request.request?.let { orbiscomRequest ->
            val getKey = GetPublicKeyRequest(orbiscomRequest.requestInfo)
            (server.moduleMap[ServerModule::class.java] as ServerModule)
                .qkrService
                .let { qkrService ->
                    try {
                        val resp = executeImpl(getKey, null, qkrService::getPublicKey).body() as GetPublicKeyResponse?
                        resp?.publicKey?.let { publicKey.set(it) }
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
        }
    }

    private fun <ResponseType> enqueueImpl(
        request: OrbiscomRequest?,
        call: (() -> Call<ResponseType>)?,
        callReq: ((RequestBody) -> Call<ResponseType>)?,
        callback: Callback<ResponseType>
    ) {
        // Callers must pass function references such as qkrService::getPublicKey. A plain lambda
        // is not a CallableReference, and this cast throws.
        Logger.d(">>> enqueue: ${((call ?: callReq) as CallableReference).name}")
        (if (request != null && callReq != null) {
            val body = getRequestBody(request)
            callReq(body)
        } else if (call != null) {
            call()
        } else {
            // If neither a request with callReq nor a call is present, nothing is sent and
            // callback is never invoked.
            null
        })?.enqueue(callback)
    }

    @Throws(IOException::class)
    private fun <ResponseType> executeImpl(
        request: OrbiscomRequest?,
        call: (() -> Call<ResponseType>)?,
        callReq: ((RequestBody) -> Call<ResponseType>)?
    ): Response<ResponseType> {
        Logger.d(">>> execute: ${((call ?: callReq) as CallableReference).name}")
        return if (request != null && callReq != null) {
            val body = getRequestBody(request)
            // Plain calls (no OrbiscomRequest) skip body building and key handling and go to the
            // bare call below.
            callReq(body).execute()
        } else call!!.invoke().execute()
    }

    private fun getRequestBody(request: OrbiscomRequest): RequestBody {
        // Stamps the currently cached key, possibly null, into the request before it is
        // serialized.
        request.setPublicKey(publicKey.get())
        val xml = request.getXml(XmlSerializerUtils.xmlSerializer)
        return OkHttpUtils.createRequestBodyFromXml(xml)
    }

    // region Private classes

    // Req Dispatcher

    private inner class CallDispatcher : ThreadPoolExecutor(
        1,
        1,
        0,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue<Runnable>()
    ) {
        /**
         * Runs on the worker just before each task. Calls built from a bare lambda have a null
         * request, so fetchPublicKey does nothing for them.
         */
        override fun beforeExecute(t: Thread, r: Runnable) {
            if (publicKey.get() == null && r is FutureCallable<*>) {
                ((r as FutureCallable<*>).callable as? CallRequest<*>)?.let { req ->
                    if (req.request !is GetPublicKeyRequest) { // the key request itself needs no key
                        fetchPublicKey(req)
                    }
                }
            }
            super.beforeExecute(t, r)
        }

        /**
         * ThreadPoolExecutor wraps the Callable in a FutureTask that hides it. This wrapper keeps
         * it reachable so beforeExecute can inspect the CallRequest.
         */
        override fun <T : Any?> newTaskFor(callable: Callable<T>?): RunnableFuture<T> {
            val f = super.newTaskFor(callable)
            return FutureCallable(f, callable)
        }

    }

    // Call implementations

    private inner class CallRequest<T> : NamedCallable<Response<T>> {
        /**
         * Counts resends of an enqueued request. It is compared against MAX_ATTEMPTS in
         * handleAsyncServerResponse.
         */
        private var attempt = 0
        private val call: (() -> Call<T>)?
        val request: OrbiscomRequest?
        private val callReq: ((RequestBody) -> Call<T>)?
        val callback: Callback<T>?

        constructor(request: OrbiscomRequest, call: (RequestBody) -> Call<T>, callback: Callback<T>? = null) : super((call as CallableReference).name) {
            this.call = null
            this.request = request
            callReq = call
            this.callback = callback
        }

        constructor(call: () -> Call<T>, callback: Callback<T>? = null) : super((call as CallableReference).name) {
            request = null
            callReq = null
            this.call = call
            this.callback = callback
        }

        @Throws(IOException::class)
        override fun onRun(): Response<T>? {
            // With no callback the call runs on the worker, and the result flows back through the
            // future to execute.
            return if (callback == null) handleSyncServerResponse(executeImpl(request, call, callReq))
            else {
                try {
                    enqueueImpl(request, call, callReq, object : Callback<T> {
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            handleAsyncServerResponse(call, response, callback)
                        }

                        override fun onFailure(call: Call<T>, t: Throwable) {
                            callback.onFailure(call, t)
                        }
                    })
                } catch (e: Exception) {
                    // No call was made: a body that can't be built fails this request's callback.
                    callback.onFailure(null, e)
                }
                // Enqueued tasks produce null as the future's value; the real response goes to
                // callback.
                null
            }
        }

        @Throws(IOException::class)
        private fun handleSyncServerResponse(l1: Response<T>): Response<T>? {
            // A session-expired response is returned as is after the event.
            // GetSessionStatusRequest is exempt because its answer reports the session state
            // itself.
            return if (request !is GetSessionStatusRequest && !l1.isSessionValid) {
                // Notify
                eventCallback?.invoke(ServerEvent.SessionExpired)
                l1
            } else if (!l1.isValidResponse) { // Update public key and retry
                // Refetches the key and resends once, synchronously. The second response is
                // returned without any further check.
                fetchPublicKey(this)
                request?.setPublicKey(publicKey.get())
                executeImpl(request, call, callReq)
            } else l1
        }

        fun handleAsyncServerResponse(originalCall: Call<T>, l1: Response<T>, d1: Callback<T>) {
            // On session expiry only the event fires, and d1 is not called.
            if (request !is GetSessionStatusRequest && !l1.isSessionValid) {
                // Notify
                eventCallback?.invoke(ServerEvent.SessionExpired)
            } else if (attempt++ < MAX_ATTEMPTS && !l1.isValidResponse) { // Update public key and retry
                // Example with MAX_ATTEMPTS = 1: the first key-expired reply sees 0 < 1, so
                // attempt becomes 1 and the request is resubmitted. Because the key is cleared
                // here, beforeExecute fetches a new one first. A second key-expired reply sees 1 <
                // 1, which is false, so it goes to d1.
                publicKey.set(null)
                callback?.let { enqueue(this) }
            } else d1.onResponse(originalCall, l1)
        }

        /**
         * This is false only when the body is an OrbiscomResponse whose error reports an expired
         * public key. Any other body, or no error, counts as valid.
         */
        private val Response<T>.isValidResponse: Boolean
            get() = (body() as? OrbiscomResponse)?.let { res -> res.error?.let { !it.isPublicKeyExpired() } } ?: true

        private val Response<T>.isSessionValid: Boolean
            get() = (body() as? OrbiscomResponse)?.let { res -> res.error?.let { !it.isSessionExpired() } } ?: true

        private fun enqueue(request: CallRequest<T>) {
            callDispatcher.submit(request)
        }
    }

    /**
     * Delegates every Future operation to the wrapped task and only adds access to the original
     * callable.
     */
    private class FutureCallable<T>(private val future: RunnableFuture<T>, val callable: Callable<T>?) : RunnableFuture<T> {
        override fun run() = future.run()
        override fun cancel(mayInterruptIfRunning: Boolean) = future.cancel(mayInterruptIfRunning)
        override fun isCancelled(): Boolean = future.isCancelled
        override fun isDone(): Boolean = future.isDone
        override fun get(): T = future.get()
        override fun get(timeout: Long, unit: TimeUnit?): T = future.get(timeout, unit)
    }

    // endregion

    companion object {
        /**
         * Number of resends an enqueued request gets after a key-expired reply. The synchronous
         * path in handleSyncServerResponse does not use it.
         */
        private const val MAX_ATTEMPTS = 1
        private var publicKeyInMem: String? = null
    }
}
