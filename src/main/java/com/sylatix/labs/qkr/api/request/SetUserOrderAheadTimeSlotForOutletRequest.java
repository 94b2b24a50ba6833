/*
 * Writes a single element that names the cart by its access token and, when known, the outlet and
 * the time slot. It uses the base constructor without a sid and writes no session id.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Picks the user's collection time slot at an outlet.
 */
public final class SetUserOrderAheadTimeSlotForOutletRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "SetUserOrderAheadTimeSlotForOutlet";
    private final String cartAccessToken;
    private final String outletId;
    private final String timeSlotId;

    public SetUserOrderAheadTimeSlotForOutletRequest(RequestInfo requestInfo, String cartAccessToken, String outletId, String timeSlotId) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Only the token is checked; outletId and timeSlotId may be null and are then left off the
        // element.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.outletId = outletId;
        this.timeSlotId = timeSlotId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // All attributes follow straight after startTag, because XmlSerializer accepts attributes
        // only before any child content.
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (outletId != null) {
            xmlSerializer.attribute("", "OutletId", outletId);
        }
        if (timeSlotId != null) {
            xmlSerializer.attribute("", "TimeSlotId", timeSlotId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
