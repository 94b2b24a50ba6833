/*
 * Serialises a request for the coupon list. The constructor stores an optional cart access token.
 * addRequestXml writes a GetCoupons element containing the inherited location output and, only
 * when the token is present, a CartAccessToken attribute. This is the one request shown whose
 * token is optional.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCouponsRequest extends OrbiscomRequest
{
    private static final String REQUEST_TAG = "GetCoupons";
    public static final Companion COMPANION;
    private final String cartAccessToken;
    
    @Override
    public void addRequestXml(final XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", GetCouponsRequest.COMPANION.getREQUEST_TAG());
        this.addLocation(xmlSerializer);
        final String cartAccessToken = this.cartAccessToken;
        // A null token leaves the attribute out, so the element then holds only the location
        // output. An empty string is not null, so it is still written.
        if (cartAccessToken != null) {
            xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        }
        xmlSerializer.endTag("", GetCouponsRequest.COMPANION.getREQUEST_TAG());
    }
    
    public GetCouponsRequest(final RequestInfo requestInfo, final String cartAccessToken) {
        super(requestInfo, false);
        this.cartAccessToken = cartAccessToken;
    }
    
    static {
        COMPANION = new Companion();
    }
    
    public static final class Companion
    {
        /**
         * This is private, so only GetCouponsRequest reads the tag through the single COMPANION
         * instance.
         */
        private final String getREQUEST_TAG() {
            return GetCouponsRequest.REQUEST_TAG;
        }
        
        private Companion() {
        }
    }
}
