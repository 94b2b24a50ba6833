/*
 * Wraps XML text in an OkHttp request body, sharing one application/xml UTF-8 media type across
 * every call.
 */
package com.sylatix.labs.qkr.api.utils

import okhttp3.MediaType
import okhttp3.RequestBody

object OkHttpUtils {
    private val XML: MediaType? = MediaType.parse("application/xml; charset=utf-8")

    /** The body of a call: the request's XML document, sent as UTF-8 XML. */
    fun createRequestBodyFromXml(xml: String): RequestBody = RequestBody.create(XML, xml)
}
