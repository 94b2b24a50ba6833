/*
 * Builds one element with the cart token and, when given, the outlet id and a date string, all as
 * attributes.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Lists the collection time slots of an outlet, for the given date when set.
 */
public final class GetOrderAheadTimeSlotsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "GetOrderAheadTimeSlots";
    private final String cartAccessToken;
    private final String outletId;
    /**
     * Not parsed or format-checked here, so any text given is sent as it is; null leaves out the
     * Date attribute.
     */
    private final String date;

    public GetOrderAheadTimeSlotsRequest(RequestInfo requestInfo, String cartAccessToken, String outletId, String date) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.outletId = outletId;
        this.date = date;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Attributes are written in the order CartAccessToken, OutletId, Date; for example, outlet
        // "o1" with a null date gives the first two only.
        if (outletId != null) {
            xmlSerializer.attribute("", "OutletId", outletId);
        }
        if (date != null) {
            xmlSerializer.attribute("", "Date", date);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
