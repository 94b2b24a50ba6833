/*
 * Builds the HTTP stack for one server in property order: the starting base URL, the cookie store,
 * the OkHttp client with its interceptors, then the Retrofit service every module shares. Retrofit
 * keeps the first base URL for good, so the application interceptor rewrites each outgoing URL
 * from that base to the current servicesUrl, which changeEndpoint replaces. A network interceptor
 * records how long calls named by the server took, and init registers the finished server in the
 * companion registry so global endpoint changes reach it.
 */
package com.sylatix.labs.qkr.api

import android.content.Context
import com.sylatix.labs.qkr.api.call.CallExecutor
import com.sylatix.labs.qkr.api.module.BaseModule
import com.sylatix.labs.qkr.api.module.BeneficiaryModule
import com.sylatix.labs.qkr.api.module.CardModule
import com.sylatix.labs.qkr.api.module.CartModule
import com.sylatix.labs.qkr.api.module.CountryModule
import com.sylatix.labs.qkr.api.module.CouponModule
import com.sylatix.labs.qkr.api.module.FeedModule
import com.sylatix.labs.qkr.api.module.ICallExecutor
import com.sylatix.labs.qkr.api.module.MenuModule
import com.sylatix.labs.qkr.api.module.MerchantModule
import com.sylatix.labs.qkr.api.module.ReceiptModule
import com.sylatix.labs.qkr.api.module.SchoolModule
import com.sylatix.labs.qkr.api.module.SearchModule
import com.sylatix.labs.qkr.api.module.SeatModule
import com.sylatix.labs.qkr.api.module.ServerModule
import com.sylatix.labs.qkr.api.module.UserModule
import com.sylatix.labs.qkr.api.net.cookie.PersistentCookieStore
import com.sylatix.labs.qkr.api.request.dependencies.ResponseTime
import com.sylatix.labs.qkr.api.request.dependencies.ResponseTimes
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit over OkHttp against the services URL: cookies kept across runs in a
 * PersistentCookieStore, answers read with Simple XML (not strict), request and response bodies
 * logged when logEnabled. changeEndpoint moves later calls to another services URL without
 * rebuilding the modules: an interceptor rewrites each call's URL from the first base to the
 * current one.
 */
class QkrServerImpl(context: Context, servicesUrl: String, logEnabled: Boolean) : QkrServer {

    /**
     * Also Retrofit's base URL, so every URL it builds starts with this; rebase relies on that to
     * find the operation part.
     */
    private val initialUrl: HttpUrl = QkrServer.toBaseUrl(servicesUrl)

    /**
     * Volatile because changeEndpoint may run on one thread while OkHttp's threads read the value
     * in rebase.
     */
    @Volatile
    override var servicesUrl: HttpUrl = initialUrl
        private set

    /**
     * The application context keeps the store from holding an Activity; the given context is used
     * only when that is null.
     */
    private val cookieStore = PersistentCookieStore(context.applicationContext ?: context)

    private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .cookieJar(object : CookieJar {
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookieStore.addAll(url, cookies)
                override fun loadForRequest(url: HttpUrl): List<Cookie> = cookieStore.get(url)
            })
            .addInterceptor { chain ->
                val request = chain.request()
                // Application interceptors run once per call, before cookies are attached and
                // before any network attempt, so the cookie jar and the network interceptor below
                // already see the rebased URL.
                chain.proceed(request.newBuilder().url(rebase(request.url())).build())
            }
            .addNetworkInterceptor { chain ->
                // The server may name each call with a job id; how long the call took is then
                // reported with the next request (PrevRequests, see ResponseTimes).
                val response = chain.proceed(chain.request())
                // A network interceptor sees each attempt, redirects included; the time is
                // OkHttp's received minus sent timestamps, so a request sent at 1000 and answered
                // at 1250 records 250 ms under that job id. An answer without the header records
                // nothing.
                response.header(JOB_ID_HEADER)?.let { jid ->
                    ResponseTimes.INSTANCE.add(ResponseTime(jid, response.receivedResponseAtMillis() - response.sentRequestAtMillis()))
                }
                response
            }
            .apply {
                if (logEnabled) {
                    // Added after the rebasing interceptor, so the log shows the rewritten URL; as
                    // an application interceptor it logs before OkHttp adds the cookie headers.
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                }
            }
            .build()

    /**
     * The base URL stays the first one for this service's whole life; endpoint changes work only
     * through the rewrite above.
     */
    private val qkrService: QkrService = Retrofit.Builder()
            .baseUrl(initialUrl)
            .client(client)
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
            .build()
            .create(QkrService::class.java)

    /**
     * The executor receives this server while construction is still running: at that point
     * moduleMap is not yet assigned and the server is not yet registered.
     */
    override val callExecutor: ICallExecutor = CallExecutor(this)

    /**
     * Keyed by each module's runtime class, so a lookup must use the exact class; with two modules
     * of one class, associateBy keeps the last.
     */
    override val moduleMap: Map<Class<out BaseModule>, BaseModule> = listOf(
            ServerModule(qkrService, callExecutor),
            UserModule(qkrService, callExecutor),
            CountryModule(qkrService, callExecutor),
            FeedModule(qkrService, callExecutor),
            SearchModule(qkrService, callExecutor),
            MerchantModule(qkrService, callExecutor),
            MenuModule(qkrService, callExecutor),
            SeatModule(qkrService, callExecutor),
            BeneficiaryModule(qkrService, callExecutor),
            SchoolModule(qkrService, callExecutor),
            CartModule(qkrService, callExecutor),
            CardModule(qkrService, callExecutor),
            CouponModule(qkrService, callExecutor),
            ReceiptModule(qkrService, callExecutor)
    ).associateBy { it.javaClass }

    init {
        // Runs after every property above, so the registry only ever holds a server whose fields
        // are all set.
        QkrServer.register(this)
    }

    override fun changeEndpoint(servicesUrl: String) {
        // A URL that toBaseUrl rejects throws before the assignment, leaving the current one in
        // place; calls already rewritten keep their URL.
        this.servicesUrl = QkrServer.toBaseUrl(servicesUrl)
    }

    /** The same call against the current services URL: the part after the first base is kept. */
    private fun rebase(url: HttpUrl): HttpUrl {
        // Read once so a single call's rebase uses one value even if changeEndpoint runs
        // meanwhile.
        val base = servicesUrl
        // HttpUrl equality compares the whole URL, so until the endpoint changes to a different
        // URL every call passes through untouched.
        if (base == initialUrl) {
            return url
        }
        val path = url.encodedPath()
        val prefix = initialUrl.encodedPath()
        // With a first base path /svc/ and a call path /svc/login, rest is login; appended to a
        // current base with path /v2/, the call goes to /v2/login. A path outside the first base
        // loses its leading slashes and is appended whole.
        val rest = if (path.startsWith(prefix)) path.substring(prefix.length) else path.trimStart('/')
        val query = url.encodedQuery()
        // Path and query stay in encoded form, so the string is built without encoding anything
        // twice.
        val target = base.toString() + rest + (if (query != null) "?$query" else "")
        // If the joined string does not parse, the call keeps its original URL.
        return HttpUrl.parse(target) ?: url
    }

    companion object {
        /**
         * The connect timeout bounds opening the connection; OkHttp's read timeout bounds each
         * wait for data, not the whole answer.
         */
        private const val CONNECT_TIMEOUT_SECONDS = 30L
        private const val READ_TIMEOUT_SECONDS = 60L
        private const val JOB_ID_HEADER = "jid"
    }
}
