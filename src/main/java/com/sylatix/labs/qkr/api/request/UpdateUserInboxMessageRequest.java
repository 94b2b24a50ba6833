/*
 * Writes one UpdateUserInboxMessage element that names the cart by access token and adds an
 * optional message id and status. addRequestXml writes only this element, so another request can
 * call it on the same serializer to place the update inside its own document.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Changes the status of one inbox message (e.g. read or deleted). GetUserInboxMessagesRequest
 * may carry one ahead of its own element.
 */
public final class UpdateUserInboxMessageRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateUserInboxMessage";
    private final String cartAccessToken;
    private final String messageId;
    private final String status;

    public UpdateUserInboxMessageRequest(RequestInfo requestInfo, String cartAccessToken, String messageId, String status) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.messageId = messageId;
        this.status = status;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (messageId != null) {
            xmlSerializer.attribute("", "MessageId", messageId);
        }
        if (status != null) {
            // Status is sent as the caller's text, with no check against a fixed set. When it is
            // null the attribute is omitted, leaving only CartAccessToken and possibly MessageId.
            xmlSerializer.attribute("", "Status", status);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
