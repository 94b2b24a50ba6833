/*
 * Serialises a coupon lookup by scan id. The constructor keeps the cart access token and the scan
 * id. addRequestXml then opens a GetCouponForScanId element, adds the inherited location output,
 * writes the CartAccessToken and ScanId attributes, and closes the element. Neither value is
 * checked for null here before it is written.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCouponForScanIdRequest extends OrbiscomRequest
{
    private static final String REQUEST_TAG = "GetCouponForScanId";
    public static final Companion COMPANION;
    private final String cartAccessToken;
    private final String scanId;
    
    @Override
    public void addRequestXml(final XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", GetCouponForScanIdRequest.COMPANION.getREQUEST_TAG());
        // This runs after the element is opened and before this class's own attributes, so its
        // output comes first within the element.
        this.addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        xmlSerializer.attribute("", "ScanId", this.scanId);
        xmlSerializer.endTag("", GetCouponForScanIdRequest.COMPANION.getREQUEST_TAG());
    }
    
    public GetCouponForScanIdRequest(final RequestInfo requestInfo, final String cartAccessToken, final String scanId) {
        super(requestInfo, false);
        this.cartAccessToken = cartAccessToken;
        this.scanId = scanId;
    }
    
    static {
        COMPANION = new Companion();
    }
    
    /**
     * This is the only path to REQUEST_TAG. Its getter is private, so only the enclosing class can
     * read it, and the private constructor makes COMPANION the single instance.
     */
    public static final class Companion
    {
        private final String getREQUEST_TAG() {
            return GetCouponForScanIdRequest.REQUEST_TAG;
        }
        
        private Companion() {
        }
    }
}
