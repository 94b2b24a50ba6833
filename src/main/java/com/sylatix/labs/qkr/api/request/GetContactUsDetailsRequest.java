/*
 * Builds the XML for a contact-details request. The constructor stores the cart access token, and
 * addRequestXml writes one GetContactUsDetails element that carries the token as its only
 * attribute. The tag name is a static constant, read through the single Companion instance.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetContactUsDetailsRequest extends OrbiscomRequest
{
    private static final String REQUEST_TAG;
    private final String cartAccessToken;
    public static final Companion COMPANION;
    
    @Override
    public void addRequestXml(final XmlSerializer xmlSerializer) throws Exception {
        // Both the start tag and the end tag read the same constant, so they always match.
        xmlSerializer.startTag("", GetContactUsDetailsRequest.COMPANION.getREQUEST_TAG());
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        xmlSerializer.endTag("", GetContactUsDetailsRequest.COMPANION.getREQUEST_TAG());
    }
    
    public GetContactUsDetailsRequest(final RequestInfo requestInfo, final String cartAccessToken) {
        super(requestInfo, false);
        this.cartAccessToken = cartAccessToken;
    }
    
    static {
        // The tag is set before COMPANION is created. addRequestXml only runs on an instance,
        // after class initialisation has finished, so both values are in place by then.
        REQUEST_TAG = "GetContactUsDetails";
        COMPANION = new Companion();
    }
    
    public static final class Companion
    {
        private final String getREQUEST_TAG() {
            return GetContactUsDetailsRequest.REQUEST_TAG;
        }
        
        private Companion() {
        }
    }
}
