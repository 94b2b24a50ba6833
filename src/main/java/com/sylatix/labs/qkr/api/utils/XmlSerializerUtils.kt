/*
 * Hands out a fresh XmlPull serializer from Android's Xml helper for each request document
 * written.
 */
package com.sylatix.labs.qkr.api.utils

import android.util.Xml
import org.xmlpull.v1.XmlSerializer

object XmlSerializerUtils {
    /** A new serializer on each read: a serializer writes one document and is not thread safe. */
    val xmlSerializer: XmlSerializer
        get() = Xml.newSerializer()
}
