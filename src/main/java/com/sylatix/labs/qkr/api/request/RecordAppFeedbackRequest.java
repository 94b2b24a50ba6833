/*
 * Writes a RecordAppFeedback element with the cart access token and, when given, a feedback value
 * and a free-text comment. The feedback string is not checked against any set of values, so
 * whatever the caller supplies is sent unchanged.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Records the user's feedback on the app (positive or negative, with an optional comment).
 */
public final class RecordAppFeedbackRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "RecordAppFeedback";
    private final String cartAccessToken;
    private final String feedback;
    private final String comment;

    public RecordAppFeedbackRequest(RequestInfo requestInfo, String cartAccessToken, String feedback, String comment) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.feedback = feedback;
        this.comment = comment;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Feedback and comment are independent: a comment may be sent without a feedback value,
        // and an empty comment is still written because only null is tested.
        if (feedback != null) {
            xmlSerializer.attribute("", "Feedback", feedback);
        }
        if (comment != null) {
            xmlSerializer.attribute("", "Comment", comment);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
