/*
 * Describes a server as a set of modules sharing one call executor, and keeps a process-wide
 * registry in its companion so one changeEndpoint call reaches every server built. Implementations
 * register themselves when built; the companion's changeEndpoint then forwards the new URL to
 * each, and toBaseUrl turns a services URL string into the base form that QkrServerImpl uses both
 * when built and when moved.
 */
package com.sylatix.labs.qkr.api

import com.sylatix.labs.qkr.api.module.BaseModule
import com.sylatix.labs.qkr.api.module.ICallExecutor
import okhttp3.HttpUrl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The server as the app sees it: one module per area (user, menu, carts ...), looked up by the
 * module's class, all sending their calls through one call executor.
 */
interface QkrServer {
    /** Every module of this server, keyed by its class: `moduleMap[MenuModule::class.java] as MenuModule`. */
    val moduleMap: Map<Class<out BaseModule>, BaseModule>

    /** Runs every call of the modules; its eventCallback hears of server events (session expired). */
    val callExecutor: ICallExecutor

    /** The services URL calls go to now (ends with "/"). */
    val servicesUrl: HttpUrl

    /** Sends this server's calls to another services URL from now on. */
    fun changeEndpoint(servicesUrl: String)

    companion object {
        // A copy-on-write list lets servers register while changeEndpoint walks the list; nothing
        // in the companion removes a server, so each one stays referenced from here.
        private val servers = CopyOnWriteArrayList<QkrServer>()

        /** Called by each server when it is built, so changeEndpoint reaches it. */
        fun register(server: QkrServer) {
            servers.add(server)
        }

        /**
         * Points every server built so far at a new services URL (e.g. after the server picker
         * changed it). Calls already sent finish against the old one.
         */
        fun changeEndpoint(servicesUrl: String) {
            for (server in servers) {
                server.changeEndpoint(servicesUrl)
            }
        }

        /** The services URL as a base for relative operation paths: parsed, with a trailing "/". */
        fun toBaseUrl(servicesUrl: String): HttpUrl {
            // The trailing slash matters for relative resolution: with base path /services/, the
            // operation login resolves to /services/login, while without the slash it would
            // replace the services segment.
            val withSlash = if (servicesUrl.endsWith("/")) servicesUrl else "$servicesUrl/"
            // HttpUrl.parse gives null for anything that is not a well-formed http or https URL,
            // which becomes an IllegalArgumentException naming the input.
            return HttpUrl.parse(withSlash) ?: throw IllegalArgumentException("Not a services URL: $servicesUrl")
        }
    }
}
