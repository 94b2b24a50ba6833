/*
 * Serializes a request for a user's inbox messages as one XML element carrying the cart access
 * token, optionally preceded by an update request written through the same serializer. The caller
 * supplies an open XmlSerializer to addRequestXml. The update's element is written and closed
 * before this element starts, so the two come out as siblings rather than nested.
 */
package com.sylatix.labs.qkr.api.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetUserInboxMessagesRequest extends OrbiscomRequest {

    @NonNull
    private final String cartAccessToken;
    @Nullable
    private final UpdateUserInboxMessageRequest updateUserInboxMessageRequest;

    public GetUserInboxMessagesRequest(@NonNull final RequestInfo requestInfo,
                                @NonNull final String cartAccessToken,
                                @Nullable final UpdateUserInboxMessageRequest updateUserInboxMessageRequest) {
        super(requestInfo, false);

        this.cartAccessToken = cartAccessToken;
        this.updateUserInboxMessageRequest = updateUserInboxMessageRequest;
    }

    @Override
    public void addRequestXml(@NonNull final XmlSerializer xmlSerializer) throws Exception {
        // An optional update request is written ahead of the inbox query
        if (updateUserInboxMessageRequest != null) {
            updateUserInboxMessageRequest.addRequestXml(xmlSerializer);
        }
        // The empty namespace puts the element and its attribute in no namespace. XmlSerializer
        // accepts attributes only directly after startTag, so the token must be set before
        // anything else is written inside.
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    private static final String REQUEST_TAG = "GetUserInboxMessagesRequest".toString();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
        private final String getREQUEST_TAG() {return GetUserInboxMessagesRequest.REQUEST_TAG;}
    }
}
