/*
 * Combines four separate requests into one body. The constructor builds each child once from the
 * shared request info, session id or cart token and location. addRequestXml writes the session id
 * and then hands the same serializer to each child in a fixed order.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * The user's activity in one document: checked-in tables (GetCheckInDetails), open carts
 * (GetCarts), recent transactions (GetTransactions) and card verifications. The session goes
 * once at the top; the location, when given, travels with the check-ins and carts.
 */
public final class GetActivityFeedRequest extends OrbiscomRequest {
    /**
     * Passed to HistoryRequest as its fourth argument, after null and 0; changing it changes only
     * that child's element.
     */
    private static final int HISTORY_SIZE = 20;
    /**
     * Not null-checked here; it is passed unchanged to the check-in and cart children.
     */
    private final String cartAccessToken;
    private final GetCheckInDetailsRequest getCheckInDetailsRequest;
    private final GetCartsRequest getCartsRequest;
    private final HistoryRequest historyRequest;
    private final GetCardVerificationsForUserRequest getCardVerificationsRequest;

    public GetActivityFeedRequest(RequestInfo requestInfo, String sid, String cartAccessToken, double latitude, double longitude) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.cartAccessToken = cartAccessToken;
        // The coordinates are set on this request and again on each location-aware child below,
        // because each child is a separate object.
        setLatitude(latitude);
        setLongitude(longitude);
        this.getCheckInDetailsRequest = new GetCheckInDetailsRequest(requestInfo, cartAccessToken);
        this.getCheckInDetailsRequest.setLatitude(latitude);
        this.getCheckInDetailsRequest.setLongitude(longitude);
        this.getCartsRequest = new GetCartsRequest(requestInfo, cartAccessToken);
        this.getCartsRequest.setLatitude(latitude);
        this.getCartsRequest.setLongitude(longitude);
        this.historyRequest = new HistoryRequest(requestInfo, sid, null, 0, HISTORY_SIZE, true);
        this.getCardVerificationsRequest = new GetCardVerificationsForUserRequest(requestInfo, sid, true);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // The session id is written before any child element, and the children follow in this
        // order: check-ins, carts, history, card verifications.
        addSessionId(xmlSerializer);
        getCheckInDetailsRequest.addRequestXml(xmlSerializer);
        getCartsRequest.addRequestXml(xmlSerializer);
        historyRequest.addRequestXml(xmlSerializer);
        getCardVerificationsRequest.addRequestXml(xmlSerializer);
    }
}
