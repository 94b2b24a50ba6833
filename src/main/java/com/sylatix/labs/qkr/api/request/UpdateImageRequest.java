/*
 * After the session id, writes an UpdateImage element that holds either an Image child containing
 * the given text or a Remove="true" attribute, never both.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Sets the profile picture (Base64 text of an Image element) or, with a null image, removes it.
 */
public final class UpdateImageRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateImage";
    private final String image;

    public UpdateImageRequest(RequestInfo requestInfo, String sid, String image) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.image = image;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", REQUEST_TAG);
        // An empty string is not null, so it is still sent as an empty Image element rather than
        // as a removal.
        if (image != null) {
            xmlSerializer.startTag("", "Image");
            xmlSerializer.text(image);
            xmlSerializer.endTag("", "Image");
        } else {
            xmlSerializer.attribute("", "Remove", "true");
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
