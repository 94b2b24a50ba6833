/*
 * Serialises a request for coupon terms. The constructor stores the cart access token and a coupon
 * originator id. addRequestXml writes a GetCouponTerms element holding the inherited location
 * output, followed by the CartAccessToken and CouponOriginatorId attributes. The tag constant is
 * reached only through the private getter on the single Companion instance.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCouponTermsRequest extends OrbiscomRequest
{
    private static final String REQUEST_TAG = "GetCouponTerms";
    public static final Companion COMPANION;
    private final String cartAccessToken;
    private final String couponOriginatorId;
    
    @Override
    public void addRequestXml(final XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", GetCouponTermsRequest.COMPANION.getREQUEST_TAG());
        // This is called after startTag and before this class's attributes, so anything it writes
        // comes first within the element.
        this.addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        xmlSerializer.attribute("", "CouponOriginatorId", this.couponOriginatorId);
        xmlSerializer.endTag("", GetCouponTermsRequest.COMPANION.getREQUEST_TAG());
    }
    
    public GetCouponTermsRequest(final RequestInfo requestInfo, final String cartAccessToken, final String couponOriginatorId) {
        super(requestInfo, false);
        this.cartAccessToken = cartAccessToken;
        this.couponOriginatorId = couponOriginatorId;
    }
    
    static {
        COMPANION = new Companion();
    }
    
    /**
     * The getter is private, so only this enclosing class can read the tag. The private
     * constructor keeps COMPANION as the one instance.
     */
    public static final class Companion
    {
        private final String getREQUEST_TAG() {
            return GetCouponTermsRequest.REQUEST_TAG;
        }
        
        private Companion() {
        }
    }
}
