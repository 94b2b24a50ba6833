/*
 * Serialises a request for one clipped coupon. The constructor stores a cart token and a clipped
 * coupon id. addRequestXml wraps the inherited location output and those two values in a GetCoupon
 * element whose opening and closing tags come from the same constant.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCouponRequest extends OrbiscomRequest
{
    private static final String REQUEST_TAG = "GetCoupon";
    public static final Companion COMPANION;
    /**
     * This value is written under the CartAccessToken attribute name, the same name the sibling
     * requests use.
     */
    private final String cartRequestToken;
    private final String clippedCouponId;
    
    @Override
    public void addRequestXml(final XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", GetCouponRequest.COMPANION.getREQUEST_TAG());
        this.addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", this.cartRequestToken);
        // The order of the output follows the order of the calls: location output first, then
        // CartAccessToken, then ClippedCouponId.
        xmlSerializer.attribute("", "ClippedCouponId", this.clippedCouponId);
        xmlSerializer.endTag("", GetCouponRequest.COMPANION.getREQUEST_TAG());
    }
    
    /**
     * The first argument goes to the parent unchanged, together with false, as in the other
     * request types shown here.
     */
    public GetCouponRequest(final RequestInfo buildInfo, final String cartRequestToken, final String clippedCouponId) {
        super(buildInfo, false);
        this.cartRequestToken = cartRequestToken;
        this.clippedCouponId = clippedCouponId;
    }
    
    static {
        COMPANION = new Companion();
    }
    
    public static final class Companion
    {
        private final String getREQUEST_TAG() {
            return GetCouponRequest.REQUEST_TAG;
        }
        
        private Companion() {
        }
    }
}
