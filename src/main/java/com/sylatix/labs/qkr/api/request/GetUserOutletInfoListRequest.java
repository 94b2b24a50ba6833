/*
 * Builds the XML for listing a user's outlet information: a single GetUserOutletInfoList element
 * whose only attribute is the cart access token given at construction, written into the serializer
 * passed to addRequestXml.
 */
package com.sylatix.labs.qkr.api.request;

import android.support.annotation.NonNull;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetUserOutletInfoListRequest extends OrbiscomRequest {

    @NonNull
    private final String cartAccessToken;

    public GetUserOutletInfoListRequest(@NonNull final RequestInfo requestInfo, @NonNull final String cartAccessToken) {
        super(requestInfo, false);
        this.cartAccessToken = cartAccessToken;
    }

    @Override
    public void addRequestXml(@NonNull final XmlSerializer xmlSerializer) throws Exception {
        // Nothing is written between startTag and endTag, so a token "abc" yields an otherwise
        // empty element with CartAccessToken="abc".
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.endTag("", REQUEST_TAG);

    }

    private static final String REQUEST_TAG = "GetUserOutletInfoList";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
        private final String getREQUEST_TAG() {return GetUserOutletInfoListRequest.REQUEST_TAG;}
    }
}
