/*
 * Writes one CopyOrderedItemsToCart element keyed by the cart access token. The scan id, located
 * scan id, the from and to dates and the target date are optional attributes, each left out when
 * null. No child elements and no session id are written, so the token and these attributes are the
 * whole request.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Copies the items ordered between two dates (epoch milliseconds) into a cart for the target
 * date.
 */
public final class CopyOrderedItemsToCartRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "CopyOrderedItemsToCart";
    private final String cartAccessToken;
    private final String scanId;
    private final String locatedScanId;
    private final String fromDate;
    private final String toDate;
    private final String targetDate;

    public CopyOrderedItemsToCartRequest(RequestInfo requestInfo, String cartAccessToken, String scanId, String locatedScanId, String fromDate, String toDate, String targetDate) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Only the token is checked, since it is the one attribute always written.
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.scanId = scanId;
        this.locatedScanId = locatedScanId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.targetDate = targetDate;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        if (scanId != null) {
            xmlSerializer.attribute("", "ScanId", scanId);
        }
        if (locatedScanId != null) {
            xmlSerializer.attribute("", "LocatedScanId", locatedScanId);
        }
        // The date strings are not parsed or validated. Their format, and the order of the from
        // and to dates, are up to the caller, and each is sent verbatim.
        if (fromDate != null) {
            xmlSerializer.attribute("", "FromDate", fromDate);
        }
        if (toDate != null) {
            xmlSerializer.attribute("", "ToDate", toDate);
        }
        if (targetDate != null) {
            xmlSerializer.attribute("", "TargetDate", targetDate);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }
}
